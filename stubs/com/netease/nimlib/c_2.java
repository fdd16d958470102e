package com.netease.nimlib;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Stand-in for the NetEase IM SDK's login state holder (obfuscated as nimlib.c in the SDK). */
public class c_2 {
    /** The login of this client, or null before the first login. */
    public static LoginInfo j() {
        return NIMClient.getService(AuthService.class).getLoginInfo();
    }

    /** The account of this client, or null. */
    public static String k() {
        LoginInfo info = j();
        return info == null ? null : info.getAccount();
    }
}
