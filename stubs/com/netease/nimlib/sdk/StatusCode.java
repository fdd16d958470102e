/*
 * Login states valued 1 to 9, grouped by predicates for re-login decisions.
 */
package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's login states; value 6 is logged in. */
public enum StatusCode {
    UNLOGIN(1), NET_BROKEN(2), CONNECTING(3), LOGINING(4), SYNCING(5), LOGINED(6), KICKOUT(7), FORBIDDEN(8), PWD_ERROR(9);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN;
    }

    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN || this == PWD_ERROR;
    }

    public boolean wontAutoLoginForever() {
        return this == FORBIDDEN;
    }
}
