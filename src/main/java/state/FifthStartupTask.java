package state;

import kotlinx.coroutines.CoroutineScope;
import z4.d_2;

// Refreshes the tags every 20 minutes.
public final class FifthStartupTask extends StartupStep {
    public FifthStartupTask(int arity, d_2 completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(d_2 completion) {
        return new FifthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return app.channel.StreamRepository.INSTANCE.refreshTags(this);
    }
}
