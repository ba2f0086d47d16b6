package model

// One source of a channel: its label (e.g. "HD") and stream address.
data class Variant(val label: String, val streamUrl: String)
