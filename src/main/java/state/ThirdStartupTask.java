/*
 * A repeating step: each 1,200,000 ms delay is followed by refreshStreams, which drops live
 * channels the server no longer lists. The first refresh also waits one full period.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Refreshes the streams every 20 minutes.
public final class ThirdStartupTask extends StartupStep {
    public ThirdStartupTask(int arity, Continuation completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new ThirdStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return app.channel.StreamRepository.INSTANCE.refreshStreams(this);
    }
}
