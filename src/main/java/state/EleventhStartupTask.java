/*
 * A run-once step, as period stays 0: step passes the task's scope and this task as continuation
 * to CacheRefresher.refresh, which keeps an in-memory list that is already present.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Fills the IPTV live list unless already cached.
public final class EleventhStartupTask extends StartupStep {
    public EleventhStartupTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new EleventhStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.channel.CacheRefresher().refresh(scope, this);
    }
}
