package com.briretec.playmax.core.security;

import android.content.Context;

// Stand-in for the app's native certificate check, a native library ("nativeguard") that can't be had here:
// certOk is its native method, and isAvailable says whether the library loaded.
public final class NativeGuard {
    public static final NativeGuard INSTANCE = new NativeGuard();
    private static boolean loaded;

    static {
        try {
            System.loadLibrary("nativeguard");
            loaded = true;
        } catch (UnsatisfiedLinkError error) {
            loaded = false;
        }
    }

    public boolean isAvailable() {
        return loaded;
    }

    public static native boolean certOk(Context context);
}
