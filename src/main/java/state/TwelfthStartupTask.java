package state;

import kotlinx.coroutines.CoroutineScope;
import z4.d_2;

// Fetches the remote config again every 20 minutes (a newer version applies, an older one is ignored).
public final class TwelfthStartupTask extends StartupStep {
    public TwelfthStartupTask(int arity, d_2 completion) {
        super(arity, completion);
        period = REFRESH;
    }

    @Override
    protected StartupStep make(d_2 completion) {
        return new TwelfthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.config.ConfigLoader(device.DeviceCode.value).invoke(scope, this);
    }
}
