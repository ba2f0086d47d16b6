package push;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import state.StartupStep;
import z4.d_2;

// Registers for push and shows the newest unseen message in the app's message line.
public final class PushRegisterTask extends StartupStep {
    private final PushClient client;

    public PushRegisterTask(PushClient client, d_2 completion) {
        super(2, completion);
        this.client = client;
    }

    @Override
    protected StartupStep make(d_2 completion) {
        return new PushRegisterTask(client, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        synchronized (PushRegistrar.lock) {
            try {
                List<String> fresh = client.a();
                if (!fresh.isEmpty()) {
                    prefs.AppSettings.INSTANCE.getMessage().setValue(fresh.get(fresh.size() - 1));
                }
            } catch (Throwable error) {
                a5.H.j(error);
            }
        }
        return v4.o_2.a;
    }
}
