// Stands for Tink's AndroidKeysetManager. Robolectric has no Android keystore, so the keyset (made from the
// template on first use) is kept in plain preferences instead of under the master key.
package A3;

import android.content.SharedPreferences;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.TinkJsonProtoKeysetFormat;
import java.security.GeneralSecurityException;

public final class b_2 {
    private final a builder;

    b_2(a builder) {
        this.builder = builder;
    }

    public synchronized B.a0_2 a() throws GeneralSecurityException {
        SharedPreferences prefs = builder.a_2.getSharedPreferences(builder.c, 0);
        String stored = prefs.getString(builder.b, null);
        KeysetHandle handle;
        if (stored != null) {
            handle = TinkJsonProtoKeysetFormat.parseKeyset(stored, InsecureSecretKeyAccess.get());
        } else {
            handle = KeysetHandle.generateNew(builder.f);
            prefs.edit().putString(builder.b,
                    TinkJsonProtoKeysetFormat.serializeKeyset(handle, InsecureSecretKeyAccess.get())).commit();
        }
        return new B.a0_2(handle);
    }
}
