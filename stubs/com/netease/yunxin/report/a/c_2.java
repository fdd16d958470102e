package com.netease.yunxin.report.a;

import android.util.Log;

/** Stand-in for the yunxin report SDK's logger (obfuscated as report.a.c in the SDK). */
public class c_2 {
    public static void a(String sdkType, String tag, String message) {
        Log.i(sdkType + "-" + tag, message);
    }

    public static void b(String sdkType, String tag, String message) {
        Log.e(sdkType + "-" + tag, message);
    }
}
