// Stands for kotlin.jvm.functions.Function0 (minified name, a() = invoke); is a real Function0.
package H4;

import kotlin.jvm.functions.Function0;

public interface a extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return v4.o_2.real(a());
    }
}
