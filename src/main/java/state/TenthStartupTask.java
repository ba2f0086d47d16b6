package state;

import kotlinx.coroutines.CoroutineScope;
import z4.d_2;

// Checks the IPTV caches' age every 20 minutes.
public final class TenthStartupTask extends StartupStep {
    public TenthStartupTask(int arity, d_2 completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(d_2 completion) {
        return new TenthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.channel.CacheExpiryCheck().check(scope, this);
    }
}
