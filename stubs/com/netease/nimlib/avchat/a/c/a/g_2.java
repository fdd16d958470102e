package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's hang-up notice (obfuscated as avchat.a.c.a.g in the SDK). */
public class g_2 extends com.netease.nimlib.d.d.a_2 {
    public String account;
    public long chatId;
    public long time;

    public String a() {
        return account;
    }

    public long b() {
        return chatId;
    }

    public long c() {
        return time;
    }
}
