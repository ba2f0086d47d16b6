package engine

// Stream engine choice and the name lists the remote config sets.
object StreamEngine {
    @Volatile var engine: String = "p2p"
    @Volatile var mode: String = "p2p"
    @Volatile var aliases: Map<String, String> = emptyMap()
    @Volatile var reverseAliases: Map<String, String> = emptyMap()
    @Volatile var includes: Map<String, String> = emptyMap()
    @Volatile var excludes: Map<String, String> = emptyMap()

    // "a=b, c=d" (entries split by ',', ';' or new lines); an entry without '=' maps to "".
    fun parseMap(text: String?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        for (entry in text.orEmpty().split(',', ';', '\n')) {
            val key = entry.substringBefore('=').trim()
            if (key.isNotEmpty()) map[key] = entry.substringAfter('=', "").trim()
        }
        return map
    }

    // Called when the mode changes: stops the live engine's current session.
    fun reset() {
        LiveEngine.stop()
    }
}
