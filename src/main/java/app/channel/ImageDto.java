/*
 * Immutable image reference holding a big and a small string, compared by value over both.
 */
package app.channel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDto {
    public static final int $stable = 0;

    public ImageDto() {
        // Mask 3 sets both default bits, so both strings start as null.
        this(null, null, 3, null);
    }

    public ImageDto(String str, String str2) {
        this.big = str;
        this.small = str2;
    }

    /**
     * Only big has a getter; small shows only through equals, hashCode and toString.
     */
    public final String getBig() {
        return this.big;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageDto)) {
            return false;
        }
        ImageDto other = (ImageDto) o;
        if (!Intrinsics.areEqual(this.big, other.big)) {
            return false;
        }
        return Intrinsics.areEqual(this.small, other.small);
    }

    @Override
    public final int hashCode() {
        String big = this.big;
        int hash = (big == null ? 0 : big.hashCode()) * 31;
        String small = this.small;
        // For example, with big null and small set, the hash is just small.hashCode(), because the
        // null big contributes 0 * 31.
        return hash + (small != null ? small.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ImageDto(big=" + this.big + ", small=" + this.small + ")";
    }

    private final String big;
    private final String small;


    public ImageDto(String str, String str2, int i, DefaultConstructorMarker marker) {
        // For example, i = 2 keeps str and nulls str2.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }
}
