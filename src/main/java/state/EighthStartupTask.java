/*
 * A run-once step: period stays 0, so StartupStep calls step a single time, and step invokes a new
 * CleanupCoroutine with the task's scope and this task as its continuation.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Cleans up the stream store.
public final class EighthStartupTask extends StartupStep {
    public EighthStartupTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new EighthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.channel.CleanupCoroutine(2, null).invoke(scope, this);
    }
}
