/*
 * Suspend lambda that runs StreamStore.cleanUp and returns without suspending. invoke builds a
 * fresh instance through create, which stores the scope, and then runs invokeSuspend with Unit.
 */
package app.channel;

import app.data.StreamStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class CleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public CleanupCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        // A failed resume value is rethrown here, before cleanup starts.
        ResultKt.throwOnFailure(obj);
        // Nothing escapes: any Throwable from cleanUp goes to createFailure, and the outcome is returned
        // wrapped in a Result instead of thrown.
        try {
            StreamStore.cleanUp();
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        return new v4.j_2(outcome);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches the two-argument invoke. Each call to create returns a new instance, so
        // the scope field belongs to that single run.
        CleanupCoroutine cleanupCoroutine = new CleanupCoroutine(2, continuation);
        cleanupCoroutine.scope = obj;
        return cleanupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CleanupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
