package model

// One programme of a channel's guide.
data class EpgEntry(val title: String, val startMillis: Long, val endMillis: Long) {
    fun isOnAirAt(millis: Long): Boolean = millis >= startMillis && millis < endMillis
}
