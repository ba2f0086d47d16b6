package app.channel;

import app.data.StreamStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public CleanupCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        a5.H.G(obj);
        // Nothing escapes: any Throwable from cleanUp goes to a5.H.j, and the outcome is returned
        // wrapped in v4.j_2 instead of thrown.
        try {
            StreamStore.cleanUp();
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = a5.H.j(th);
        }
        return new v4.j_2(outcome);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CleanupCoroutine cleanupCoroutine = new CleanupCoroutine(2, continuation);
        cleanupCoroutine.scope = obj;
        return cleanupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CleanupCoroutine) create((Q4.B_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
