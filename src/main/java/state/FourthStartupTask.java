/*
 * A repeating step: period is REFRESH, 1,200,000 ms, so StartupStep waits one full period before
 * the first refreshCategories call and again between later calls, until cancelled.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Refreshes the categories every 20 minutes.
public final class FourthStartupTask extends StartupStep {
    public FourthStartupTask(int arity, Continuation completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new FourthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return app.channel.StreamRepository.INSTANCE.refreshCategories(this);
    }
}
