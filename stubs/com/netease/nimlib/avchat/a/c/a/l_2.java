package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's other client's answer notice (obfuscated as avchat.a.c.a.l in the SDK). */
public class l_2 extends com.netease.nimlib.d.d.a_2 {
    public long time;
    public long chatId;
    public int chatType;
    public boolean agree;
    public int clientType;

    public long a() {
        return time;
    }

    public long b() {
        return chatId;
    }

    public int c() {
        return chatType;
    }

    public boolean d() {
        return agree;
    }

    public int e() {
        return clientType;
    }
}
