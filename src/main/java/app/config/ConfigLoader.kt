/*
 * Downloads a remote configuration for one key, checks it, and writes its values into the shared
 * settings, theme colors, client endpoints and stream engine. The invoke operator does everything
 * in order. The fetch, optional decryption, signature check and parse all run inside one
 * runCatching, and any failure there ends the call with nothing applied. A version gate follows,
 * then a long series of writes into AppSettings, AppColors, TextScale, StreamEngine and
 * SettingsRepository. The stored config version is written last, after the settings are applied.
 */
package app.config

import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.edit
import com.briretec.playmax.data.iptv.IptvClient
import com.briretec.playmax.data.sports.SportsClient
import com.briretec.playmax.data.tmdb.TmdbClient
import engine.StreamEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.HttpProvider
import okhttp3.Request
import prefs.AppSettings
import prefs.SettingsRepository
import prefs.settingsDataStore
import settings.CardStyle
import settings.LayoutMode
import settings.NavStyle
import settings.PlayerStyle
import sources.Source
import theme.AppColors
import theme.AppTheme
import theme.TextScale
import util.ConfigUtils

/**
 * The only state is the config key, which picks the endpoint path, the stored version entry and
 * the TMDB and sports URLs.
 */
class ConfigLoader(private val configKey: String) {

