/*
 * Immutable guide programme with a name, a start time and an end time, all held as nullable
 * strings with no parsing or checking. equals and hashCode compare the three fields in order, and
 * toString builds its text through the util helpers.
 */
package app.channel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EpgProgDto {
    public static final int $stable = 0;

    public EpgProgDto() {
        // Mask 7 defaults every field to null.
        this(null, null, null, 7, null);
    }

    public EpgProgDto(String str, String str2, String str3) {
        this.name = str;
        this.time = str2;
        this.endTime = str3;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the raw time string given at construction; no format is enforced here.
     */
    public final String getTime() {
        return this.time;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpgProgDto)) {
            return false;
        }
        EpgProgDto other = (EpgProgDto) o;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, other.time)) {
            return false;
        }
        return Intrinsics.areEqual(this.endTime, other.endTime);
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int hash = (name == null ? 0 : name.hashCode()) * 31;
        String time = this.time;
        int hashTime = (hash + (time == null ? 0 : time.hashCode())) * 31;
        String endTime = this.endTime;
        // A null field adds 0. For example, an all-null programme hashes to 0, since 0 * 31 stays
        // 0 at each step.
        return hashTime + (endTime != null ? endTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return util.StringConcat.finish(util.DataClassText.start("EpgProgDto(name=", this.name, ", time=", this.time, ", endTime="), this.endTime, ")");
    }

    private final String name;
    private final String time;
    private final String endTime;


    public EpgProgDto(String str, String str2, String str3, int i, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 of i null name, time and endTime respectively.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3);
    }
}
