/*
 * Immutable tag group read from JSON, holding a name, an id and a list of TagItemDto entries,
 * compared by value over all three. Gson's SerializedName maps the keys group_name and group_id
 * onto the fields, and items matches its key by field name. Any of the three may be null.
 */
package app.channel;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TagGroupDto {
    public static final int $stable = 8;

    public TagGroupDto() {
        // Mask 7 nulls all three fields.
        this(null, null, null, 7, null);
    }

    public TagGroupDto(String str, Integer num, List<TagItemDto> list) {
        this.groupName = str;
        this.groupId = num;
        this.items = list;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final Integer getGroupId() {
        return this.groupId;
    }

    public final List<TagItemDto> getItems() {
        return this.items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagGroupDto)) {
            return false;
        }
        TagGroupDto other = (TagGroupDto) o;
        if (!Intrinsics.areEqual(this.groupName, other.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupId, other.groupId)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, other.items);
    }

    @Override
    public final int hashCode() {
        String groupName = this.groupName;
        int hash = (groupName == null ? 0 : groupName.hashCode()) * 31;
        Integer groupId = this.groupId;
        int hashGroupId = (hash + (groupId == null ? 0 : groupId.hashCode())) * 31;
        List<TagItemDto> items = this.items;
        // A null adds 0 at each step. For example, groupName null, groupId 3 and items null hash
        // to (0 + 3) * 31 = 93.
        return hashGroupId + (items != null ? items.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TagGroupDto(groupName=" + this.groupName + ", groupId=" + this.groupId + ", items=" + this.items + ")";
    }

    @com.google.gson.annotations.SerializedName("group_name")
    private final String groupName;
    @com.google.gson.annotations.SerializedName("group_id")
    private final Integer groupId;
    private final List<TagItemDto> items;


    public TagGroupDto(String str, Integer num, List list, int i, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 of i default groupName, groupId and items in turn.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : list);
    }
}
