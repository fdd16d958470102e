package cn.jpush.android.api;

import android.content.Context;
import java.util.UUID;

/** Stand-in for the JPush SDK: init gives this device a registration id, kept in memory. */
public class JPushInterface {
    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
