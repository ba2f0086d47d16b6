package app.util

import app.model.Stream
import engine.StreamEngine

object StreamUtils {
    // A stream named (by id or name) in the config's excludes is left out, unless its includes name it too.
    @JvmStatic
    fun isExcluded(stream: Stream): Boolean {
        fun names(map: Map<String, *>) = map.keys.any { it.equals(stream.id, true) || it.equals(stream.name.trim(), true) }
        return names(StreamEngine.excludes) && !names(StreamEngine.includes)
    }
}
