package state;

import kotlinx.coroutines.CoroutineScope;
import z4.d_2;

// Fills the IPTV live list unless already cached.
public final class EleventhStartupTask extends StartupStep {
    public EleventhStartupTask(int arity, d_2 completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(d_2 completion) {
        return new EleventhStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.channel.CacheRefresher().refresh(scope, this);
    }
}
