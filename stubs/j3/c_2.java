// Stands for Coil's DefaultRequestOptions (p: Coil's defaults).
package j3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import kotlinx.coroutines.CoroutineDispatcher;

public final class c_2 {
    /**
     * All four dispatchers are null in this stub, unlike Coil, whose defaults use
     * Dispatchers.Main.immediate for interceptors and Dispatchers.IO for the other three.
     */
    public static final c_2 p = new c_2(null, null, null, null, l3.a.a, k3.d_2.AUTOMATIC, Bitmap.Config.ARGB_8888,
            true, false, null, null, null, b_2.ENABLED, b_2.ENABLED, b_2.ENABLED);
    public final CoroutineDispatcher a;
    public final CoroutineDispatcher b;
    public final CoroutineDispatcher c;
    public final CoroutineDispatcher d;
    public final l3.a e;
    public final k3.d_2 f;
    public final Bitmap.Config g;
    public final boolean h;
    public final boolean i;
    public final Drawable j;
    public final Drawable k;
    public final Drawable l;
    public final b_2 m;
    public final b_2 n;
    public final b_2 o;

    public c_2(CoroutineDispatcher interceptor, CoroutineDispatcher fetcher, CoroutineDispatcher decoder, CoroutineDispatcher transformation, l3.a transition,
            k3.d_2 precision, Bitmap.Config config, boolean allowHardware, boolean allowRgb565, Drawable placeholder,
            Drawable error, Drawable fallback, b_2 memory, b_2 disk, b_2 network) {
        a = interceptor;
        b = fetcher;
        c = decoder;
        d = transformation;
        e = transition;
        f = precision;
        g = config;
        h = allowHardware;
        i = allowRgb565;
        j = placeholder;
        k = error;
        l = fallback;
        m = memory;
        n = disk;
        o = network;
    }
}
