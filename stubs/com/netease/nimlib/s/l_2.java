package com.netease.nimlib.s;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the NetEase IM SDK's network helper (obfuscated as s.l in the SDK). */
public class l_2 {
    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether a network is connected. */
    public static boolean b(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** Whether the connected network is mobile data. */
    public static boolean e(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Whether the connected network is metered (charged by volume). */
    public static boolean f(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return b(context) && cm.isActiveNetworkMetered();
    }
}
