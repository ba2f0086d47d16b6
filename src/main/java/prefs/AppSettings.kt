/*
 * Holds process-wide display and playback settings: plain volatile fields for choices read outside
 * Compose, and mutableStateOf holders that Compose observes. load reads the settings DataStore
 * once, blocking, and copies each stored key that is present into its field; keys never written
 * keep their defaults. Each save function writes its setting in its own DataStore edit.
 * setSubtitlesEnabled updates the state and saves on the IO scope without waiting.
 */
package prefs

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import settings.CardStyle
import settings.LayoutMode
import settings.NavStyle
import settings.PlayerStyle
import sources.Source
import theme.AppTheme

// App display settings; the save functions write them to the settings DataStore.
object AppSettings {
    /**
     * SupervisorJob keeps one failed save from cancelling later launches on this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile var layout = LayoutMode.GRID
    @Volatile var navStyle = NavStyle.SIDEBAR
    @Volatile var cardStyle = CardStyle.POSTER
    @Volatile var themeId = "default"
    @Volatile var customTheme: AppTheme? = null
    @Volatile var playerStyle = PlayerStyle.CLASSIC
    val uiScale = mutableStateOf(1f)
    val cardSize = mutableStateOf(100)
    val message = mutableStateOf("")
    val banner = mutableStateOf("")
    val sources = mutableStateOf<List<Source>>(emptyList())
    val autoPlay = mutableStateOf(true)
    val subtitlesEnabled = mutableStateOf(true)
    val debugOverlay = mutableStateOf(false)
    val categories = mutableStateOf<List<String>>(emptyList())
    val mode = mutableStateOf("p2p")

    // "#RRGGBB" or "#AARRGGBB"; anything else gives null.
    fun parseColor(text: String?): Color? {
        val hex = text?.trim()?.removePrefix("#") ?: return null
        // Hex parsing comes before the length check; e.g. "#FF8800" has 6 digits and gets alpha
        // FF, giving 0xFFFF8800, while non-hex text stops here with null.
        val value = hex.toLongOrNull(16) ?: return null
        return when (hex.length) {
            6 -> Color(0xFF000000L or value)
            8 -> Color(value)
            else -> null
        }
    }

    // Reads back what the save functions wrote; run at the start, before the first config is applied.
    fun load() {
        // runBlocking holds the calling thread until the first snapshot of the settings file is
        // read.
        val prefs = runBlocking { SettingsRepository.appCtx.settingsDataStore.data.first() }
        prefs[stringPreferencesKey("layout")]?.let { layout = LayoutMode.fromValue(it) }
        prefs[stringPreferencesKey("nav_style")]?.let { navStyle = NavStyle.fromValue(it) }
        prefs[stringPreferencesKey("card_style")]?.let { cardStyle = CardStyle.fromValue(it) }
        prefs[stringPreferencesKey("player_style")]?.let { playerStyle = PlayerStyle.fromValue(it) }
        prefs[stringPreferencesKey("theme")]?.let { themeId = it }
        // Parses the four comma-separated ARGB ints saveTheme wrote, in primary, background,
        // surface, onBackground order; with no stored value, customTheme is set back to null.
        customTheme = prefs[stringPreferencesKey("custom_theme")]?.split(",")?.map { Color(it.toInt()) }
            ?.let { AppTheme("custom", it[0], it[1], it[2], it[3]) }
        // The TypeToken keeps the element type at run time, so the list items come back as Source
        // objects.
        prefs[stringPreferencesKey("sources")]?.let { sources.value = Gson().fromJson(it, object : TypeToken<List<Source>>() {}.type) }
        prefs[booleanPreferencesKey("subtitles")]?.let { subtitlesEnabled.value = it }
    }

    private suspend fun save(block: (MutablePreferences) -> Unit) {
        // Each call is one transactional DataStore edit of the settings file.
        SettingsRepository.appCtx.settingsDataStore.edit { block(it) }
    }

    /**
     * Enum settings are stored by name and read back in load through their fromValue.
     */
    suspend fun saveLayout() = save { it[stringPreferencesKey("layout")] = layout.name }

    suspend fun saveNavStyle() = save { it[stringPreferencesKey("nav_style")] = navStyle.name }

    suspend fun saveCardStyle() = save { it[stringPreferencesKey("card_style")] = cardStyle.name }

    suspend fun savePlayerStyle() = save { it[stringPreferencesKey("player_style")] = playerStyle.name }

    // The custom theme is kept as its four ARGB colours, comma separated.
    suspend fun saveTheme() = save {
        it[stringPreferencesKey("theme")] = themeId
        val custom = customTheme
        val key = stringPreferencesKey("custom_theme")
        // Removing the key when there is no custom theme makes load set customTheme back to null.
        if (custom == null) {
            it.remove(key)
        } else {
            it[key] = listOf(custom.primary, custom.background, custom.surface, custom.onBackground)
                .joinToString(",") { color -> color.toArgb().toString() }
        }
    }

    suspend fun saveSources(sources: List<Source>) = save { it[stringPreferencesKey("sources")] = Gson().toJson(sources) }

    fun setSubtitlesEnabled(enabled: Boolean) {
        subtitlesEnabled.value = enabled
        // The state changes at once, but the write runs later on the IO scope, so a stored read
        // right after may still see the old value.
        scope.launch { save { it[booleanPreferencesKey("subtitles")] = enabled } }
    }
}
