// Stands for kotlinx.coroutines.internal.ContextScope (minified name): a scope over a context.
package V4;

import kotlin.coroutines.CoroutineContext;

public final class c_2 implements Q4.B_2 {
    public final CoroutineContext a;

    public c_2(CoroutineContext context) {
        this.a = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return a;
    }
}
