/*
 * Loads one category's movies or series, either from the panel API or by fetching the configured
 * vod tag URL and mapping its JSON list. Every movie of a category found in the repository's
 * pinned set is marked pinned. Results are then cached in memory by id and saved through
 * CacheStore, and a failed save is ignored.
 */
package app.channel

import app.model.Episode
import app.model.Movie
import app.model.StreamType
import kotlinx.coroutines.CoroutineScope
import com.briretec.playmax.data.iptv.IptvApi

class CategoryStreamLoader(
    private val categoryId: Int,
    private val streamType: StreamType
) {
    suspend fun load(scope: CoroutineScope): List<Movie> {
        val pinnedCategory = categoryId in IptvRepository.pinnedCategories
        
        val rawMovies = when {
            IptvRepository.isPanel() -> when {
                // Series categories are offset by 1,000,000
                streamType == StreamType.SERIES -> IptvApi.seriesByCategory(
                    categoryId = categoryId - 1000000
                )
                else -> IptvApi.vodByCategory(categoryId)
            }
            else -> {
                // Outside panel mode the category id is appended as a path segment, so id 42
                // requests <vodTagUrl>/42.
                val url = "${IptvRepository.config().vodTagUrl}/$categoryId"
                val items = IptvRepository.gson.fromJson(
                    IptvRepository.request(url),
                    Array<VodDto>::class.java
                )?.toList().orEmpty()
                
                // Entries without a chid are dropped, and a missing name falls back to a
                // placeholder title before parseTitle splits it into clean title and year.
                items.mapNotNull { vod ->
                    val id = vod.chid?.toString() ?: return@mapNotNull null
                    val title = vod.name?.init ?: "Título"
                    val (cleanTitle, year) = IptvRepository.parseTitle(title)
                    // Sources with a missing or blank address are skipped before indexing, so the
                    // position fallback counts only kept sources; for example, the third kept
                    // source without a parsed number becomes 3.
                    val episodes = vod.sources.orEmpty()
                        .mapNotNull { source ->
                            val address = source.address?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                            val match = source.subTitle?.let { IptvRepository.episodeRegex.find(it) }
                            Episode(
                                address,
                                match?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 0,
                                match?.groupValues?.getOrNull(2)?.toIntOrNull() ?: 0
                            )
                        }
                        // Episodes without a parsed number are numbered by position
                        .mapIndexed { index, episode ->
                            if (episode.number == 0) episode.copy(number = index + 1) else episode
                        }
                    // The first kept episode's address becomes the movie url, while rating is read
                    // from the first raw source, so the two can come from different sources when
                    // that source had no address.
                    Movie(
                        id = id,
                        title = cleanTitle,
                        year = year,
                        description = vod.description?.trim().orEmpty(),
                        poster = vod.logo?.image?.big?.takeIf { it.isNotBlank() },
                        url = episodes.firstOrNull()?.url,
                        rating = vod.sources?.firstOrNull()?.rating ?: 0.0,
                        type = streamType,
                        episodes = episodes,
                        chid = vod.chid ?: 0L,
                        pinned = pinnedCategory
                    )
                }
            }
        }
        
        // This also marks movies from the panel path, which are not built here.
        val movies = if (pinnedCategory) {
            rawMovies.map { it.copy(pinned = true) }
        } else {
            rawMovies
        }
        
        movies.forEach { movie ->
            IptvRepository.cache[movie.id] = movie
        }
        runCatching { CacheStore.save(categoryId, movies) }
        
        return movies
    }
}
