// Stands for kotlinx.coroutines.BuildersKt (minified name): t launch, c async. The block gets its scope
// as a Q4.B_2 and a z4.d_2 continuation, as the app's coroutine classes cast them.
package Q4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class D_2 {
    public static r0_2 t(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return new r0_2(BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, adapt(block)));
    }

    public static G c(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return new G(BuildersKt.async(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, adapt(block)));
    }

    public static Object scope(Object receiver) {
        return receiver instanceof CoroutineScope && !(receiver instanceof B_2)
                ? new V4.c_2(((CoroutineScope) receiver).getCoroutineContext()) : receiver;
    }

    private static Function2 adapt(Function2 block) {
        return (Function2<Object, Object, Object>) (receiver, completion) -> v4.o_2.real(block.invoke(scope(receiver), z4.d_2.of((Continuation) completion)));
    }
}
