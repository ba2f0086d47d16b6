package app.channel

import app.model.LiveStream
import app.model.Movie
import catalog.CatalogRepository
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import engine.StreamEngine
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

// The IPTV catalog: server config, HTTP with a response cache, and the in-memory caches the loaders fill.
object IptvRepository {
    // Setting: base address of the IPTV server, e.g. http://localhost:8089 (system property iptv.url).
    @JvmStatic
    var baseUrl: String = System.getProperty("iptv.url", "")

    val gson = Gson()
    private val client = OkHttpClient()
    val responseCache = ConcurrentHashMap<String, String>()
    val cache = ConcurrentHashMap<String, Movie>()
    val liveCache = ConcurrentHashMap<String, LiveStream>()
    @Volatile var cachedList: List<LiveStream>? = null
    @Volatile var cachedMap: Map<String, String>? = null
    @Volatile var lastCleanup = 0L

    val episodeRegex = Regex("""(?i)[ST](\d+)\s*E(\d+)""")
    private val yearRegex = Regex("""^(.*?)\s*\((\d{4})\)\s*$""")

    // The server's config document, <baseUrl>/config.
    class Config(
        @SerializedName("vod_tag_url") val vodTagUrl: String? = null,
        @SerializedName("channels_url") val channelsUrl: String? = null,
        @SerializedName("hybrid_urls") val hybridUrls: Map<String, String>? = null,
        @SerializedName("pinned_categories") val pinnedCategories: Set<Int>? = null
    )

    fun request(url: String): String = responseCache[url] ?: client.newCall(Request.Builder().url(url).get().build())
        .execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body.string()
        }.also { responseCache[url] = it }

    fun config(): Config = gson.fromJson(request(baseUrl.trimEnd('/') + "/config"), Config::class.java)

    fun channelsUrl(): String = config().channelsUrl ?: (baseUrl.trimEnd('/') + "/channels")

    fun isPanel(): Boolean = CatalogRepository.sourceMode == "panel"

    val mode: String get() = StreamEngine.mode
    val liveTransport: String get() = StreamEngine.engine
    // Without a reachable config these are empty, so panel mode still works.
    val hybridUrls: Map<String, String> get() = runCatching { config().hybridUrls }.getOrNull().orEmpty()
    val pinnedCategories: Set<Int> get() = runCatching { config().pinnedCategories }.getOrNull().orEmpty()

    // "Title (2019)" gives ("Title", 2019); without a year the title stays whole.
    fun parseTitle(title: String): Pair<String, Int?> =
        yearRegex.find(title)?.let { it.groupValues[1] to it.groupValues[2].toInt() } ?: (title.trim() to null)

    // Reloads the live list and channel links; unforced, it keeps what is already cached.
    suspend fun refresh(force: Boolean) = coroutineScope {
        if (!force && cachedList != null) return@coroutineScope
        if (force) responseCache.clear()
        cachedList = LiveStreamLoader().load(this)
        if (!isPanel()) cachedMap = ChannelLinkLoader().load()
    }
}
