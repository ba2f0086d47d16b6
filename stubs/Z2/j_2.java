// Stands for Coil's ImageLoader (outside code, not run here): it keeps the context and default request options.
package Z2;

import android.content.Context;

public final class j_2 {
    public final Context a;
    public final j3.c_2 b;

    public j_2(Context context, j3.c_2 defaults) {
        this.a = context;
        this.b = defaults;
    }
}
