package model

// A movie or series; sourceKey is the name its IPTV copy is found by.
data class Title(
    val id: String,
    val name: String,
    val posterUrl: String? = null,
    val streamUrl: String? = null,
    val episodes: List<Episode> = emptyList(),
    val isSeries: Boolean = false,
    val sourceKey: String = name
)
