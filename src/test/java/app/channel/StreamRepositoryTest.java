/*
 * Tests StreamRepository, HomeRepository, the stream list view model, the store coroutines and the
 * warm-up job against a local HTTP server that serves JSON files from a temp directory. serve
 * writes two live channels with tags and a programme guide, two VOD categories with their titles,
 * and the home hero, rows, playlist, episodes and section files. reset clears the IPTV caches,
 * StreamRepository's static maps and flags, the engine's include and exclude maps, and
 * HomeRepository's private static fields. All of these are process-wide and would otherwise feed
 * the next test.
 */
package app.channel;

import static org.junit.Assert.*;

import app.data.StreamStore;
import app.model.*;
import app.ui.StreamListViewModel;
import com.briretec.playmax.AppStartTest;
import com.sun.net.httpserver.HttpServer;
import engine.StreamEngine;
import java.nio.file.*;
import java.util.*;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;

/** The home data, the stream lists, a category's single load, the store and warm-up, against the IPTV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StreamRepositoryTest {
    Path dir;
    HttpServer server;

    void w(String rel, String s) throws Exception {
        Path p = dir.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.writeString(p, s);
    }

    /**
     * Runs a suspend lambda on the test thread and returns its result or rethrows its failure.
     */
    static Object run(Function2 f) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, f);
    }

    // A suspend call run on Dispatchers.IO, as the home screen's produceState runs it.
    static Object io(Function2 f) throws Exception {
        return BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), f);
    }

    // A coroutine class launched as the app does, with async on the repository's scope; its result.
    static Object async(Function2 block) throws Exception {
        // The block's own result comes back through await; the outer run only blocks until that
        // result is ready.
        return run((s, c) -> BuildersKt.async(StreamRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block).await((Continuation) c));
    }

    /**
     * Loads a category's streams of one type. Category 0 with LIVE gives every channel, as the
     * last live check in failedCategoryLoadsAgainAndRefreshDropsGoneChannels shows.
     */
    static Object load(int category, StreamType type) throws Exception {
        return io((s, c) -> StreamRepository.INSTANCE.loadStreams(category, (Continuation) c, type));
    }

    static String vod(int id, String name) {
        return "{\"chid\":" + id + ",\"name\":{\"init\":\"" + name + "\"},\"logo\":{\"image\":{\"big\":\"http://i/" + id + "\"}},\"sources\":[{\"address\":\"http://v/" + id + "\"}]}";
    }

    static String ch(int id, String name, int tag) {
        return "{\"chid\":" + id + ",\"name\":{\"init\":\"" + name + "\"},\"sources\":[{\"address\":\"http://l/" + id + "\"}],\"tags\":[{\"id\":" + tag + "}]}";
    }

    @Before
    public void serve() throws Exception {
        dir = Files.createTempDirectory("iptv");
        server = iptvserver.IptvServer.start(0, dir.toFile());
        String base = "http://localhost:" + server.getAddress().getPort();
        // vod_tag_url sends the VOD category request to /vod, so vod.json lists the categories and
        // vod/<id>.json holds each category's titles.
        w("config.json", "{\"vod_tag_url\":\"" + base + "/vod\"}");
        w("channels.json", "[" + ch(1, "News One", 3) + "," + ch(2, "Sport Two", 4) + "]");
        // Tags 3 and 4 match the channels' tags, so News One lands in category 3 and Sport Two in
        // category 4.
        w("tags.json", "[{\"group_name\":\"Live\",\"items\":[{\"_id\":3,\"name\":{\"init\":\"News\"}},{\"_id\":4}]}]");
        // The guide for channel 1 becomes News One's EPG text.
        w("epg.json", "[{\"id\":1,\"epg\":[{\"name\":\"Morning news\"}]}]");
        // Category 1000020 is above the 1,000,000 series offset, so its titles come back as
        // SERIES, while category 10's titles come back as MOVIE.
        w("vod.json", "[{\"group_id\":2,\"items\":[{\"_id\":10,\"name\":{\"init\":\"Acao\"}}]},{\"group_id\":3,\"items\":[{\"_id\":1000020,\"name\":{\"init\":\"Drama\"}}]}]");
        w("vod/10.json", "[" + vod(100, "Filme A (2019)") + "," + vod(101, "Filme B") + "]");
        w("vod/1000020.json", "[" + vod(200, "Serie A") + "]");
        w("home/hero.json", vod(100, "Filme A"));
        // There are four rows, one per kind: a category row for 10, a playlist row with only a
        // fallbackTitle and one preItem, an episodes row, and a section row whose title top names
        // home/section/top.json.
        w("home/rows.json", "[{\"title\":\"Acao\",\"kind\":\"CATEGORY\",\"sub\":{\"id\":10}},{\"fallbackTitle\":\"Minha lista\",\"kind\":\"PLAYLIST\",\"preItems\":[" + vod(300, "Pre") + "]},{\"title\":\"Ep\",\"kind\":\"EPISODES\"},{\"title\":\"top\",\"kind\":\"SECTION\"}]");
        w("home/playlist.json", "[" + vod(101, "Filme B") + "]");
        w("home/episodes.json", "[" + vod(201, "Ep 1") + "]");
        w("home/section/top.json", "[" + vod(100, "Filme A") + "," + vod(102, "Filme C") + "]");
        IptvRepository.setBaseUrl(base);
    }

    @After
    public void reset() throws Exception {
        server.stop(0);
        IptvRepository.setBaseUrl("");
        IptvRepository.INSTANCE.getResponseCache().clear();
        IptvRepository.INSTANCE.getCache().clear();
        StreamRepository.streams.clear();
        StreamRepository.categories.clear();
        StreamRepository.loads.clear();
        StreamRepository.loaded.clear();
        StreamRepository.hasStreams = false;
        StreamEngine.INSTANCE.setExcludes(Collections.emptyMap());
        StreamEngine.INSTANCE.setIncludes(Collections.emptyMap());
        // These HomeRepository fields are private and static, so reflection nulls them and nothing
        // loaded here survives into the next test.
        for (String f : new String[]{"rows", "channels", "playlist", "episodes"}) {
            java.lang.reflect.Field x = HomeRepository.class.getDeclaredField(f);
            x.setAccessible(true);
            x.set(null, null);
        }
    }

    /**
     * Returns sorted names, so the checks do not depend on load order; hero items give their title
     * instead.
     */
    static List<String> titles(List items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) out.add(o instanceof Stream ? ((Stream) o).getName() : ((HeroItem) o).getTitle());
        Collections.sort(out);
        return out;
    }

    @Test
    public void homeGetsHeroRowsAndChannels() throws Exception {
        HomeData home = (HomeData) io((s, c) -> HomeRepository.INSTANCE.loadHome(0, (Continuation) c));
        // The hero comes from home/hero.json with its logo and its source URL.
        assertEquals(new HeroItem("100", "Filme A", "http://i/100", "", "http://v/100"), home.hero);
        List<String> rows = new ArrayList<>();
        // Each row prints as its title followed by its sorted item names.
        for (Object r : home.rows) rows.add(((HomeRow) r).title + titles(((HomeRow) r).items));
        // the section leaves out the hero; the playlist row keeps its preItems first
        assertEquals("[Acao[Filme A, Filme B], Minha lista[Filme B, Pre], Ep[Ep 1], top[Filme C]]", rows.toString());
        // The home data also carries every live channel.
        assertEquals("[News One, Sport Two]", titles(home.channels).toString());
        HomeData two = (HomeData) io((s, c) -> HomeRepository.INSTANCE.loadHome(2, (Continuation) c));
        // Passing 2 instead of 0 returns two of the four rows.
        assertEquals(2, two.rows.size());
    }

    @Test(timeout = 30000) // a lock kept after the failure would hang the retry
    public void homeWithoutHeroUsesAMovieAndRetriesRowsAfterAFailure() throws Exception {
        // Writes an empty hero object and moves rows.json out of home/, so the rows request fails.
        w("home/hero.json", "{}");
        Files.move(dir.resolve("home/rows.json"), dir.resolve("rows.json"));
        try {
            io((s, c) -> HomeRepository.INSTANCE.loadHome(0, (Continuation) c));
            fail();
        } catch (Exception e) {
            // The missing rows file surfaces from loadHome as an exception mentioning HTTP 404.
            assertTrue(e.getMessage(), e.getMessage().contains("HTTP 404"));
        }
        Files.move(dir.resolve("rows.json"), dir.resolve("home/rows.json"));
        // With the file back, the same call must succeed, so the failed attempt was not kept as a
        // result.
        HomeData home = (HomeData) io((s, c) -> HomeRepository.INSTANCE.loadHome(0, (Continuation) c));
        // With an empty hero object a movie takes its place; the test checks only that the title
        // is one of the Filme titles.
        assertTrue(home.hero.getTitle(), home.hero.getTitle().startsWith("Filme"));
        assertEquals(4, home.rows.size());
    }

    static List<Stream> shown(StreamType type) throws Exception {
        // Builds the list view model for this type through the factory, and the model fills its
        // streams asynchronously.
        StreamListViewModel vm = (StreamListViewModel) new StreamFilterFactory(1, type).invoke(new B1.b_2());
        // Polls up to 100 times, letting pending work run and sleeping 30 ms each time, until the
        // list is non-empty or the tries run out.
        for (int i = 0; i < 100 && vm.getStreams().getValue().isEmpty(); i++) {
            AppStartTest.idle(10);
            Thread.sleep(30);
        }
        // Every shown stream must have the requested type.
        for (Stream s : vm.getStreams().getValue()) assertEquals(type, s.getType());
        return vm.getStreams().getValue();
    }

    @Test
    public void streamListsFillAndFilterByType() throws Exception {
        // Movies come from category 10, series from 1000020, and live channels from channels.json.
        assertEquals("[Filme A, Filme B]", titles(shown(StreamType.MOVIE)).toString());
        assertEquals("[Serie A]", titles(shown(StreamType.SERIES)).toString());
        assertEquals("[News One, Sport Two]", titles(shown(StreamType.LIVE)).toString());
        // Category 3 holds only News One, and its EPG text is the first programme from epg.json.
        List<Stream> news = (List<Stream>) load(3, StreamType.LIVE);
        assertEquals(1, news.size());
        assertEquals("Morning news", news.get(0).getEpg());
        // a tag without a name takes its group's
        assertEquals("Live", ((Category) StreamRepository.categories.get(4)).getName());
    }

    @Test
    public void excludedStreamsLeftOutUnlessIncluded() throws Exception {
        // Excludes match the lower-cased name filme b and the id 100, so both titles of category
        // 10 drop out.
        StreamEngine.INSTANCE.setExcludes(Map.of("filme b", "", "100", ""));
        assertEquals("[]", titles((List) load(10, StreamType.MOVIE)).toString());
        // Including id 100 overrides its exclude, while Filme B stays out by name.
        StreamEngine.INSTANCE.setIncludes(Map.of("100", ""));
        assertEquals("[Filme A]", titles(shown(StreamType.MOVIE)).toString());
    }

    @Test
    public void categoryLoadsOnceHoweverManyAsk() throws Exception {
        // Five concurrent awaitCategory calls for category 10 are each started with async and
        // collected with awaitAll.
        List<List> five = (List<List>) io((s, c) -> {
            List asks = new ArrayList();
            for (int i = 0; i < 5; i++) asks.add(BuildersKt.async((kotlinx.coroutines.CoroutineScope) s, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (s2, c2) -> StreamRepository.INSTANCE.awaitCategory(10, c2, StreamType.MOVIE)));
            return kotlinx.coroutines.AwaitKt.awaitAll((Collection) asks, (Continuation) c);
        });
        // Each call gets both titles from the single load.
        for (List l : five) assertEquals("[Filme A, Filme B]", titles(l).toString());
        // a later ask after the server changed still gets the one load
        w("vod/10.json", "[" + vod(105, "Novo") + "]");
        // With the response cache cleared, a new fetch would see only Novo; two titles still come
        // back, and loads holds only key 10.
        IptvRepository.INSTANCE.getResponseCache().clear();
        assertEquals(2, ((List) load(10, StreamType.MOVIE)).size());
        assertEquals(Set.of(10), StreamRepository.loads.keySet());
    }

    @Test
    public void failedCategoryLoadsAgainAndRefreshDropsGoneChannels() throws Exception {
        try {
            // Category 49 has no file, so its load fails with HTTP 404.
            load(49, StreamType.MOVIE);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("HTTP 404"));
        }
        w("vod/49.json", "[" + vod(400, "Novo") + "]");
        // Once the file exists, the same category loads, so a failed load is not kept.
        assertEquals("[Novo]", titles((List) load(49, StreamType.MOVIE)).toString());
        w("channels.json", "[" + ch(2, "Sport Two", 4) + "]");
        IptvRepository.INSTANCE.getResponseCache().clear();
        // Channel 1 is gone from channels.json, and after refreshStreams the live list holds only
        // Sport Two.
        io((s, c) -> StreamRepository.INSTANCE.refreshStreams((Continuation) c));
        assertEquals("[Sport Two]", titles((List) load(0, StreamType.LIVE)).toString());
        // The VOD title 400 loaded earlier stays in streams after the channel refresh.
        assertTrue(StreamRepository.streams.containsKey("400"));
    }

    @Test
    public void storeSyncsInAndCleansUp() throws Exception {
        // Loading category 10 writes its streams and categories to the store; the in-memory maps
        // are then emptied.
        load(10, StreamType.MOVIE);
        StreamRepository.streams.clear();
        StreamRepository.categories.clear();
        StreamRepository.hasStreams = false;
        // SyncCoroutine runs on the repository scope and is joined; afterwards the maps and
        // hasStreams must be filled from the store alone.
        run((s, c) -> BuildersKt.launch(StreamRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncCoroutine(2, null)).join((Continuation) c));
        assertTrue(StreamRepository.hasStreams);
        assertEquals("Filme A", ((Stream) StreamRepository.streams.get("100")).getName());
        assertEquals(StreamType.SERIES, ((Category) StreamRepository.categories.get(1000020)).getType());
        // Ages every stored category to saved_at 0.
        db.CatalogDatabase.helper.getWritableDatabase().execSQL("UPDATE stream_store SET saved_at = ? WHERE kind = ?", new Object[]{0, "category"});
        // CleanupCoroutine returns Unit in field a, and it deletes the aged categories while
        // keeping the streams.
        assertEquals(Unit.INSTANCE, ((v4.j_2) async(new CleanupCoroutine(2, null))).a);
        assertEquals(0, StreamStore.getCategories().size());
        assertFalse(StreamStore.getStreams().isEmpty());
    }

    @Test
    public void warmupRunsAndReturnsAFailure() throws Exception {
        // With the database present, the warm-up result's field a is Unit.
        assertSame(Unit.INSTANCE, ((v4.j_2) async(new WarmupJob(2, null))).a);
        db.CatalogDbHelper helper = db.CatalogDatabase.helper;
        // With no database helper, the failure is returned as Result.Failure in field a rather
        // than thrown; the finally restores the helper for later tests.
        db.CatalogDatabase.helper = null;
        try {
            assertTrue(((v4.j_2) async(new WarmupJob(2, null))).a instanceof Result.Failure);
        } finally {
            db.CatalogDatabase.helper = helper;
        }
    }
}
