/*
 * Immutable holder for one nullable string, init. It is compared by value, and its text comes from
 * util.DataClassText.text.
 */
package app.channel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NameDto {
    public static final int $stable = 0;

    public NameDto() {
        // Mask 1 nulls init, so the default name carries no text.
        this(null, 1, null);
    }

    public NameDto(String str) {
        this.init = str;
    }

    public final String getInit() {
        return this.init;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NameDto)) {
            return false;
        }
        NameDto other = (NameDto) o;
        return Intrinsics.areEqual(this.init, other.init);
    }

    @Override
    public final int hashCode() {
        String init = this.init;
        // The hash equals init's String hash, or 0 when init is null, so a NameDto hashes the same
        // as the string it wraps.
        return init == null ? 0 : init.hashCode();
    }

    @Override
    public final String toString() {
        return util.DataClassText.text("NameDto(init=", this.init, ")");
    }

    private final String init;


    public NameDto(String str, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str);
    }
}
