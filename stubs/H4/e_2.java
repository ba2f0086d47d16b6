// Stands for kotlin.jvm.functions.Function2 (minified name, j(x, y) = invoke); is a real Function2.
package H4;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
    Object j(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return v4.o_2.real(j(first, second));
    }
}
