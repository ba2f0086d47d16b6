// One minified name for two library classes: Tink's KeysetHandle (H = getPrimitive) and Coil's ImageLoader.Builder
// (k = default request options, q = build).
package B;

import android.content.Context;
import com.google.crypto.tink.KeysetHandle;
import java.security.GeneralSecurityException;

public final class a0_2 {
    private final A3.b_2 keysets;
    private final Context context;
    public Object k;

    public a0_2(A3.b_2 keysets) {
        this.keysets = keysets;
        this.context = null;
    }

    public a0_2(Context context) {
        this.keysets = null;
        this.context = context.getApplicationContext();
        this.k = j3.c_2.p;
    }

    public Object H(Class primitive) throws GeneralSecurityException {
        KeysetHandle handle = keysets.handle(primitive);
        return handle.getPrimitive(primitive);
    }

    public Z2.j_2 q() {
        return new Z2.j_2(context, (j3.c_2) k);
    }
}
