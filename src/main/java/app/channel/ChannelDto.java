/*
 * Immutable channel record holding an id, a name, a logo, playable sources, a playback flag and
 * tag references, compared by value over all six fields. Any field except hasPlayBack may be null,
 * so callers must null-check each getter's result. The mask constructor lets a caller omit any
 * field, and the no-arg constructor uses it to build an all-default instance.
 */
package app.channel;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelDto {
    public static final int $stable = 8;

    public ChannelDto() {
        // Mask 63 is binary 111111, so all six bits are set and every field takes its default:
        // null, or false for hasPlayBack.
        this(null, null, null, null, false, null, 63, null);
    }

    public ChannelDto(Long l, NameDto nameDto, LogoDto logoDto, List<SourceDto> list, boolean z, List<TagRef> list2) {
        this.chid = l;
        this.name = nameDto;
        this.logo = logoDto;
        this.sources = list;
        this.hasPlayBack = z;
        this.tags = list2;
    }

    public final Long getChid() {
        return this.chid;
    }

    public final NameDto getName() {
        return this.name;
    }

    public final LogoDto getLogo() {
        return this.logo;
    }

    public final List<SourceDto> getSources() {
        return this.sources;
    }

    public final boolean getHasPlayBack() {
        return this.hasPlayBack;
    }

    public final List<TagRef> getTags() {
        return this.tags;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelDto)) {
            return false;
        }
        ChannelDto other = (ChannelDto) o;
        // Intrinsics.areEqual treats two nulls as equal, so two all-default channels compare
        // equal.
        if (!Intrinsics.areEqual(this.chid, other.chid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, other.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sources, other.sources)) {
            return false;
        }
        if (this.hasPlayBack != other.hasPlayBack) {
            return false;
        }
        return Intrinsics.areEqual(this.tags, other.tags);
    }

    @Override
    public final int hashCode() {
        Long chid = this.chid;
        // A null field adds 0, and the running hash is multiplied by 31 between fields, so field
        // order changes the result.
        int hash = (chid == null ? 0 : chid.hashCode()) * 31;
        NameDto name = this.name;
        int hashName = (hash + (name == null ? 0 : name.hashCode())) * 31;
        LogoDto logo = this.logo;
        int hashLogo = (hashName + (logo == null ? 0 : logo.hashCode())) * 31;
        List<SourceDto> sources = this.sources;
        // The flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        int hashSources = ((hashLogo + (sources == null ? 0 : sources.hashCode())) * 31 + (this.hasPlayBack ? 1231 : 1237)) * 31;
        List<TagRef> tags = this.tags;
        return hashSources + (tags != null ? tags.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChannelDto(chid=" + this.chid + ", name=" + this.name + ", logo=" + this.logo + ", sources=" + this.sources
                + ", hasPlayBack=" + this.hasPlayBack + ", tags=" + this.tags + ")";
    }

    private final Long chid;
    private final NameDto name;
    private final LogoDto logo;
    private final List<SourceDto> sources;
    private final boolean hasPlayBack;
    private final List<TagRef> tags;


    public ChannelDto(Long l, NameDto nameDto, LogoDto logoDto, List list, boolean z, List list2, int i, DefaultConstructorMarker marker) {
        // Bit n of i (1, 2, 4, 8, 16, 32) replaces the n-th argument with its default. For
        // example, i = 5 nulls chid and logo but keeps name, sources, hasPlayBack and tags.
        this((i & 1) != 0 ? null : l, (i & 2) != 0 ? null : nameDto, (i & 4) != 0 ? null : logoDto, (i & 8) != 0 ? null : list, (i & 16) != 0 ? false : z, (i & 32) != 0 ? null : list2);
    }
}
