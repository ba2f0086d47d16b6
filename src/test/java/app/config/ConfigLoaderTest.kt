/*
 * Checks that a config served for this device is fetched, checked and applied to the app's shared
 * settings objects. Each load writes JSON to a file named after the device code and serves it from
 * a ConfigServer that signs with the test's EC key and, by default, encrypts with its AES key. It
 * then stores the URL and both keys in the secure settings, runs FirstStartupTask on
 * AppState.scope and waits for it to finish. Assertions read the process-wide objects
 * (AppSettings, AppColors, StreamEngine, IptvClient) and the stored config version, so reset puts
 * every one of them back after each test. The restart test runs the startup task again with every
 * server stopped to see the values come back from storage.
 */
package app.config

import androidx.compose.ui.graphics.Color
import com.briretec.playmax.data.sports.SportsClient
import com.briretec.playmax.data.tmdb.TmdbClient
import configserver.ConfigServer
import device.DeviceCode
import engine.StreamEngine
import java.io.File
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.NavHandler
import com.briretec.playmax.AppStartTest
import com.briretec.playmax.MainActivity
import com.briretec.playmax.data.iptv.IptvClient
import main.MainContent
import org.robolectric.Robolectric
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppSettings
import prefs.SettingsRepository
import prefs.settingsDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import settings.LayoutMode
import settings.NavStyle
import sources.Source
import state.AppState
import state.FirstStartupTask
import theme.AppColors
import theme.TextScale

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    /**
     * Served config files live here; the directory is created up front because load writes into it
     * before any server starts.
     */
    private val dir = File(RuntimeEnvironment.getApplication().filesDir, "cfg").apply { mkdirs() }
    /**
     * A random 256-bit AES key. load always stores this key in the settings, so serving with any
     * other key gives a mismatch the app has to reject.
     */
    private val aes = ByteArray(32).also { SecureRandom().nextBytes(it) }
    /**
     * EC key pairs on a 256-bit curve; the generator is kept so the first test can make a second,
     * unrelated pair whose signature must fail.
     */
    private val gen = KeyPairGenerator.getInstance("EC").apply { initialize(256) }
    /**
     * By default its private key signs every served config, and its public key is the one the
     * settings hold.
     */
    private val signer = gen.generateKeyPair()
    /**
     * Every started server is kept so reset can stop them all, including the several the first
     * test starts.
     */
    private val servers = ArrayList<ConfigServer>()

    private fun setting(name: String, value: String) = SettingsRepository.secure.edit().putString(name, value).apply()

    // Serves json under the device code from a new stand-in server, points the settings at it and runs
    // the startup task that loads the config, launched on the app's scope as P2pApplication does.
    private fun load(json: String, aesKey: ByteArray? = aes, sign: PrivateKey = signer.private) {
        // Each load overwrites the same file, so a server serves whatever JSON was written last.
        File(dir, DeviceCode.value + ".json").writeText(json)
        // The server gets the AES key to encrypt with (null serves the config unencrypted) and the
        // key to sign with; the string start(0) returns is what config.url is set to.
        val server = ConfigServer(dir, aesKey, sign).also { servers += it }
        setting("config.url", server.start(0))
        // This is always the test's own key, whatever aesKey is. Passing another aesKey therefore
        // serves a config the stored key does not match, which the first test expects to be
        // ignored.
        setting("config.aes.key", Base64.getEncoder().encodeToString(aes))
        setting("config.sig.key", Base64.getEncoder().encodeToString(signer.public.encoded))
        // The task is cast to a suspending block so launch accepts it, and join inside runBlocking
        // waits until the config has been applied before any assertion runs.
        runBlocking { AppState.scope.launch(block = FirstStartupTask(2, null) as suspend CoroutineScope.() -> Unit).join() }
    }

    /**
     * The version the app has saved for this device code, read from the settings repository.
     */
    private fun version() = runBlocking { SettingsRepository.storedConfigVersion(DeviceCode.value) }

    @After
    fun reset() {
        servers.forEach { it.stop() }
        AppSettings.layout = LayoutMode.GRID
        AppSettings.navStyle = NavStyle.SIDEBAR
        AppSettings.message.value = ""
        TextScale.factor.value = 1f
        AppSettings.customTheme = null
        AppSettings.sources.value = emptyList()
        AppSettings.mode.value = "p2p"
        AppSettings.cardSize.value = 100
        AppSettings.uiScale.value = 1f
        AppColors.accent.value = Color(0xFF3D7BFF)
        AppColors.focus.value = Color(0xFF3D7BFF)
        StreamEngine.mode = "p2p"
        StreamEngine.engine = "p2p"
        // Port comes first, then host; the restart test reads them back as localhost:8088.
        IptvClient.setProxy(80, "")
        StreamEngine.aliases = emptyMap()
        StreamEngine.reverseAliases = emptyMap()
        TmdbClient.baseUrl = ""
        SportsClient.setBaseUrl("")
    }

    @Test
    fun appliesServedConfigAndIgnoresOlderWrongKeyAndBadSignature() {
        // Version 5 with the device's own key. Mode "IPTV" comes back lowercased, the bare host
        // gets default name, kind and paths, and the accent colour also becomes the focus colour.
        load("""{"key":"${DeviceCode.value}","version":5,"layout":{"mode":"list"},"colors":{"primary":"#112233",
            "background":"#ffffff","surface":"#000000","accent":"#ff0000"},"sources":[{"host":"a.example.org"}],"mode":"IPTV"}""")
        assertEquals(LayoutMode.LIST, AppSettings.layout)
        val theme = AppSettings.customTheme!!
        // A six-digit colour gets full alpha: #112233 becomes 0xFF112233.
        assertEquals(Color(0xFF112233), theme.primary)
        // onBackground is derived from the white background, giving 0xFF0B0C12; in the rules test
        // a #202020 background gives white instead.
        assertEquals(Color(0xFF0B0C12), theme.onBackground)
        assertEquals(Color(0xFFFF0000), AppColors.accent.value)
        assertEquals(Color(0xFFFF0000), AppColors.focus.value)
        // Host a.example.org alone yields name "a", kind "ap" and the paths /api, /search and
        // /detail.
        assertEquals(listOf(Source("a.example.org", "a", "ap", "/api", "/search", "/detail")), AppSettings.sources.value)
        assertEquals("iptv", AppSettings.mode.value)
        assertEquals("iptv", StreamEngine.mode)
        assertEquals(5, version())

        // The shared tail of the later configs; applying any of them would switch layout to GRID
        // and mode to hybrid.
        val grid = """"layout":{"mode":"grid"},"mode":"hybrid""""
        // Rejected in turn: an older version 3, a foreign key "other", a version 7 signed by a
        // fresh unrelated pair, and one encrypted with a key other than the stored one.
        load("""{"version":3,$grid}""")
        load("""{"key":"other","version":6,$grid}""")
        load("""{"version":7,$grid}""", sign = gen.generateKeyPair().private)
        load("""{"version":7,$grid}""", aesKey = ByteArray(32))
        // None of the four changed anything, and the stored version is still 5.
        assertEquals(LayoutMode.LIST, AppSettings.layout)
        assertEquals("iptv", AppSettings.mode.value)
        assertEquals(5, version())

        // The same version 7, correctly signed and encrypted and with no key field, is applied. A
        // missing key is therefore accepted where a foreign one is not.
        load("""{"version":7,$grid}""")
        assertEquals(LayoutMode.GRID, AppSettings.layout)
        assertEquals("hybrid", AppSettings.mode.value)
        assertEquals(7, version())
    }

    // Colour, source, mode, text and list rules, with a signed config served unencrypted.
    @Test
    fun appliesRulesForColoursSourcesModeAndLists() {
        // Mode " Hybrid " is trimmed and lowercased, the blank host is dropped, and size "lg" with
        // uiScale 1.5 come out as cardSize 124 and uiScale 1.3.
        load("""{"colors":{"primary":"#112233","background":"#202020","surface":"#000000","accent":"#80ff0000"},
            "sources":[{"host":" "},{"host":"b.example.org","name":"B","kind":"x","apiPath":"/v2"}],"mode":" Hybrid ",
            "text":{"size":"lg","uiScale":1.5},"lists":{"aliases":"a=b, c=b; d"}}""", aesKey = null)
        assertEquals(Color.White, AppSettings.customTheme!!.onBackground)
        // An eight-digit colour is read alpha first: #80ff0000 gives 0x80FF0000.
        assertEquals(Color(0x80FF0000), AppColors.accent.value)
        // Fields a source gives (name, kind, apiPath) are kept, and the ones it leaves out take
        // the defaults /search and /detail.
        val kept = listOf(Source("b.example.org", "B", "x", "/v2", "/search", "/detail"))
        assertEquals(kept, AppSettings.sources.value)
        assertEquals("hybrid", AppSettings.mode.value)
        // The mode is also written to the settings DataStore under "mode".
        assertEquals("hybrid", runBlocking { SettingsRepository.appCtx.settingsDataStore.data.first() }[stringPreferencesKey("mode")])
        assertEquals(124, AppSettings.cardSize.value)
        assertEquals(1.3f, AppSettings.uiScale.value)
        // Entries split on commas and semicolons and are trimmed; "d" has no "=", so it maps to an
        // empty string.
        assertEquals(mapOf("a" to "b", "c" to "b", "d" to ""), StreamEngine.aliases)
        // The reverse map goes from value to key, and the later entry wins: a=b then c=b leaves b
        // mapped to c, and d's empty value maps back to d.
        assertEquals(mapOf("b" to "c", "" to "d"), StreamEngine.reverseAliases)

        // A bad colour (#zz0000) drops the custom theme, and a list with only a blank host keeps
        // the previous sources. An unknown mode falls back to p2p, and with no text or lists
        // settings, cardSize and the aliases return to their defaults.
        load("""{"colors":{"primary":"#112233","background":"#zz0000"},"sources":[{"host":""}],"mode":"other"}""")
        assertNull(AppSettings.customTheme)
        assertEquals(kept, AppSettings.sources.value)
        assertEquals("p2p", AppSettings.mode.value)
        assertEquals(100, AppSettings.cardSize.value)
        assertEquals(emptyMap<String, String>(), StreamEngine.aliases)
    }

    // Home after a served config: background, text size, message, nav bar above the content; at the next start
    // with no server, the saved settings are read back.
    @Test
    fun servedConfigChangesHomeAndHoldsAfterRestart() {
        load("""{"ui":{"navStyle":"top"},"colors":{"primary":"#112233","background":"#ffffff","surface":"#dddddd"},
            "text":{"fontSize":33},"message":"Aviso","mode":" Hybrid ","engine":"hls","proxy":{"host":"localhost","port":8088}}""")
        // The activity is built after the config is loaded, so the home screen draws with it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // NavHandler kind 1, invoked with true, moves on from splash.
        NavHandler(((activity as b.l_2).onBack as MainContent).navigator, 1).invoke(true)
        AppStartTest.idle(300)
        // The tree is walked by position: the root carries the background, and in the column the
        // first child holds the bar and the second holds the message.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        assertEquals(0xFFFFFFFF.toInt(), (root.background as ColorDrawable).color)
        val column = (root.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val bar = (column.getChildAt(0) as ViewGroup).getChildAt(0) as LinearLayout
        // navStyle top lays the bar out horizontally above the content.
        assertEquals(LinearLayout.HORIZONTAL, bar.orientation)
        val message = ((column.getChildAt(1) as ViewGroup).getChildAt(1) as TextView)
        assertEquals("Aviso", message.text)
        // fontSize 33 gives a 24 px message, drawn in 0xFF0B0C12 on the white background.
        assertEquals(24f, message.textSize)
        assertEquals(0xFF0B0C12.toInt(), message.currentTextColor)

        // Simulates the next start: stop the servers, clear the in-memory values the config set,
        // and point config.url at an address none of them uses, so the startup task can only read
        // back what was saved.
        servers.forEach { it.stop() }
        AppSettings.navStyle = NavStyle.SIDEBAR
        AppSettings.customTheme = null
        AppSettings.mode.value = "p2p"
        StreamEngine.mode = "p2p"
        StreamEngine.engine = "p2p"
        IptvClient.setProxy(80, "")
        setting("config.url", "http://127.0.0.1:9")
        runBlocking { AppState.scope.launch(block = FirstStartupTask(2, null) as suspend CoroutineScope.() -> Unit).join() }
        // Each value matches the served config again, so navStyle, theme, mode, engine and proxy
        // were all persisted.
        assertEquals(NavStyle.TOP, AppSettings.navStyle)
        assertEquals(Color.White, AppSettings.customTheme!!.background)
        assertEquals("hybrid", StreamEngine.mode)
        assertEquals("hybrid", AppSettings.mode.value)
        assertEquals("hls", StreamEngine.engine)
        assertEquals("localhost:8088", IptvClient.host + ":" + IptvClient.port)
    }
}
