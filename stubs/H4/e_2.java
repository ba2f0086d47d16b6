// Stands for kotlin.jvm.functions.Function2 (minified name, j(x, y) = invoke); is a real Function2.
package H4;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
    Object j(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        // a suspend block's scope and completion as the minified types (as B4.j_2.create hands them)
        return v4.o_2.real(j(Q4.D_2.scope(first), second instanceof kotlin.coroutines.Continuation ? z4.d_2.of((kotlin.coroutines.Continuation) second) : second));
    }
}
