package state;

import kotlinx.coroutines.CoroutineScope;
import z4.d_2;

// Refreshes the programme guide every 20 minutes.
public final class SixthStartupTask extends StartupStep {
    public SixthStartupTask(int arity, d_2 completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(d_2 completion) {
        return new SixthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return app.channel.StreamRepository.INSTANCE.refreshEpg(this);
    }
}
