package catalog;

import android.database.Cursor;
import app.channel.IptvRepository;
import app.model.LiveStream;
import db.CatalogDatabase;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;
import state.StartupStep;
import z4.d_2;

// Selects the live list saved in catalog.db, so the catalog has channels before the first refresh.
public final class StartupSelectTask extends StartupStep {
    public StartupSelectTask(int arity, d_2 completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(d_2 completion) {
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
                a5.H.j(error);
            }
            if (!list.isEmpty() && IptvRepository.INSTANCE.getCachedList() == null) {
                IptvRepository.INSTANCE.setCachedList(list);
            }
        }
        return v4.o_2.a;
    }
}
