/*
 * Each test runs an IPTV loader against a local HTTP server that serves JSON files written into a
 * fresh temp directory. It then checks the returned models, the repository's in-memory caches and
 * the catalog database rows. start writes a shared config and channel list and points
 * IptvRepository at the server. Later steps rewrite files, switch the panel client or the source
 * mode, and clear the response cache where an earlier fetch must not be reused. stop resets every
 * singleton field the tests touch, so no state carries into the next test.
 */
package app.channel;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import app.model.*;
import com.briretec.playmax.data.iptv.IptvClient;
import com.sun.net.httpserver.HttpServer;
import java.nio.file.*;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IPTV catalog's loaders and cache checks against the stand-in server (stubs/iptvserver). */
@RunWith(RobolectricTestRunner.class)
public class IptvCatalogTest {
    private static final IptvRepository R = IptvRepository.INSTANCE;
    private Path dir;
    private HttpServer server;
    private String base;

    /**
     * Writes json at a path relative to the served directory, creating the folders first, so a
     * nested name such as panel/series/12.json works. A file written mid-test is read by the next
     * request that is not answered from the response cache.
     */
    private void w(String rel, String json) throws Exception {
        Path p = dir.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.writeString(p, json);
    }

    /**
     * Blocks the test thread until the suspend lambda returns and rethrows its failure; this is
     * how assertThrows sees the loader's IllegalStateException.
     */
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> f) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, f);
    }

    /**
     * Reads a single number, such as a COUNT(*), from the catalog database the loaders write to.
     */
    private static long rows(String sql) {
        return DatabaseUtils.longForQuery(db.CatalogDatabase.helper.getReadableDatabase(), sql, null);
    }

    @Before
    public void start() throws Exception {
        dir = Files.createTempDirectory("iptv");
        // The server starts on port 0 and the port is read back through getAddress, so base holds
        // whatever port was bound.
        server = iptvserver.IptvServer.start(0, dir.toFile());
        base = "http://localhost:" + server.getAddress().getPort();
        // pinned_categories makes category 12's titles pinned. hybrid_urls maps channel 5 to panel
        // stream 905, which is used once hybrid mode is on.
        w("config.json", "{\"vod_tag_url\":\"" + base + "/tags\",\"pinned_categories\":[12],\"hybrid_urls\":{\"5\":\"905\"}}");
        // The list has four entries: channel 5 with an empty source before a real one and a padded
        // subtitle, channel 6 with subtitle "[]", channel 7 with only a blank address, and one
        // entry with no chid.
        w("channels.json", "[{\"chid\":5,\"name\":{\"init\":\"Um\"},\"sources\":[{\"address\":\"\"},{\"address\":\"http://a/1\",\"subTitle\":\" pt \"}],"
                + "\"tags\":[{\"id\":3,\"name\":{\"init\":\"News\"}}]},{\"chid\":6,\"sources\":[{\"address\":\"http://a/2\",\"subTitle\":\"[]\"}]},"
                + "{\"chid\":7,\"sources\":[{\"address\":\" \"}]},{\"sources\":[{\"address\":\"http://a/0\"}]}]");
        IptvRepository.setBaseUrl(base);
    }

    @After
    public void stop() {
        server.stop(0);
        IptvRepository.setBaseUrl("");
        R.getResponseCache().clear();
        R.getCache().clear();
        R.getLiveCache().clear();
        R.setCachedList(null);
        R.setCachedMap(null);
        R.setLastCleanup(0);
        engine.StreamEngine.INSTANCE.setMode("p2p");
        IptvClient.configure(80, "");
        catalog.CatalogRepository.sourceMode = "";
    }

    @Test
    public void liveListLoadsNumberedAndCached() throws Exception {
        List<LiveStream> live = run((s, c) -> new LiveStreamLoader().load(s, c));
        // The chid-less entry is dropped, while channel 7 stays as the third item, without a URL.
        assertEquals(3, live.size());
        LiveStream one = live.get(0);
        // Numbers follow list order, starting from 1.
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(one.getNumber(), live.get(1).getNumber(), live.get(2).getNumber()));
        // The empty address is dropped, and " pt " is trimmed and upper-cased to PT.
        assertEquals(Collections.singletonList(new LiveSource("http://a/1", "PT")), one.getSources());
        assertEquals("http://a/1", one.getUrl());
        assertEquals("News", one.getCategory());
        // Channel 6 has no tags, so it gets the category Outros; its subtitle "[]" becomes AUTO.
        assertEquals("Outros", live.get(1).getCategory());
        assertEquals("AUTO", live.get(1).getSources().get(0).getSubTitle());
        assertNull(live.get(2).getUrl());
        // There is no hybrid link before hybrid mode is set.
        assertNull(one.getHybridUrl());
        // The live cache is keyed by the chid as a string.
        assertEquals(one, R.getLiveCache().get("5"));
        assertEquals(3, rows("SELECT COUNT(*) FROM live_cache"));
        // Loading records the refresh time, which here falls within the last minute.
        assertTrue(CacheStore.INSTANCE.lastRefresh() > System.currentTimeMillis() - 60000);

        // hybrid mode with a panel host: a mapped channel gets the panel's .ts link, others none
        engine.StreamEngine.INSTANCE.setMode("hybrid");
        // Points the panel client at the same server.
        IptvClient.configure(server.getAddress().getPort(), "localhost");
        live = run((s, c) -> new LiveStreamLoader().load(s, c));
        // Channel 5 maps to 905, which gives base/live/905.ts; channel 6 has no mapping.
        assertEquals(base + "/live/905.ts", live.get(0).getHybridUrl());
        assertNull(live.get(1).getHybridUrl());

        // panel mode: the panel's own list, numbered; a null name takes the loader's default
        w("panel/live.json", "[{\"chid\":9,\"name\":null}]");
        catalog.CatalogRepository.sourceMode = "panel";
        live = run((s, c) -> new LiveStreamLoader().load(s, c));
        assertEquals("9", live.get(0).getId());
        assertEquals(1, live.get(0).getNumber());
        // A null name gets Canal, and the id is the chid as text.
        assertEquals("Canal", live.get(0).getName());
    }

    @Test
    public void vodCategoriesLoadSorted() throws Exception {
        // Group B has no group_id and the third Filmes item has no _id; the expected result below
        // contains neither.
        w("tags.json", "[{\"group_name\":\"Filmes\",\"group_id\":2,\"items\":[{\"_id\":12,\"name\":{\"init\":\"Acao\"}},{\"_id\":7},{\"name\":{\"init\":\"x\"}}]},"
                + "{\"group_name\":\"A\",\"group_id\":1},{\"group_name\":\"B\"}]");
        List<CategoryGroup> groups = run((s, c) -> new VodCategoryLoader().load(c));
        // Groups come sorted by id, A=1 before Filmes=2, and so do items, 7 before 12. Group A
        // keeps an empty item list. Item 7 has no name, so it takes its group's name Filmes.
        assertEquals(Arrays.asList(new CategoryGroup(1, "A", List.of()),
                new CategoryGroup(2, "Filmes", Arrays.asList(new CategoryItem(7, "Filmes"), new CategoryItem(12, "Acao")))), groups);

        // Panel tags use flat id and name fields.
        w("panel/tags.json", "[{\"id\":1,\"name\":\"G\",\"items\":[{\"id\":3,\"name\":\"c\"}]}]");
        IptvClient.configure(server.getAddress().getPort(), "localhost");
        catalog.CatalogRepository.sourceMode = "panel";
        groups = run((s, c) -> new VodCategoryLoader().load(c));
        assertEquals(List.of(new CategoryGroup(1, "G", List.of(new CategoryItem(3, "c")))), groups);

        // no vod_tag_url outside panel mode: an error, not an empty list
        catalog.CatalogRepository.sourceMode = "";
        w("config.json", "{}");
        // The earlier load cached the config, and clearing the response cache makes the loader
        // read the new empty config.
        R.getResponseCache().clear();
        assertThrows(IllegalStateException.class, () -> run((s, c) -> new VodCategoryLoader().load(c)));
    }

    @Test
    public void categoryTitlesLoadAndAreCached() throws Exception {
        // Title 100 has a year in its name, a padded description and three sources, one of them
        // empty. It is followed by an entry with no chid.
        w("tags/12.json", "[{\"chid\":100,\"name\":{\"init\":\"Filme X (2019)\"},\"description\":\" d \",\"sources\":["
                + "{\"address\":\"http://v/1\",\"rating\":7.5,\"subTitle\":\"S01E04\"},{\"address\":\"\"},{\"address\":\"http://v/2\"}]},{\"name\":{\"init\":\"x\"}}]");
        List<Movie> movies = run((s, c) -> new CategoryStreamLoader(12, StreamType.MOVIE).load(s, c));
        // The chid-less entry is dropped.
        assertEquals(1, movies.size());
        Movie m = movies.get(0);
        // The trailing (2019) is split off into the year.
        assertEquals("Filme X", m.getTitle());
        assertEquals(Integer.valueOf(2019), m.getYear());
        assertEquals("d", m.getDescription());
        assertEquals(7.5, m.getRating(), 0);
        assertEquals("http://v/1", m.getUrl());
        assertEquals(Arrays.asList(new Episode("http://v/1", 1, 4), new Episode("http://v/2", 0, 2)), m.getEpisodes());
        // The title is pinned because the config lists 12.
        assertTrue(m.getPinned());
        assertEquals(m, R.getCache().get("100"));
        // There is one row for the single title in category 12.
        assertEquals(1, rows("SELECT COUNT(*) FROM vod_cache WHERE category_id = 12"));

        // panel mode: series ids carry a 1,000,000 offset the panel does not; pins come from the category
        w("panel/series/12.json", "[{\"id\":\"s1\",\"title\":\"Serie\",\"episodes\":[{\"url\":\"http://p/1\",\"number\":1}]}]");
        w("panel/vod/12.json", "[{\"id\":\"v1\",\"title\":\"V\"}]");
        IptvClient.configure(server.getAddress().getPort(), "localhost");
        catalog.CatalogRepository.sourceMode = "panel";
        // Category 1000012 is read from panel/series/12.json.
        List<Movie> series = run((s, c) -> new CategoryStreamLoader(1000012, StreamType.SERIES).load(s, c));
        assertEquals("s1", series.get(0).getId());
        assertEquals(StreamType.SERIES, series.get(0).getType());
        // pinned_categories lists 12, not 1000012, so this series stays unpinned, while the movies
        // of category 12 below are pinned.
        assertFalse(series.get(0).getPinned());
        // The row is stored under the offset id 1000012.
        assertEquals(1, rows("SELECT COUNT(*) FROM vod_cache WHERE category_id = 1000012"));
        List<Movie> vod = run((s, c) -> new CategoryStreamLoader(12, StreamType.MOVIE).load(s, c));
        assertEquals("v1", vod.get(0).getId());
        assertTrue(vod.get(0).getPinned());
    }

    @Test
    public void channelLinksLoad() throws Exception {
        Map<String, String> links = run((s, c) -> new ChannelLinkLoader().load(c));
        // Only chids with a non-blank address appear: channel 7 has none, and the last entry has
        // no chid.
        assertEquals(Map.of("5", "http://a/1", "6", "http://a/2"), links);
    }

    @Test
    public void expiryCheckClearsAndRefreshesByItsTimes() throws Exception {
        run((s, c) -> new LiveStreamLoader().load(s, c));
        List<LiveStream> list = List.of();
        Map<String, String> map = Map.of();
        R.setCachedList(list);
        R.setCachedMap(map);
        // The last cleanup was one minute ago, well inside 20 minutes, so the check leaves both
        // caches as the same objects.
        R.setLastCleanup(System.currentTimeMillis() - 60000);
        run((s, c) -> new CacheExpiryCheck().check(s, c));
        assertSame(list, R.getCachedList());
        assertSame(map, R.getCachedMap());

        // 20 minutes since the last cleanup: memory caches dropped; the saved list is fresh, so no reload
        R.setLastCleanup(System.currentTimeMillis() - 1200001L - 1000);
        run((s, c) -> new CacheExpiryCheck().check(s, c));
        assertNull(R.getCachedList());
        assertNull(R.getCachedMap());
        assertTrue(R.getResponseCache().isEmpty());
        // The cleanup time is reset to now, so the check below does not clean up again; its reload
        // comes from the saved list's age alone.
        assertTrue(R.getLastCleanup() > System.currentTimeMillis() - 60000);

        // saved list older than 6 hours: forced reload, past the response cache
        w("channels.json", "[{\"chid\":8,\"sources\":[{\"address\":\"http://a/8\"}]}]");
        // A stale "[]" response for /channels is placed in the cache, so only a fetch that skips
        // the response cache can see channel 8.
        R.getResponseCache().put(base + "/channels", "[]");
        // Marks the saved live list as 21,601,001 ms old, just past 6 hours.
        db.CatalogDatabase.helper.getWritableDatabase().execSQL("UPDATE live_cache SET saved_at = ?",
                new Object[]{System.currentTimeMillis() - 21600001L - 1000});
        run((s, c) -> new CacheExpiryCheck().check(s, c));
        assertEquals(1, R.getCachedList().size());
        assertEquals(Map.of("8", "http://a/8"), R.getCachedMap());

        // the startup refresher does not force: a cached list is kept
        w("channels.json", "[]");
        R.getResponseCache().clear();
        // The response cache is empty, so any fetch would read the empty list; a size of 1
        // afterwards shows no fetch happened.
        run((s, c) -> new CacheRefresher().refresh(s, c));
        assertEquals(1, R.getCachedList().size());
    }
}
