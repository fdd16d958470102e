package com.netease.nimlib.d.f;

/** Stand-in for the NetEase IM SDK's resend policy of a request (obfuscated as d.f.b in the SDK). */
public class b {
    /** Resend until the server acknowledges. */
    public static final b d = new b(Integer.MAX_VALUE);

    public final int retries;

    public b(int retries) {
        this.retries = retries;
    }
}
