// Stand-in for navigation's navArgument(name) { ... }.
package O2;

public final class f_2 {
    public static e_2 f(String name, H4.c_2 builder) {
        e_2 arg = new e_2(name);
        builder.b(arg);
        return arg;
    }
}
