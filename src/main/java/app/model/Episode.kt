package app.model

// One playable source of a title; season and number come from the source's subtitle (0 when absent).
data class Episode(val url: String = "", val season: Int = 0, val number: Int = 0)
