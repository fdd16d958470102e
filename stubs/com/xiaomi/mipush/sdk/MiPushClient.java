package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for the Xiaomi push SDK: registration and the bound user account, kept in memory. */
public class MiPushClient {
    private static String appId = "";
    private static String userAccount = "";

    public static void registerPush(Context context, String id, String key) {
        appId = id;
    }

    public static void setUserAccount(Context context, String account, String category) {
        userAccount = account;
    }
}
