// Stands for kotlin.Pair (minified name); c() gives the real kotlin.Pair.
package v4;

import kotlin.Pair;

public final class g_2 {
    public final Object a;
    public final Object b;

    public g_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    public Pair c() {
        return new Pair(a, b);
    }
}
