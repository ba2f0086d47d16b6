/*
 * Coroutine body that calls StartupTask.run and passes the outcome to a new v4.j_2. Any throwable
 * from the task becomes a failure value instead of escaping. The outcome is Unit on success.
 */
package app.channel;

import app.startup.StartupTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WarmupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so a non-scope argument throws
        // ClassCastException.
        return ((WarmupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        WarmupJob warmupJob = new WarmupJob(2, completion);
        // The scope argument is kept in L$0, and invokeSuspend never reads it.
        warmupJob.L$0 = obj;
        return warmupJob;
    }

    // Runs the startup task and wraps success or failure in a Result.
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here before the task runs, outside the try below.
        ResultKt.throwOnFailure(obj);
        Object outcome;
        try {
            StartupTask.run();
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            // Catching Throwable turns errors as well as exceptions into a failure value.
            outcome = ResultKt.createFailure(th);
        }
        return new v4.j_2(outcome);
    }

    public WarmupJob(int arity, Continuation completion) {
        super(arity, completion);
    }
}
