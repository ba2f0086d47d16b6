/*
 * Keeps one DataStore per settings file path in a shared map, guarded by its own lock, so every
 * Context reaches the same instance; DataStore allows only one active instance per file.
 */
package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

private val stores = HashMap<String, DataStore<Preferences>>()

// The app's settings DataStore, one per file (files/datastore/settings.preferences_pb).
val Context.settingsDataStore: DataStore<Preferences>
    get() {
        val file = File(filesDir, "datastore/settings.preferences_pb")
        return synchronized(stores) {
            stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
        }
    }
