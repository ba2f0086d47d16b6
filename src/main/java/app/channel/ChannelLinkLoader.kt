/*
 * Builds a map from each channel's chid to its first non-blank source address; channels missing
 * either are left out, and a null parse yields an empty map.
 */
package app.channel

class ChannelLinkLoader {
    private val gson = IptvRepository.gson
    
    suspend fun load(): Map<String, String> {
        val json = IptvRepository.request(IptvRepository.channelsUrl())
        val channels = gson.fromJson(json, Array<ChannelDto>::class.java)?.toList() ?: emptyList()
        return channels.mapNotNull { channel ->
            val id = channel.chid?.toString() ?: return@mapNotNull null
            val address = channel.sources.orEmpty().firstNotNullOfOrNull { it.address?.takeIf(String::isNotBlank) } ?: return@mapNotNull null
            id to address
        }.toMap()
    }
}
