/*
 * A run-once step: step invokes a new SyncCoroutine with the task's scope, and that coroutine
 * refills StreamRepository's in-memory streams, categories and hasStreams flag from the stored
 * copy.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Syncs the stored streams and categories into the repository.
public final class SeventhStartupTask extends StartupStep {
    public SeventhStartupTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new SeventhStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return new app.channel.SyncCoroutine(2, null).invoke(scope, this);
    }
}
