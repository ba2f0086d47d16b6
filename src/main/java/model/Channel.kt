package model

// A live channel of the catalog; iptvId is its catalog id (the player's currentId).
data class Channel(
    val iptvId: String,
    val name: String,
    val number: Int = 0,
    val logoUrl: String? = null,
    val streamUrl: String? = null,
    val backupSource: String? = null,
    val variants: List<Variant>? = null
)
