/*
 * Describes the config JSON as classes whose fields are all nullable and default to null, so a
 * Gson decode such as ConfigClient.parser's fills what the document holds and leaves the rest
 * null. Nested JSON objects map to the inner classes.
 */
package app.config

// The config JSON served under /api/config/<key>; every field may be absent.
class RemoteConfig(
    val key: String? = null,
    val packageName: String? = null,
    val version: Int? = null,
    val layout: Layout? = null,
    val ui: Ui? = null,
    val colors: Colors? = null,
    val text: Text? = null,
    val message: String? = null,
    val banner: String? = null,
    val sources: List<SourceEntry>? = null,
    val autoPlay: Boolean? = null,
    val subtitlesEnabled: Boolean? = null,
    val debugOverlay: Boolean? = null,
    val categories: List<String>? = null,
    val proxy: Proxy? = null,
    val engine: String? = null,
    val lists: Lists? = null,
    val mode: String? = null
) {
    /**
     * Holds its own mode, separate from the top-level mode field.
     */
    class Layout(val mode: String? = null)

    class Ui(
        val navStyle: String? = null,
        val cardStyle: String? = null,
        val theme: String? = null,
        val playerStyle: String? = null
    )

    /**
     * Each color is kept as the raw JSON string; nothing here parses it.
     */
    class Colors(
        val primary: String? = null,
        val background: String? = null,
        val surface: String? = null,
        val accent: String? = null,
        val card: String? = null,
        val cardFocused: String? = null,
        val text: String? = null,
        val textSecondary: String? = null,
        val divider: String? = null
    )

    /**
     * fontSize and uiScale are decoded as numbers; size stays a string.
     */
    class Text(val fontSize: Double? = null, val uiScale: Double? = null, val size: String? = null)

    /**
     * One source: host and name plus separate API, search and detail paths.
     */
    class SourceEntry(
        val host: String? = null,
        val name: String? = null,
        val kind: String? = null,
        val apiPath: String? = null,
        val searchPath: String? = null,
        val detailPath: String? = null
    )

    /**
     * Port is an Int, so a JSON string value there would not decode.
     */
    class Proxy(val host: String? = null, val port: Int? = null)

    // Each list is text of "key=value" entries, see StreamEngine.parseMap
    class Lists(val aliases: String? = null, val includes: String? = null, val excludes: String? = null)
}
