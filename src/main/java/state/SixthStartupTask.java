/*
 * A repeating step: period is REFRESH, 1,200,000 ms, so StartupStep delays one period before the
 * first refreshEpg call and again before every later call, until cancelled.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Refreshes the programme guide every 20 minutes.
public final class SixthStartupTask extends StartupStep {
    public SixthStartupTask(int arity, Continuation completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new SixthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return app.channel.StreamRepository.INSTANCE.refreshEpg(this);
    }
}
