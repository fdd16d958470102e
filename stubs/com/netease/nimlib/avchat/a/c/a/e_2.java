package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's control notice (obfuscated as avchat.a.c.a.e in the SDK). */
public class e_2 extends com.netease.nimlib.d.d.a_2 {
    public String account;
    public byte control;
    public long chatId;

    public String a() {
        return account;
    }

    public byte b() {
        return control;
    }

    public long c() {
        return chatId;
    }
}
