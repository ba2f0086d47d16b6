// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (minified name: j invoke, l create,
// p invokeSuspend); a real SuspendLambda, so kotlinx launch/async start it through l.
package B4;

import kotlin.coroutines.Continuation;
import z4.d_2;

public abstract class j_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements d_2<Object> {
    public j_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object p(Object result);

    public d_2 l(Object receiver, d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Object invokeSuspend(Object result) {
        return v4.o_2.real(p(result));
    }

    @Override
    public Continuation create(Object receiver, Continuation completion) {
        return l(Q4.D_2.scope(receiver), d_2.of(completion));
    }
}
