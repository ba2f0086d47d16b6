package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Fetches the remote config again every 20 minutes (a newer version applies, an older one is ignored).
public final class TwelfthStartupTask extends StartupStep {
    public TwelfthStartupTask(int arity, Continuation completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new TwelfthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.config.ConfigLoader(device.DeviceCode.value).invoke(scope, this);
    }
}
