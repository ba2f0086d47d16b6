// Stands for Coil's Transition.Factory (NONE: no transition).
package l3;

public final class a {
    public static final a a = new a();
}
