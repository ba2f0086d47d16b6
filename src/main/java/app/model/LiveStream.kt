/*
 * A live channel with its sources. epgNumber and timestamp default to their types' maximum values
 * rather than zero.
 */
package app.model

data class LiveStream(
    val id: String = "",
    val name: String = "",
    val logo: String? = null,
    val url: String? = null,
    val category: String = "",
    val hasPlayback: Boolean = false,
    val sources: List<LiveSource> = emptyList(),
    val epgNumber: Int = Int.MAX_VALUE,
    val timestamp: Long = Long.MAX_VALUE,
    val hybridUrl: String? = null,
    val number: Int = 0
)
