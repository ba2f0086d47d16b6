package com.briretec.playmax.core.security;

import android.content.Context;

// Native certificate check; no native library is shipped here, so it reports itself unavailable.
public final class NativeGuard {
    public static final NativeGuard INSTANCE = new NativeGuard();

    public boolean isAvailable() {
        return false;
    }

    public static native boolean certOk(Context context);
}
