// Stands for Tink's AndroidKeysetManager. Robolectric has no Android keystore, so the keyset (made on first use
// from the template, else from the one for the primitive asked for) is kept in plain preferences instead of
// under the master key.
package A3;

import android.content.SharedPreferences;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.TinkJsonProtoKeysetFormat;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.daead.PredefinedDeterministicAeadParameters;
import java.security.GeneralSecurityException;

public final class b_2 {
    private final a builder;

    b_2(a builder) {
        this.builder = builder;
    }

    public B.a0_2 a() {
        return new B.a0_2(this);
    }

    public synchronized KeysetHandle handle(Class primitive) throws GeneralSecurityException {
        SharedPreferences prefs = builder.a_2.getSharedPreferences(builder.c, 0);
        String stored = prefs.getString(builder.b, null);
        KeysetHandle handle;
        if (stored != null) {
            handle = TinkJsonProtoKeysetFormat.parseKeyset(stored, InsecureSecretKeyAccess.get());
        } else {
            handle = builder.f != null ? KeysetHandle.generateNew(builder.f) : KeysetHandle.generateNew(
                    primitive == DeterministicAead.class ? PredefinedDeterministicAeadParameters.AES256_SIV : PredefinedAeadParameters.AES256_GCM);
            prefs.edit().putString(builder.b,
                    TinkJsonProtoKeysetFormat.serializeKeyset(handle, InsecureSecretKeyAccess.get())).commit();
        }
        return handle;
    }
}
