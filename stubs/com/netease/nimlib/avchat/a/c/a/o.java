package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's call-request reply (obfuscated as avchat.a.c.a.o in the SDK). */
public class o extends com.netease.nimlib.d.d.a_2 {
    public long chatId;
    public long timeTag;
    public String account;
    public long uid;
    public int clientType;
    public String channelName;
    public String extra;

    public long a() {
        return chatId;
    }

    public long b() {
        return timeTag;
    }

    public String c() {
        return account;
    }

    public long d() {
        return uid;
    }

    public int e() {
        return clientType;
    }

    public String f() {
        return channelName;
    }

    public String g() {
        return extra;
    }
}
