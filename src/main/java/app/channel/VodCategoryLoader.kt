/*
 * Loads VOD category groups from the panel API or from the configured vod tag URL, and throws
 * IllegalStateException when that URL is null.
 */
package app.channel

import app.model.CategoryGroup
import app.model.CategoryItem
import com.briretec.playmax.data.iptv.IptvApi

class VodCategoryLoader {
    
    suspend fun load(): List<CategoryGroup> {
        return when {
            IptvRepository.isPanel() -> IptvApi.loadVodTags()
            else -> IptvRepository.config().vodTagUrl
                ?.let { url -> 
                    IptvRepository.gson.fromJson(
                        IptvRepository.request(url), 
                        Array<TagGroupDto>::class.java
                    )?.toList().orEmpty()
                }
                ?.mapNotNull { group ->
                    val groupId = group.groupId ?: return@mapNotNull null
                    // Tags without an id are dropped, and a tag without a name takes the group
                    // name, then a placeholder; items and groups are both ordered by id, then
                    // name.
                    val items = group.items.orEmpty()
                        .mapNotNull { tag -> 
                            val id = tag.id?.toInt() ?: return@mapNotNull null
                            CategoryItem(id, tag.name?.init ?: group.groupName ?: "Categoria")
                        }
                        .sortedWith(compareBy({ it.id }, { it.name }))
                    
                    // Only groups that have a groupId get here, because the others were skipped
                    // above.
                    CategoryGroup(groupId.toInt(), group.groupName ?: "Grupo", items)
                }
                ?.sortedWith(compareBy({ it.id }, { it.name }))
                ?: throw IllegalStateException("vod_tag_url ausente")
        }
    }
}
