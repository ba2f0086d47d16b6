/*
 * Exercises PlayerViewModel inside the running app. Streams and titles are put into
 * IptvRepository's caches, the route is opened through the app's navigator, and the test waits on
 * the model's state while a local HTTP server answers the URLs it fetches. /ok returns 1000 bytes
 * and /stall answers only after two seconds; any other path has no context, so the server answers
 * 404, which drives the retry and fallback cases. open builds the activity once per test, vm and
 * st read the model from the current back stack entry, until polls a condition, and click presses
 * a Button by its text.
 */
package app.player;

import static com.briretec.playmax.AppStartTest.idle;
import static com.briretec.playmax.AppStartTest.screen;
import static org.junit.Assert.*;

import A0.M0_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.channel.Catalog;
import app.channel.IptvRepository;
import app.model.LiveSource;
import app.model.LiveStream;
import app.model.Movie;
import app.model.StreamType;
import com.briretec.playmax.MainActivity;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import main.MainContent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player from its routes, in the running app: a local server stands for the streams the engine fetches. */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewModelTest {
    static HttpServer server;
    static String base;
    O2.I nav;
    M0_2 root;

    @BeforeClass public static void up() throws Exception {
        // Port 0 takes a free port and backlog 0 the system default; the chosen port is read back
        // into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The declared length equals the 1000 bytes written.
        server.createContext("/ok", ex -> { ex.sendResponseHeaders(200, 1000); ex.getResponseBody().write(new byte[1000]); ex.close(); });
        server.createContext("/stall", ex -> {
            try { Thread.sleep(2000); } catch (InterruptedException e) { }
            // A zero length means a chunked reply, closed with no body after the two-second delay.
            ex.sendResponseHeaders(200, 0);
            ex.close();
        });
        server.start();
        base = "127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass public static void down() { server.stop(0); }

    @After public void reset() {
        // Puts back the overlay flag and empties every catalog and cache the helpers fill.
        prefs.AppSettings.INSTANCE.getDebugOverlay().setValue(false);
        Catalog.channelsById.clear();
        Catalog.iptvStreams = new ConcurrentHashMap<>();
        IptvRepository.INSTANCE.getLiveCache().clear();
        IptvRepository.INSTANCE.getCache().clear();
        IptvRepository.INSTANCE.setCachedMap(null);
    }

    static void live(String id, int number, String url, String backup, LiveSource... sources) {
        // The name is Canal plus the id; between callers only the id, url, sources, backup and
        // number vary.
        IptvRepository.INSTANCE.getLiveCache().put(id, new LiveStream(id, "Canal " + id, null, url, "", false, Arrays.asList(sources), 0, 0, backup, number));
    }

    static void title(String id, String name, String url, StreamType type, app.model.Episode... eps) {
        // The type is what separates m2 from m3 in the fallback test.
        IptvRepository.INSTANCE.getCache().put(id, new Movie(id, name, null, "", null, url, 0, type, Arrays.asList(eps), 0, false));
    }

    /** Starts the app, then opens the route through the app's own navigator; the route's model. */
    PlayerViewModel open(String route) throws Exception {
        // JUnit creates a new instance for each test, so each test builds its own activity on its
        // first open; later opens reuse the navigator.
        if (nav == null) {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            root = (M0_2) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
            // The content field is private, so it is read by reflection; its lambda is the
            // MainContent holding the navigator.
            Field f = M0_2.class.getDeclaredField("content");
            f.setAccessible(true);
            nav = ((MainContent) ((X.a) f.get(root)).lambda).navigator;
        }
        nav.navigate(route, null);
        idle(100);
        return vm();
    }

    /**
     * The model is looked up under "player" in the current back stack entry's store, so it changes
     * whenever another route is opened.
     */
    PlayerViewModel vm() { return (PlayerViewModel) nav.current().store.get("player"); }

    PlayerUiState st() { return (PlayerUiState) vm().uiState.getValue(); }

    void until(BooleanSupplier c) throws Exception {
        // Runs up to 300 rounds of idle(100) plus 10 ms of real sleep, which gives the server
        // threads wall-clock time. On failure the message carries the screen text, stream URL and
        // error code.
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(10);
        }
        assertTrue(screen(root) + st().streamUrl + " " + st().errorCode, c.getAsBoolean());
    }

    void untilUrl(String url) throws Exception { until(() -> url.equals(st().streamUrl)); }

    void click(String label) {
        assertTrue(label, click(root, label));
        idle(100);
    }

    static boolean click(View v, String label) {
        // Only Buttons count, and the first matching one in depth-first order is clicked.
        if (v instanceof Button && label.contentEquals(((Button) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    @Test public void channelPlaysThroughEngineVariantsAndMovesToNextAndPrevious() throws Exception {
        live("1", 1, null, null, new LiveSource("p2p://" + base + "/ok", "HD"), new LiveSource("http://" + base + "/sd", "SD"));
        live("2", 2, "https://" + base + "/two", null);
        open("player/live/1?ep=0");
        untilUrl("http://" + base + "/ok");
        // downloadRate is at least 0 while the engine reports, and -1 on the https channel.
        until(() -> vm().downloadRate >= 0);
        // The title line is number · name.
        assertTrue(screen(root), screen(root).contains("1 · Canal 1"));
        click("SD");
        untilUrl("http://" + base + "/sd");
        click("Anterior"); // the first channel has none before it
        assertEquals("1", vm().currentId);
        click("Próximo");
        assertEquals("2", vm().currentId);
        untilUrl("https://" + base + "/two");
        assertEquals(-1f, vm().downloadRate, 0);
        click("Próximo"); // nor the last one after it
        assertEquals("2", vm().currentId);
        click("Anterior");
        assertEquals("1", vm().currentId);
        untilUrl("http://" + base + "/ok"); // variant choice reset to the first
    }

    @Test public void titlePlaysAndEpisodesMove() throws Exception {
        // The series has no URL of its own, so playback starts with episode 1. channelIndex is the
        // episode index here and stays between 0 and 1 at both ends.
        title("s1", "Serie", null, StreamType.SERIES, new app.model.Episode("p2p://" + base + "/ok", 1, 1), new app.model.Episode("http://" + base + "/e2", 1, 2));
        open("movie/s1");
        untilUrl("http://" + base + "/ok");
        assertEquals("Serie · Ep. 1", st().title);
        click("Anterior");
        assertEquals(0, vm().channelIndex);
        click("Próximo");
        assertEquals(1, vm().channelIndex);
        untilUrl("http://" + base + "/e2");
        assertEquals("Serie · Ep. 2", st().title);
        click("Próximo");
        assertEquals(1, vm().channelIndex);
        click("Anterior");
        assertEquals(0, vm().channelIndex);
        untilUrl("http://" + base + "/ok");
    }

    @Test public void aClosedPlayerLeavesTheNextOnesEngine() throws Exception {
        live("1", 1, "p2p://" + base + "/ok", null);
        open("player/live/1?ep=0");
        click("Voltar");
        open("player/live/1?ep=0");
        // After a long idle the engine is still attached to the new model with a session, so
        // closing the first player did not release what the second uses.
        idle(16000);
        assertTrue(engine.LiveEngine.INSTANCE.isAttachedTo(vm()));
        assertNotNull(engine.LiveEngine.getSession());
    }

    @Test public void closedPlayersLeaveNoStatsListener() throws Exception {
        title("m1", "Filme", "p2p://" + base + "/ok", StreamType.MOVIE);
        live("1", 1, "p2p://" + base + "/ok", null);
        open("movie/m1");
        click("Voltar");
        // Closing the movie player clears the P2pEngine listener at once; the LiveEngine one is
        // checked after a long idle.
        assertNull(engine.P2pEngine.statsListener);
        open("player/live/1?ep=0");
        click("Voltar");
        idle(16000);
        assertNull(engine.LiveEngine.statsListener);
    }

    @Test public void rateOverlayFollowsTheEngineUntilAnHttpVariant() throws Exception {
        live("1", 1, null, null, new LiveSource("p2p://" + base + "/ok", "HD"), new LiveSource("http://" + base + "/sd", "SD"));
        prefs.AppSettings.INSTANCE.getDebugOverlay().setValue(true);
        open("player/live/1?ep=0");
        until(() -> vm().downloadRate >= 0);
        // The listener is fed the engine's JSON directly; download_rate 700 shows as Taxa — 700
        // kB/s.
        engine.LiveEngine.statsListener.invoke("{\"download_rate\": 700}");
        idle(100);
        assertTrue(screen(root), screen(root).contains("Taxa — 700 kB/s"));
        click("SD");
        // Switching to the http SD variant removes the rate line.
        assertFalse(screen(root), screen(root).contains("Taxa"));
    }

    @Test public void failingEpisodeFallsBackToTheSameEpisodeOfTheCopy() throws Exception {
        title("s1", "Serie", null, StreamType.SERIES, new app.model.Episode("p2p://" + base + "/missing", 1, 3));
        // The copy is matched by name regardless of case (Serie and serie), and its episode with
        // the same numbers is played: /c3, not the copy's own /c1 nor its first episode.
        title("s2", "serie", "http://" + base + "/c1", StreamType.SERIES, new app.model.Episode("http://" + base + "/c1", 1, 1), new app.model.Episode("http://" + base + "/c3", 1, 3));
        open("player/series/s1?ep=0");
        untilUrl("http://" + base + "/c3");
    }

    @Test public void failingSourcesFallBackToBackupIptvAndVod() throws Exception {
        live("3", 3, "p2p://" + base + "/missing", "http://" + base + "/backup");
        live("4", 4, "p2p://" + base + "/missing", null);
        // Channel 4 has no backup, so its IPTV URL comes from the cached map by id.
        IptvRepository.INSTANCE.setCachedMap(Collections.singletonMap("4", "http://" + base + "/iptv4"));
        title("m1", "Filme", "p2p://" + base + "/missing", StreamType.MOVIE);
        title("m2", "filme", "http://" + base + "/vod", StreamType.MOVIE);
        // m3 shares m1's name but is a series, so the movie falls back to m2 and its /vod URL.
        title("m3", "Filme", "http://" + base + "/series", StreamType.SERIES);
        open("player/live/3?ep=0");
        untilUrl("http://" + base + "/backup");
        open("player/live/4?ep=0");
        untilUrl("http://" + base + "/iptv4");
        open("movie/m1");
        untilUrl("http://" + base + "/vod");
        // Falling back leaves no retry counted.
        assertEquals(0, vm().retryCount);
    }

    @Test public void favouriteTogglesAndReloadRestarts() throws Exception {
        live("1", 1, "p2p://" + base + "/ok", null);
        open("player/live/1?ep=0");
        untilUrl("http://" + base + "/ok");
        click("☆ Favorito");
        assertTrue(favorites.FavoritesStore.isFavorite("1"));
        assertTrue(screen(root), screen(root).contains("1 · Canal 1 ★"));
        click("★ Favorito");
        assertFalse(favorites.FavoritesStore.isFavorite("1"));
        assertFalse(st().favorite);
        int key = st().reloadKey;
        click("Recarregar");
        // Recarregar raises reloadKey by exactly one, and the same URL is loaded again.
        assertEquals(key + 1, st().reloadKey);
        untilUrl("http://" + base + "/ok");
        // Losing and then regaining the network reloads once more, raising reloadKey to key + 2.
        vm().networkCallback.onLost(null);
        vm().networkCallback.onAvailable(null);
        until(() -> st().reloadKey == key + 2);
        untilUrl("http://" + base + "/ok");
    }

    @Test public void engineErrorIsRetriedFourTimesAndAStalledEngineTimesOut() throws Exception {
        live("5", 5, "p2p://" + base + "/missing", null);
        live("6", 6, "p2p://" + base + "/stall", "http://" + base + "/b6");
        PlayerViewModel vm = open("player/live/5?ep=0");
        until(() -> st().errorCode != null);
        // The 404 from /missing surfaces as errorCode after 4 retries, and the code appears in the
        // on-screen message.
        assertEquals(Integer.valueOf(404), st().errorCode);
        assertEquals(4, vm.retryCount);
        assertTrue(screen(root), screen(root).contains("Falha na reprodução (404)"));
        click("Recarregar"); // a fresh cycle
        assertNull(st().errorCode);
        // The reload clears the error and starts counting again; a retry may already have run,
        // hence below 2 rather than 0.
        assertTrue(vm.retryCount < 2);
        until(() -> vm.retryCount == 4 && st().errorCode != null);
        open("player/live/6?ep=0");
        idle(9100); // no answer within 9 s (a backup exists): the backup
        // /stall gives no answer in time, so channel 6 moves to its backup /b6.
        untilUrl("http://" + base + "/b6");
    }
}
