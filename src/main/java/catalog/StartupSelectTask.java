/*
 * A startup step that reads the rows of live_cache in rowid order, parses each JSON text into a
 * LiveStream, and installs the list in IptvRepository. It holds CatalogDatabase.LOCK throughout,
 * the same lock clearCachedChannels takes, so a clear cannot run in the middle of the read. A
 * query or parse error stops at that row and keeps the rows already parsed.
 */
package catalog;

import android.database.Cursor;
import app.channel.IptvRepository;
import app.model.LiveStream;
import db.CatalogDatabase;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;
import state.StartupStep;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Selects the live list saved in catalog.db, so the catalog has channels before the first refresh.
public final class StartupSelectTask extends StartupStep {
    public StartupSelectTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new StartupSelectTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        synchronized (CatalogDatabase.LOCK) {
            ArrayList<LiveStream> list = new ArrayList<>();
            try (Cursor c = CatalogDatabase.helper.getReadableDatabase().rawQuery("SELECT json FROM live_cache ORDER BY rowid", null)) {
                while (c.moveToNext()) {
                    list.add(IptvRepository.INSTANCE.getGson().fromJson(c.getString(0), LiveStream.class));
                }
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
            // An empty result, or a list already cached by something else, leaves IptvRepository
            // unchanged.
            if (!list.isEmpty() && IptvRepository.INSTANCE.getCachedList() == null) {
                IptvRepository.INSTANCE.setCachedList(list);
            }
        }
        return Unit.INSTANCE;
    }
}
