/*
 * Immutable wrapper around one optional ImageDto. Equality, hash and text all defer to that image.
 */
package app.channel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogoDto {
    public static final int $stable = 0;

    public LogoDto() {
        // Mask 1 defaults the only field, so a no-arg logo has a null image.
        this(null, 1, null);
    }

    public LogoDto(ImageDto imageDto) {
        this.image = imageDto;
    }

    public final ImageDto getImage() {
        return this.image;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogoDto)) {
            return false;
        }
        LogoDto other = (LogoDto) o;
        return Intrinsics.areEqual(this.image, other.image);
    }

    @Override
    public final int hashCode() {
        ImageDto image = this.image;
        // A null image hashes to 0. Otherwise the hash is exactly the image's own hash, with no 31
        // multiplier.
        return image == null ? 0 : image.hashCode();
    }

    @Override
    public final String toString() {
        return "LogoDto(image=" + this.image + ")";
    }

    private final ImageDto image;


    public LogoDto(ImageDto imageDto, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : imageDto);
    }
}
