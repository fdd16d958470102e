package com.netease.nimlib.avchat.a.b.a;

/** Stand-in for the NetEase AV-call SDK's accept request (obfuscated as avchat.a.b.a.e in the SDK). */
public class e_2 {
    /** Whether the accept was only an answer for another client (no call info kept). */
    public boolean fromOtherClient;

    public boolean e() {
        return fromOtherClient;
    }
}
