/*
 * Reaches the app context and secure preferences through AppGlobals, and keeps network settings
 * and per-key config versions in the settings DataStore. saveNetwork writes the mode, engine and
 * proxy host and port in one edit. loadNetwork reads them back at start and pushes them into
 * AppSettings, StreamEngine and IptvClient.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.briretec.playmax.data.iptv.IptvClient
import engine.StreamEngine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import state.AppGlobals

object SettingsRepository {
    val appCtx: Context
        get() = AppGlobals.appCtx

    val secure: SharedPreferences
        get() = AppGlobals.secure

    fun configVersionKey(configKey: String): Preferences.Key<Int> = intPreferencesKey("config_version_$configKey")

    /**
     * A key with no saved version reads as 0.
     */
    suspend fun storedConfigVersion(configKey: String): Int =
        appCtx.settingsDataStore.data.first()[configVersionKey(configKey)] ?: 0

    suspend fun saveNetwork(port: Int, mode: String, host: String, engine: String) {
        appCtx.settingsDataStore.edit {
            it[intPreferencesKey("proxy_port")] = port
            it[stringPreferencesKey("mode")] = mode
            it[stringPreferencesKey("proxy_host")] = host
            it[stringPreferencesKey("engine")] = engine
        }
    }

    // Reads back what saveNetwork wrote and applies it as ConfigLoader does; run at the start, beside AppSettings.load.
    fun loadNetwork() {
        val prefs = runBlocking { appCtx.settingsDataStore.data.first() }
        prefs[stringPreferencesKey("mode")]?.trim()?.lowercase()?.let {
            // After trimming and lowercasing, any mode other than iptv or hybrid becomes p2p; e.g.
            // " Hybrid " gives hybrid, and "p2p2" gives p2p.
            val mode = if (it != "iptv" && it != "hybrid") "p2p" else it
            AppSettings.mode.value = mode
            StreamEngine.mode = mode
        }
        prefs[stringPreferencesKey("engine")]?.let { StreamEngine.engine = it }
        // The proxy is applied only when a host was stored. A missing port gives 80, and a blank
        // host makes setProxy return to the configured host and port.
        prefs[stringPreferencesKey("proxy_host")]?.let { IptvClient.setProxy(prefs[intPreferencesKey("proxy_port")] ?: 80, it) }
    }
}
