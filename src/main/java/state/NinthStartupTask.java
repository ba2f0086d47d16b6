/*
 * A run-once step, period being 0: step invokes a new WarmupJob on the task's scope with this task
 * as continuation, and that job returns a failure rather than throwing.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Runs the warm-up job.
public final class NinthStartupTask extends StartupStep {
    public NinthStartupTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new NinthStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.channel.WarmupJob(2, null).invoke(scope, this);
    }
}
