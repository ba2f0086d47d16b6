/*
 * Loads live channels from the panel API or the channels URL and turns each into a LiveStream with
 * its playable sources. Hybrid URLs are attached only under certain settings, then the list is
 * numbered from 1 in order. Each stream is put into the repository's live cache by id, and the
 * list is saved through CacheStore, ignoring save failures.
 */
package app.channel

import app.model.LiveStream
import app.model.LiveSource
import kotlinx.coroutines.CoroutineScope
import com.briretec.playmax.data.iptv.IptvApi

class LiveStreamLoader {
    
    suspend fun load(scope: CoroutineScope): List<LiveStream> {
        val items = when {
            IptvRepository.isPanel() -> IptvApi.liveStreams()
            else -> IptvRepository.gson.fromJson(
                IptvRepository.request(IptvRepository.channelsUrl()),
                Array<ChannelDto>::class.java
            )?.toList().orEmpty()
        }.mapNotNull { channel ->
                val id = channel.chid?.toString() ?: return@mapNotNull null
                // Sources with a null or blank address are removed; a subtitle is trimmed and
                // uppercased, and a blank or "[]" value becomes AUTO.
                val sources = channel.sources.orEmpty()
                    .filter { !it.address.isNullOrBlank() }
                    .map { source ->
                        LiveSource(
                            address = source.address.orEmpty(),
                            subTitle = source.subTitle?.trim()?.uppercase()
                                ?.takeIf { it.isNotBlank() && it != "[]" } ?: "AUTO"
                        )
                    }
                // The first tag supplies both the category name and epgNumber; with no tag,
                // category falls back to a default and epgNumber to Int.MAX_VALUE.
                val epg = channel.tags?.firstOrNull()
                LiveStream(
                    id = id,
                    name = channel.name?.init ?: "Canal",
                    logo = channel.logo?.image?.big?.takeIf { it.isNotBlank() },
                    url = sources.firstOrNull()?.address,
                    category = epg?.name?.init?.takeIf { it.isNotBlank() } ?: "Outros",
                    hasPlayback = channel.hasPlayBack,
                    sources = sources,
                    epgNumber = epg?.id ?: Int.MAX_VALUE,
                    timestamp = channel.chid?.toLong() ?: Long.MAX_VALUE
                )
        }.let { streams ->
            if (!IptvRepository.isPanel() &&
                IptvRepository.mode == "hybrid" &&
                IptvRepository.hybridUrls.isNotEmpty() &&
                IptvRepository.liveTransport == "p2p"
            ) {
                // This mapping runs only outside panel mode, in hybrid mode with p2p live
                // transport; a stream stays unchanged when its id has no non-blank hybrid entry or
                // IptvApi.hasHybrid() is false.
                streams.map { stream ->
                    IptvRepository.hybridUrls[stream.id]?.takeIf {
                        IptvApi.hasHybrid() && it.isNotBlank()
                    }?.let { hybridTs ->
                        stream.copy(hybridUrl = IptvApi.liveUrl("live", hybridTs, "ts"))
                    } ?: stream
                }
            } else {
                streams
            }
        }.mapIndexed { index, stream ->
            stream.copy(number = index + 1)
        }

        items.forEach { stream ->
            IptvRepository.liveCache[stream.id] = stream
        }
        runCatching { CacheStore.saveLive(items) }
        
        return items
    }
}
