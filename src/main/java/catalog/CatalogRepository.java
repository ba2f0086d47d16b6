/*
 * Holds catalog-wide state in static fields and one IO scope built on a SupervisorJob, so one
 * failing child job doesn't cancel the others. clearCachedChannels empties each cache layer under
 * CatalogDatabase.LOCK: the repository's list and live cache, the Catalog's channel map and IPTV
 * sources, and the live_cache table.
 */
package catalog;

import app.channel.IptvRepository;
import db.CatalogDatabase;
import db.CatalogDbHelper;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

// The chosen catalog source, the saved base list, and the cached channels (in memory and in catalog.db).
public final class CatalogRepository {
    public static final CatalogRepository INSTANCE = new CatalogRepository();
    public static volatile String sourceMode = "";
    public static volatile String baseList = "";
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    public static volatile Object startupSelectJob;

    public static void clearCachedChannels() {
        synchronized (CatalogDatabase.LOCK) {
            IptvRepository.INSTANCE.setCachedList(null);
            IptvRepository.INSTANCE.getLiveCache().clear();
            app.channel.Catalog.channelsById.clear();
            app.channel.Catalog.iptvSources = new java.util.ArrayList<>();
            CatalogDbHelper helper = CatalogDatabase.helper;
            if (helper != null) {
                // With no helper, only the in-memory caches are cleared.
                helper.getWritableDatabase().delete("live_cache", null, null);
            }
        }
    }
}
