// Stand-in for navigation's navArgument(name) { ... }.
package O2;

import kotlin.jvm.functions.Function1;

public final class f_2 {
    public static e_2 f(String name, Function1 builder) {
        e_2 arg = new e_2(name);
        builder.invoke(arg);
        return arg;
    }
}
