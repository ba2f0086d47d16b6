package state;

import android.content.Context;

// Application-wide context and the encrypted preferences, set in P2pApplication.onCreate.
public final class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();
    public static Context appCtx;
    public static U2.b_2 secure;

    private AppGlobals() {
    }
}
