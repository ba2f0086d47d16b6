/*
 * A repeating step: period is REFRESH, 1,200,000 ms, so StartupStep waits one period before the
 * first refreshTags call and again before each later one, until cancelled.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Refreshes the tags every 20 minutes.
public final class FifthStartupTask extends StartupStep {
    public FifthStartupTask(int arity, Continuation completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new FifthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return app.channel.StreamRepository.INSTANCE.refreshTags(this);
    }
}
