/*
 * A repeating step: after each 1,200,000 ms delay, CacheExpiryCheck.check clears IptvRepository's
 * memory caches once 20 minutes have passed since the last cleanup, and it reloads a saved live
 * list older than 6 hours.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Checks the IPTV caches' age every 20 minutes.
public final class TenthStartupTask extends StartupStep {
    public TenthStartupTask(int arity, Continuation completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new TenthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.channel.CacheExpiryCheck().check(scope, this);
    }
}
