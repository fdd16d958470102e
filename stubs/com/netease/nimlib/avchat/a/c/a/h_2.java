package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's accept reply (obfuscated as avchat.a.c.a.h in the SDK). */
public class h_2 extends com.netease.nimlib.d.d.a_2 {
    public long chatId;
    public String account;
    public java.util.Map<String, Long> accountUids;
    public String extra;
    public String channelName;
    public String serverAddresses;

    public long a() {
        return chatId;
    }

    public String b() {
        return account;
    }

    public java.util.Map<String, Long> c() {
        return accountUids;
    }

    public String d() {
        return extra;
    }

    public String e() {
        return channelName;
    }

    public String f() {
        return serverAddresses;
    }
}
