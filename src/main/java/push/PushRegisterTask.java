/*
 * A startup step that runs one PushClient round under PushRegistrar.lock, so rounds started
 * through this step do not overlap. It puts the last message of the answer into
 * AppSettings.message.
 */
package push;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import state.StartupStep;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Registers for push and shows the newest unseen message in the app's message line.
public final class PushRegisterTask extends StartupStep {
    private final PushClient client;

    public PushRegisterTask(PushClient client, Continuation completion) {
        super(2, completion);
        this.client = client;
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new PushRegisterTask(client, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        synchronized (PushRegistrar.lock) {
            try {
                List<String> fresh = client.a();
                if (!fresh.isEmpty()) {
                    // Only the last fresh message is shown; earlier ones are already marked seen
                    // and will not come back.
                    prefs.AppSettings.INSTANCE.getMessage().setValue(fresh.get(fresh.size() - 1));
                }
            } catch (Throwable error) {
                // Any failure, network or parsing, ends the step quietly and leaves the message
                // line unchanged.
                ResultKt.createFailure(error);
            }
        }
        return Unit.INSTANCE;
    }
}
