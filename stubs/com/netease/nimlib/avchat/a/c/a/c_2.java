package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's callee's answer notice (obfuscated as avchat.a.c.a.c in the SDK). */
public class c_2 extends com.netease.nimlib.d.d.a_2 {
    public String account;
    public int chatType;
    public long chatId;
    public boolean agree;

    public String a() {
        return account;
    }

    public int b() {
        return chatType;
    }

    public long c() {
        return chatId;
    }

    public boolean d() {
        return agree;
    }
}
