/*
 * Value type pairing a row title with its item list, with equality and hash built from both.
 */
package app.channel;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRow {
    public final String title;
    public final ArrayList items;

    /**
     * Title is checked non-null but items is not, and equals and hashCode call items directly, so
     * they need a non-null list.
     */
    public HomeRow(String title, ArrayList items) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeRow)) {
            return false;
        }
        HomeRow other = (HomeRow) obj;
        return Intrinsics.areEqual(this.title, other.title) && this.items.equals(other.items);
    }

    @Override
    public final int hashCode() {
        // Example: title "A" (hash 65) with an empty list (hash 1) gives 65*31+1 = 2016.
        return this.items.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HomeRow(title=" + this.title + ", items=" + this.items + ")";
    }
}