    /**
     * The HTTP call uses the blocking execute(), so it runs on the caller's thread; the suspension
     * comes from the DataStore edit at the end.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Fetch, decrypt and verify the remote config; any failure leaves the current settings untouched
        val config = runCatching {
            val context = ConfigClient.context
            if (context != null) {
                // The pre-fetch hook and the client query both need a context; without one the
                // hook is skipped and no query string is appended.
                ConfigUtils.beforeConfigFetch(context, ConfigClient.baseUrl, configKey)
            }
            val query = if (context != null) ConfigUtils.clientQuery(context) else ""
            // trimEnd keeps a base URL ending in '/' from producing a double slash.
            val url = ConfigClient.baseUrl.trimEnd('/') + "/api/config/" + configKey + query
            val request = Request.Builder().url(url).get().build()
            // use closes the response on every path, including the early null returns.
            HttpProvider.client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return@use null
                }
                val body = response.body ?: return@use null
                var bytes = body.bytes()
                // Decryption happens only when the header marks the body, and the signature is
                // then checked against the decrypted bytes.
                if (response.header("X-Config-Enc") == "aesgcm") {
                    bytes = ConfigClient.decrypt(bytes) ?: return@use null
                }
                if (!ConfigClient.verifySignature(response.header("X-Config-Sig"), bytes)) {
                    return@use null
                }
                val parsed = ConfigClient.parser.decode(RemoteConfig::class.java, String(bytes, Charsets.UTF_8))
                // A config issued for another key is rejected
                val key = parsed.key
                // A missing or blank key is accepted for any loader; otherwise the match ignores
                // case, so "ABC" matches "abc".
                if (key != null && !key.isBlank() && !parsed.key.equals(configKey, ignoreCase = true)) {
                    return@use null
                }
                val packageName = parsed.packageName
                // A config without a package name is accepted; one that names a package must equal
                // the literal below exactly.
                if (packageName == null || packageName.isBlank()) {
                    return@use parsed
                }
                if (parsed.packageName == "com.example.p2hybrid") parsed else null
            }
        }.getOrNull() ?: return

        // With a stored version of 5, remote 3 stops here while 5 or 7 is applied; a missing or
        // zero version is always applied because the range starts at 1.
        val storedVersion = SettingsRepository.storedConfigVersion(configKey)
        val remoteVersion = config.version ?: 0
        // Ignore configs older than the one already applied
        if (remoteVersion in 1 until storedVersion) {
            return
        }

        // Each block below changes a setting only when the config carries that field, so absent
        // fields keep their current values.
        config.layout?.mode?.let { value ->
            AppSettings.layout = LayoutMode.fromValue(value)
            AppSettings.saveLayout()
        }
        config.ui?.navStyle?.let { value ->
            AppSettings.navStyle = NavStyle.fromValue(value)
            AppSettings.saveNavStyle()
        }
        config.ui?.cardStyle?.let { value ->
            AppSettings.cardStyle = CardStyle.fromValue(value)
            AppSettings.saveCardStyle()
        }
        config.ui?.theme?.let { value ->
            value.takeUnless { it.isBlank() }?.let { themeId ->
                AppSettings.themeId = themeId
                AppSettings.saveTheme()
            }
        }

        config.colors?.let { colors ->
            val primary = AppSettings.parseColor(colors.primary)
            val background = AppSettings.parseColor(colors.background)
            val surface = AppSettings.parseColor(colors.surface)
            // The custom theme needs all three colors. If any is missing or unparsable it is
            // cleared to null, and it is saved either way.
            AppSettings.customTheme = if (primary != null && background != null && surface != null) {
                // Pick dark or light content depending on the background's luminance
                val luminance = background.red * 0.299f + background.green * 0.587f + background.blue * 0.114f
                val onBackground = if (luminance > 0.6f) Color(0xFF0B0C12) else Color.White
                AppTheme("custom", primary, background, surface, onBackground)
            } else {
                null
            }
            AppSettings.saveTheme()
            AppSettings.parseColor(colors.accent)?.let {
                // The accent color also becomes the focus color.
                AppColors.accent.value = it
                AppColors.focus.value = it
            }
            AppSettings.parseColor(colors.card)?.let { AppColors.card.value = it }
            AppSettings.parseColor(colors.cardFocused)?.let { AppColors.cardFocused.value = it }
            AppSettings.parseColor(colors.text)?.let { AppColors.text.value = it }
            AppSettings.parseColor(colors.textSecondary)?.let { AppColors.textSecondary.value = it }
            AppSettings.parseColor(colors.divider)?.let { AppColors.divider.value = it }
        }

        config.ui?.playerStyle?.let { value ->
            AppSettings.playerStyle = PlayerStyle.fromValue(value)
            AppSettings.savePlayerStyle()
        }

        config.text?.fontSize?.let { size ->
            val fontSize = size.toFloat()
            if (fontSize > 0f) {
                // Size is relative to 22, so 33 gives 1.5 and 44 gives 2.0, clamped to 1.8; zero
                // or negative sizes are ignored.
                TextScale.factor.value = (fontSize / 22f).coerceIn(0f, 1.8f)
            }
        }
        config.text?.uiScale?.let { scale ->
            val uiScale = scale.toFloat()
            if (uiScale > 0f) {
                // Clamped, so 2.0 becomes 1.3 and 0.5 becomes 0.8.
                AppSettings.uiScale.value = uiScale.coerceIn(0.8f, 1.3f)
            }
        }
        val size = config.text?.size
        // Unlike the fields above, card size is reset on every load, and a missing or unknown size
        // gives 100.
        AppSettings.cardSize.value = if (size == "sm") 84 else if (size == "lg") 124 else 100

        config.message?.let { AppSettings.message.value = it }
        // A blank banner is ignored, but the message is applied even when blank.
        config.banner?.takeUnless { it.isBlank() }?.let { AppSettings.banner.value = it }

        // Entries with a blank host are skipped; other blank fields fall back to the "ap" kind or
        // the Source.DEFAULT paths.
        config.sources?.let { entries ->
            val sources = ArrayList<Source>()
            for (entry in entries) {
                val host = entry.host?.trim() ?: ""
                val source = if (host.isBlank()) {
                    null
                } else {
                    var name = entry.name?.trim() ?: ""
                    if (name.isBlank()) {
                        // Uses the host's first label, so "media.example.org" becomes "media".
                        name = host.substringBefore('.')
                    }
                    var kind = entry.kind?.trim() ?: ""
                    if (kind.isBlank()) {
                        kind = "ap"
                    }
                    var apiPath = entry.apiPath?.trim() ?: ""
                    if (apiPath.isBlank()) {
                        apiPath = Source.DEFAULT.apiPath
                    }
                    var searchPath = entry.searchPath?.trim() ?: ""
                    if (searchPath.isBlank()) {
                        searchPath = Source.DEFAULT.searchPath
                    }
                    var detailPath = entry.detailPath?.trim() ?: ""
                    if (detailPath.isBlank()) {
                        detailPath = Source.DEFAULT.detailPath
                    }
                    Source(host, name, kind, apiPath, searchPath, detailPath)
                }
                if (source != null) {
                    sources.add(source)
                }
            }
            // An empty or all-invalid list keeps the current sources; the save runs in
            // AppSettings' scope, so this call does not wait for it.
            if (sources.isNotEmpty()) {
                AppSettings.sources.value = sources
                AppSettings.scope.launch { AppSettings.saveSources(sources) }
            }
        }

        // Both clients get per-key paths on the same base URL; with a blank base URL they keep
        // their previous endpoints.
        if (!ConfigClient.baseUrl.isBlank()) {
            TmdbClient.baseUrl = ConfigClient.baseUrl.trimEnd('/') + "/api/tmdb/" + configKey
        }
        if (!ConfigClient.baseUrl.isBlank()) {
            SportsClient.setBaseUrl(ConfigClient.baseUrl.trimEnd('/') + "/api/sports/" + configKey)
            SportsClient.setContext(ConfigClient.context)
        }

        // These are reset when absent: autoplay and subtitles on, debug overlay off, categories
        // empty.
        AppSettings.autoPlay.value = config.autoPlay ?: true
        AppSettings.setSubtitlesEnabled(config.subtitlesEnabled ?: true)
        AppSettings.debugOverlay.value = config.debugOverlay ?: false
        AppSettings.categories.value = config.categories?.filter { !it.isBlank() } ?: emptyList()

        val proxyHost = config.proxy?.host?.trim() ?: ""
        // A missing host becomes an empty string, and the port defaults to 80.
        ConfigClient.proxyHost = proxyHost
        IptvClient.setProxy(config.proxy?.port ?: 80, proxyHost)

        StreamEngine.engine = config.engine ?: "p2p"
        StreamEngine.aliases = StreamEngine.parseMap(config.lists?.aliases)
        // Swaps keys and values; if two aliases share a value, the later entry wins.
        StreamEngine.reverseAliases = StreamEngine.aliases.entries.associate { (key, value) -> value to key }
        val includes = config.lists?.includes
        val excludes = config.lists?.excludes
        StreamEngine.includes = StreamEngine.parseMap(includes)
        StreamEngine.excludes = StreamEngine.parseMap(excludes)

        // Only "iptv" and "hybrid" are accepted; anything else falls back to "p2p"
        val rawMode = config.mode ?: "p2p"
        val normalizedMode = rawMode.trim().lowercase()
        // " IPTV " becomes "iptv", and "cable" becomes "p2p".
        val mode = if (normalizedMode != "iptv" && normalizedMode != "hybrid") {
            "p2p"
        } else {
            rawMode.trim().lowercase()
        }
        // Compared before assignment, so reset runs only when the mode actually changes.
        val modeUnchanged = StreamEngine.mode == mode
        AppSettings.mode.value = mode
        StreamEngine.mode = mode
        if (!modeUnchanged) {
            StreamEngine.reset()
        }

        // A failure here is swallowed, so the remaining steps still run.
        runCatching {
            SettingsRepository.saveNetwork(
                config.proxy?.port ?: 80,
                mode,
                proxyHost,
                config.engine ?: "p2p"
            )
        }

        val editor = SettingsRepository.secure.edit()
        // Stores the time of this successful load under "lc".
        editor.putLong("lc", System.currentTimeMillis())
        editor.apply()

        // The stored version only rises; an equal or zero version leaves it unchanged.
        if (remoteVersion > storedVersion) {
            SettingsRepository.appCtx.settingsDataStore.edit { prefs ->
                prefs[SettingsRepository.configVersionKey(configKey)] = remoteVersion
            }
        }
    }
}
