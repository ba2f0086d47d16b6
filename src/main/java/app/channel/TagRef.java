/*
 * Immutable pair of an optional name and an optional numeric id, with null-tolerant equality and
 * hashing. The no-argument constructor yields the all-null instance.
 */
package app.channel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class TagRef {
    public static final int $stable = 0;
    private final NameDto name;
    private final Integer id;

    public TagRef() {
        // Mask 3 sets bits 1 and 2, so both arguments are replaced with null.
        this(null, null, 3, null);
    }

    public final Integer getId() {
        return this.id;
    }

    public final NameDto getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagRef)) {
            return false;
        }
        TagRef tagRef = (TagRef) obj;
        return Intrinsics.areEqual(this.name, tagRef.name) && Intrinsics.areEqual(this.id, tagRef.id);
    }

    @Override
    public final int hashCode() {
        NameDto nameDto = this.name;
        // With both fields null the hash is 0. A null name with id 5 gives 0*31+5 = 5.
        int hashCode = (nameDto == null ? 0 : nameDto.hashCode()) * 31;
        Integer num = this.id;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed prefix is "TagRefDto(", not the class name.
        return "TagRefDto(name=" + this.name + ", id=" + this.id + ")";
    }

    public TagRef(NameDto nameDto, Integer num) {
        this.name = nameDto;
        this.id = num;
    }

    // Bits in mask select which arguments fall back to null.
    public TagRef(NameDto nameDto, Integer num, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls name and bit 2 nulls id. For example, mask 2 keeps the given name and sets
        // id to null.
        this((mask & 1) != 0 ? null : nameDto, (mask & 2) != 0 ? null : num);
    }
}
