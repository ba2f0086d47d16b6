/*
 * A movie or series title. type defaults to MOVIE, and episodes holds its Episode entries, empty
 * by default.
 */
package app.model

data class Movie(
    val id: String = "",
    val title: String = "",
    val year: Int? = null,
    val description: String = "",
    val poster: String? = null,
    val url: String? = null,
    val rating: Double = 0.0,
    val type: StreamType = StreamType.MOVIE,
    val episodes: List<Episode> = emptyList(),
    val chid: Long = 0L,
    val pinned: Boolean = false
)
