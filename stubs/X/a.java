// Stand-in for Compose's composable lambda (ComposableLambdaImpl): holds the key and the lambda and calls it.
package X;

import kotlin.jvm.functions.Function2;

public final class a implements Function2<Object, Object, Object>, kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public final Object lambda;
    public final boolean tracked;

    public a(int key, Object lambda, boolean tracked) {
        this.key = key;
        this.lambda = lambda;
        this.tracked = tracked;
    }

    // (composer, changed)
    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) lambda).invoke(composer, changed);
    }

    // a route's content: (scope, back stack entry, composer, changed)
    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function4) lambda).invoke(scope, entry, composer, changed);
    }
}
