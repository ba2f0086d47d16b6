package model

// A saved favourite; kind is "live" or "movie" (the player route's kind).
data class FavoriteEntry(val id: String, val name: String, val imageUrl: String?, val kind: String)
