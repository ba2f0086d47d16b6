/*
 * Immutable value holding an optional hero item plus the rows and channels lists, compared and
 * hashed field by field.
 */
package app.channel;

import app.model.HeroItem;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HomeData {
    public final HeroItem hero;
    public final List rows;
    public final List channels;

    public HomeData(HeroItem hero, List rows, List channels) {
        // Rows and channels must be non-null, but hero may be null, and equals and hashCode handle
        // a null hero.
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.hero = hero;
        this.rows = rows;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeData)) {
            return false;
        }
        HomeData other = (HomeData) obj;
        return Intrinsics.areEqual(this.hero, other.hero) && Intrinsics.areEqual(this.rows, other.rows) && Intrinsics.areEqual(this.channels, other.channels);
    }

    @Override
    public final int hashCode() {
        HeroItem heroItem = this.hero;
        // Hero hash (0 when null) times 31, plus rows hash, times 31, plus channels hash. With no
        // hero and two empty lists: (0+1)*31+1 = 32.
        return this.channels.hashCode() + ((this.rows.hashCode() + ((heroItem == null ? 0 : heroItem.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "HomeData(hero=" + this.hero + ", rows=" + this.rows + ", channels=" + this.channels + ")";
    }
}
