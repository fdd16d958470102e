package com.heytap.msp.push;

import android.content.Context;
import com.heytap.msp.push.callback.ICallBackResultService;
import java.util.UUID;

/**
 * Stand-in for the OPPO/Heytap push SDK. No vendor push service runs here, so isSupportPush
 * answers false; register and getRegister hand a register id, kept in memory, to the callback.
 */
public class HeytapPushManager {
    private static ICallBackResultService callback;
    private static String registerId = "";

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService service) {
        callback = service;
        registerId = UUID.randomUUID().toString();
        getRegister();
    }

    public static void getRegister() {
        if (callback != null && !registerId.isEmpty()) {
            callback.onRegister(0, registerId);
        }
    }

    /** No vendor push service runs here, so there is no notification permission to ask for. */
    public static void requestNotificationPermission() {
    }
}
