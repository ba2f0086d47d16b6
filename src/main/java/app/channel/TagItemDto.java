/*
 * Immutable tag entry with an id, a NameDto, a url string and an int type, compared by value
 * across all four. Gson reads the id from the JSON key _id, and the other fields match their keys
 * by name. Only id and name have getters.
 */
package app.channel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TagItemDto {
    public static final int $stable = 0;

    public TagItemDto() {
        // Mask 15 defaults every field: id, name and url become null, and type becomes 0.
        this(null, null, null, 0, 15, null);
    }

    public TagItemDto(Integer num, NameDto nameDto, String str, int i) {
        this.id = num;
        this.name = nameDto;
        this.url = str;
        this.type = i;
    }

    public final Integer getId() {
        return this.id;
    }

    public final NameDto getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagItemDto)) {
            return false;
        }
        TagItemDto other = (TagItemDto) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        // type is a primitive, so it is compared with == and added to the hash directly, with no
        // null branch.
        return this.type == other.type;
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        NameDto name = this.name;
        int hashName = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String url = this.url;
        // For example, null id, name and url with type 2 hash to 2, because each null adds 0 and 0
        // * 31 stays 0.
        return (hashName + (url != null ? url.hashCode() : 0)) * 31 + this.type;
    }

    @Override
    public final String toString() {
        return "TagItemDto(id=" + this.id + ", name=" + this.name + ", url=" + this.url + ", type=" + this.type + ")";
    }

    @com.google.gson.annotations.SerializedName("_id")
    private final Integer id;
    private final NameDto name;
    private final String url;
    private final int type;


    public TagItemDto(Integer num, NameDto nameDto, String str, int i, int i2, DefaultConstructorMarker marker) {
        // The mask arrives in i2 because i already holds type. Bit 8 resets type to 0.
        this((i2 & 1) != 0 ? null : num, (i2 & 2) != 0 ? null : nameDto, (i2 & 4) != 0 ? null : str, (i2 & 8) != 0 ? 0 : i);
    }
}
