package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/** Stand-in for the NetEase IM SDK's login service: the login state changes in memory. */
public class AuthService {
    public void login(LoginInfo info) {
        loginInfo = info;
        NIMClient.getService(AuthServiceObserver.class).changeStatus(StatusCode.LOGINED);
    }

    public void logout() {
        NIMClient.getService(AuthServiceObserver.class).changeStatus(StatusCode.UNLOGIN);
    }

    private LoginInfo loginInfo;

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }
}
