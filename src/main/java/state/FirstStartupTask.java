package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Reads back the saved settings, then loads and applies the remote config, keyed by the device code.
public final class FirstStartupTask extends StartupStep {
    public FirstStartupTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new FirstStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        prefs.AppSettings.INSTANCE.load();
        prefs.SettingsRepository.INSTANCE.loadNetwork();
        return new app.config.ConfigLoader(device.DeviceCode.value).invoke(scope, this);
    }
}
