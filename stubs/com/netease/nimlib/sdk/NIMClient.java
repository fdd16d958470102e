package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's entry point: no IM server is reached here; the login state and
 * each service (one instance per class) live in memory.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static StatusCode status = StatusCode.UNLOGIN;

    /** A non-null login info logs in at once, as the SDK's auto-login does. */
    public static void init(Context context, LoginInfo info) {
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static void setStatus(StatusCode code) {
        status = code;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            services.put(type, service);
        }
        return (T) service;
    }
}
