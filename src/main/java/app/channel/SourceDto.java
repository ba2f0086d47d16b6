/*
 * Stream source record with an address, a bitrate, a duration and a subtitle fixed at
 * construction, plus a separate non-final rating read through getRating. Equality, hash and text
 * cover only the four constructor fields, so two sources that differ only in rating are equal.
 */
package app.channel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SourceDto {
    public static final int $stable = 0;

    public SourceDto() {
        // Mask 15 sets all four default bits, giving a null address, 0 kbps, 0.0 duration and a
        // null subtitle.
        this(null, 0, 0.0d, null, 15, null);
    }

    public SourceDto(String str, int i, double d, String str2) {
        this.address = str;
        this.kbps = i;
        this.duration = d;
        this.subTitle = str2;
    }

    public final String getAddress() {
        return this.address;
    }

    public final double getDuration() {
        return this.duration;
    }

    public final double getRating() {
        return this.rating;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceDto)) {
            return false;
        }
        SourceDto other = (SourceDto) o;
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (this.kbps != other.kbps) {
            return false;
        }
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which keeps equals consistent with the bit-based hash below.
        if (Double.compare(this.duration, other.duration) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.subTitle, other.subTitle);
    }

    @Override
    public final int hashCode() {
        String address = this.address;
        int hash = ((address == null ? 0 : address.hashCode()) * 31 + this.kbps) * 31;
        // The duration's 64-bit pattern is folded to 32 bits by XOR-ing its high and low halves,
        // as Double.hashCode does. For 0.0 the bits are 0, so the duration adds nothing.
        long durationBits = Double.doubleToLongBits(this.duration);
        String subTitle = this.subTitle;
        return (hash + (int) (durationBits ^ durationBits >>> 32)) * 31
                + (subTitle != null ? subTitle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SourceDto(address=" + this.address + ", kbps=" + this.kbps + ", duration=" + this.duration
                + ", subTitle=" + this.subTitle + ")";
    }

    private final String address;
    private final int kbps;
    private final double duration;
    private final String subTitle;
    private double rating;


    public SourceDto(String str, int i, double d, String str2, int i2, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 of i2 default address, kbps, duration and subTitle. For example, i2 =
        // 6 keeps only the address and the subtitle.
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? 0.0d : d, (i2 & 8) != 0 ? null : str2);
    }
}
