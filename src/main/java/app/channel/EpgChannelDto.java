/*
 * Immutable programme-guide entry for one channel, holding an id, a playback flag and a list of
 * EpgProgDto items, compared by value over all three. Only id and epg have getters; hasPlayBack
 * shows only through equals, hashCode and toString.
 */
package app.channel;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EpgChannelDto {
    public static final int $stable = 8;

    public EpgChannelDto() {
        // Mask 7 sets all three default bits, giving a null id, a false flag and a null list.
        this(null, false, null, 7, null);
    }

    public EpgChannelDto(Long l, boolean z, List<EpgProgDto> list) {
        this.id = l;
        this.hasPlayBack = z;
        this.epg = list;
    }

    public final Long getId() {
        return this.id;
    }

    /**
     * The list is returned raw-typed. Its elements are EpgProgDto, and the list itself may be
     * null.
     */
    public final List getEpg() {
        return this.epg;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpgChannelDto)) {
            return false;
        }
        EpgChannelDto other = (EpgChannelDto) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.hasPlayBack != other.hasPlayBack) {
            return false;
        }
        return Intrinsics.areEqual(this.epg, other.epg);
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        // The flag adds 1231 for true or 1237 for false to id's hash before the list hash is
        // folded in.
        int hash = ((id == null ? 0 : id.hashCode()) * 31 + (this.hasPlayBack ? 1231 : 1237)) * 31;
        List<EpgProgDto> epg = this.epg;
        return hash + (epg != null ? epg.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EpgChannelDto(id=" + this.id + ", hasPlayBack=" + this.hasPlayBack + ", epg=" + this.epg + ")";
    }

    private final Long id;
    private final boolean hasPlayBack;
    private final List<EpgProgDto> epg;


    public EpgChannelDto(Long l, boolean z, List list, int i, DefaultConstructorMarker marker) {
        // For example, i = 2 keeps l and list but forces hasPlayBack to false.
        this((i & 1) != 0 ? null : l, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : list);
    }
}
