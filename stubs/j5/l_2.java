// Stand-in for navigation-compose's composable(route, arguments) { } and NavHost: the NavHost shows the
// content of the back stack's top entry with the plain composer.
package j5;

import kotlin.jvm.functions.Function1;

public final class l_2 {
    public static void p(O2.F_2 builder, String route, java.util.List arguments, X.a content, int flags) {
        builder.add(route, arguments, content);
    }

    public static void NavHost(O2.I navigator, String startDestination, Function1 builder, P.p_2 composer) {
        if (navigator.graph == null) {
            O2.F_2 graph = new O2.F_2();
            builder.invoke(graph);
            navigator.graph = graph;
        }
        if (navigator.backStack.isEmpty()) navigator.navigate(startDestination, null);
        navigator.host = composer.root;
        O2.I.Entry entry = navigator.current();
        androidx.lifecycle.ViewModelStore outer = composer.store;
        composer.store = entry.store;
        try {
            entry.destination.content.invoke(null, entry, composer, 0);
        } finally {
            composer.store = outer;
        }
    }
}
