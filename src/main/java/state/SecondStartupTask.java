/*
 * A run-once step: with period 0, StartupStep calls step once, and step suspends on
 * StreamRepository.initialize with this task as its continuation before the task finishes with
 * Unit.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Initializes the stream repository (streams, categories, tags, EPG).
public final class SecondStartupTask extends StartupStep {
    public SecondStartupTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new SecondStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return app.channel.StreamRepository.INSTANCE.initialize(this);
    }
}
