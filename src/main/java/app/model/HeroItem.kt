package app.model

// A title shown on the home screen (the hero banner or a row card).
data class HeroItem(val id: String = "", val title: String = "", val image: String? = null, val description: String = "", val url: String? = null)
