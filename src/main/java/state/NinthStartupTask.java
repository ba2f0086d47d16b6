package state;

import kotlinx.coroutines.CoroutineScope;
import z4.d_2;

// Runs the warm-up job.
public final class NinthStartupTask extends StartupStep {
    public NinthStartupTask(int arity, d_2 completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(d_2 completion) {
        return new NinthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.channel.WarmupJob(2, null).j(scope, this);
    }
}
