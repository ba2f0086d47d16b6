/*
 * Suspend lambda that copies the streams and categories from StreamStore into StreamRepository's
 * shared maps, keyed by id, and then records whether any stream was found. putIfAbsent keeps any
 * value already in a map rather than the stored one. invoke creates a fresh instance, runs it once
 * and returns Unit.
 */
package app.channel;

import app.data.StreamStore;
import app.model.Category;
import app.model.Stream;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public SyncCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            List list = StreamStore.getStreams();
            for (Stream stream : (List<Stream>) list) {
                // When the stored list holds two streams with the same id, the first one wins.
                StreamRepository.streams.putIfAbsent(stream.getId(), stream);
            }
            for (Category category : (List<Category>) StreamStore.getCategories()) {
                StreamRepository.categories.putIfAbsent(category.getId(), category);
            }
            // If anything above throws, the catch skips this line, hasStreams keeps its old value
            // and Unit is still returned.
            StreamRepository.hasStreams = !list.isEmpty();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncCoroutine syncCoroutine = new SyncCoroutine(2, continuation);
        syncCoroutine.scope = obj;
        return syncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SyncCoroutine syncCoroutine = (SyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        syncCoroutine.invokeSuspend(unit);
        return unit;
    }
}
