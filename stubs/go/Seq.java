// Stands for gomobile's go.Seq: no Go library is loaded here, so the context is only kept.
package go;

import android.content.Context;

public final class Seq {
    public static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
