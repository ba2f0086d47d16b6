// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (minified name, p = invokeSuspend).
package B4;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements z4.d_2<Object> {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object p(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return v4.o_2.real(p(result));
    }
}
