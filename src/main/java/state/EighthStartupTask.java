package state;

import kotlinx.coroutines.CoroutineScope;
import z4.d_2;

// Cleans up the stream store.
public final class EighthStartupTask extends StartupStep {
    public EighthStartupTask(int arity, d_2 completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(d_2 completion) {
        return new EighthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.channel.CleanupCoroutine(2, null).invoke(scope, this);
    }
}
