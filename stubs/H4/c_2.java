// Stands for kotlin.jvm.functions.Function1 (minified name, b(x) = invoke); is a real Function1.
package H4;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
    Object b(Object arg);

    @Override
    default Object invoke(Object arg) {
        return v4.o_2.real(b(arg));
    }
}
