package app.model

// One entry of the stream lists: a live channel, a movie or a series; epg is the programme now on.
data class Stream(
    val id: String = "",
    val name: String = "",
    val type: StreamType = StreamType.LIVE,
    val categoryId: Int = 0,
    val logo: String? = null,
    val url: String? = null,
    val epg: String? = null
)
