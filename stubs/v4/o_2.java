// Stands for kotlin.Unit (minified name). Callers declare it as a type, so a is its own singleton;
// real() turns it into kotlin.Unit.INSTANCE where a value goes back to Kotlin code.
package v4;

import kotlin.Unit;

public final class o_2 {
    public static final o_2 a = new o_2();

    public static Object real(Object value) {
        return value == a ? Unit.INSTANCE : value;
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
