/*
 * Immutable description of one section: an optional sub-category, a title and fallback title, a
 * section kind and a list of items given up front. Equals, hashCode and toString all work field by
 * field.
 */
package app.channel;

import app.model.SectionKind;
import app.model.SubCategory;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SectionSpec {
    public final SubCategory sub;
    public final String title;
    public final String fallbackTitle;
    public final SectionKind kind;
    /**
     * Kind and preItems are read directly by hashCode, so they must be non-null. The other three
     * may be null.
     */
    public final List preItems;

    public SectionSpec(SubCategory sub, String title, String fallbackTitle, SectionKind kind, List preItems) {
        // Only kind and preItems go through checkNotNullParameter. Sub, title and fallbackTitle are stored as
        // given.
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(preItems, "preItems");
        this.sub = sub;
        this.title = title;
        this.fallbackTitle = fallbackTitle;
        this.kind = kind;
        this.preItems = preItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionSpec)) {
            return false;
        }
        SectionSpec sectionSpec = (SectionSpec) obj;
        // Kind is compared with ==, so two specs match only when they hold the same kind instance.
        // The other fields go through areEqual.
        return Intrinsics.areEqual(this.sub, sectionSpec.sub) && Intrinsics.areEqual(this.title, sectionSpec.title) && Intrinsics.areEqual(this.fallbackTitle, sectionSpec.fallbackTitle) && this.kind == sectionSpec.kind && Intrinsics.areEqual(this.preItems, sectionSpec.preItems);
    }

    @Override
    public final int hashCode() {
        SubCategory subCategory = this.sub;
        // Sub's hash, or 0 when null, times 31 seeds util.DataClassText.foldHash, which takes
        // title and then fallbackTitle. Kind's hash is added to that result, the sum is multiplied
        // by 31, and preItems' hash is added last.
        return this.preItems.hashCode() + ((this.kind.hashCode() + util.DataClassText.foldHash(this.fallbackTitle, util.DataClassText.foldHash(this.title, (subCategory == null ? 0 : subCategory.hashCode()) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text starts with "Spec(" rather than the class name.
        return "Spec(sub=" + this.sub + ", title=" + this.title + ", fallbackTitle=" + this.fallbackTitle + ", kind=" + this.kind + ", preItems=" + this.preItems + ")";
    }
}
