/*
 * Maps a category id to a Deferred that loads one category's streams of one StreamType. It starts
 * the load with async on the shared StreamRepository.scope.
 */
package app.channel;

import app.model.StreamType;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CategoryStreamAction implements Function1 {
    public final int $categoryId;
    public final StreamType $type;

    public CategoryStreamAction(int i, StreamType streamType) {
        this.$categoryId = i;
        this.$type = streamType;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Integer argument is only null-checked here. The loader uses the captured
        // $categoryId, not this value.
        Intrinsics.checkNotNullParameter((Integer) obj, "it");
        // CoroutineStart.DEFAULT schedules the CategoryStreamLoader at once, and the caller gets
        // the Deferred to await its result.
        return BuildersKt.async(StreamRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, c) -> new CategoryStreamLoader(this.$categoryId, this.$type).load((CoroutineScope) scope, (Continuation) c));
    }
}
