/*
 * Immutable holder of five optional fields: a Long id, a name, a description, a logo and a list of
 * sources. It has getters and field-by-field equals, hashCode and toString. A no-argument
 * constructor and a masked constructor build instances with chosen fields set to null.
 */
package app.channel;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VodDto {
    public static final int $stable = 8;
    /**
     * No constructor checks its arguments, so any field may be null and callers of the getters
     * must handle that.
     */
    private final Long chid;
    private final NameDto name;
    private final String description;
    private final LogoDto logo;
    private final List<SourceDto> sources;

    public VodDto() {
        // 31 = 1+2+4+8+16 sets all five mask bits, so every field becomes null.
        this(null, null, null, null, null, 31, null);
    }

    public final Long getChid() {
        return this.chid;
    }

    public final String getDescription() {
        return this.description;
    }

    public final LogoDto getLogo() {
        return this.logo;
    }

    public final NameDto getName() {
        return this.name;
    }

    public final List<SourceDto> getSources() {
        // Returns the stored list reference, which may be null.
        return this.sources;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodDto)) {
            return false;
        }
        VodDto vodDto = (VodDto) obj;
        return Intrinsics.areEqual(this.chid, vodDto.chid) && Intrinsics.areEqual(this.name, vodDto.name) && Intrinsics.areEqual(this.description, vodDto.description) && Intrinsics.areEqual(this.logo, vodDto.logo) && Intrinsics.areEqual(this.sources, vodDto.sources);
    }

    @Override
    public final int hashCode() {
        Long chidValue = this.chid;
        // Each step multiplies the running hash by 31 and adds the next field's hash, with 0 for
        // null. Example: chid 2L (hash 2) with everything else null gives 2*31^4 = 1847042.
        int hashCode = (chidValue == null ? 0 : chidValue.hashCode()) * 31;
        NameDto nameDto = this.name;
        int hashCode2 = (hashCode + (nameDto == null ? 0 : nameDto.hashCode())) * 31;
        String str = this.description;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        LogoDto logoDto = this.logo;
        int hashCode4 = (hashCode3 + (logoDto == null ? 0 : logoDto.hashCode())) * 31;
        List<SourceDto> list = this.sources;
        return hashCode4 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Long chidValue = this.chid;
        NameDto nameDto = this.name;
        String str = this.description;
        LogoDto logoDto = this.logo;
        List<SourceDto> list = this.sources;
        // StringBuilder.append writes null fields as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("VodDto(chid=");
        sb.append(chidValue);
        sb.append(", name=");
        sb.append(nameDto);
        sb.append(", description=");
        sb.append(str);
        sb.append(", logo=");
        sb.append(logoDto);
        sb.append(", sources=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }

    public VodDto(Long chidValue, NameDto nameDto, String str, LogoDto logoDto, List<SourceDto> list) {
        this.chid = chidValue;
        this.name = nameDto;
        this.description = str;
        this.logo = logoDto;
        this.sources = list;
    }

    // Bits in mask select which arguments fall back to null.
    public VodDto(Long chidValue, NameDto nameDto, String str, LogoDto logoDto, List list, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 4, 8 and 16 null chid, name, description, logo and sources, in that
        // order. Mask 12 (4+8) keeps chid, name and sources and nulls description and logo.
        this((mask & 1) != 0 ? null : chidValue, (mask & 2) != 0 ? null : nameDto, (mask & 4) != 0 ? null : str, (mask & 8) != 0 ? null : logoDto, (mask & 16) != 0 ? null : list);
    }
}
