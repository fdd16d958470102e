package com.netease.nimlib.k.b.b;

import android.util.Log;

/** Stand-in for the NetEase IM SDK's logger (obfuscated as k.b.b.a in the SDK). */
public class a {
    public static void c(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
