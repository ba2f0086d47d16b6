// Stands for androidx.security.crypto MasterKey.Builder.
package F;

import android.content.Context;

public final class k_2 {
    public final Context a;
    public int j;
    public Object k = "_androidx_security_master_key_";
    public Object l_3;

    public k_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
