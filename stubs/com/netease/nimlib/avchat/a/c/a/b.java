/*
 * Holds an incoming-call notice as public fields, each getter returning its field unchanged.
 */
package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's incoming-call notice (obfuscated as avchat.a.c.a.b in the SDK). */
public class b extends com.netease.nimlib.d.d.a_2 {
    public String extra;
    public String caller;
    public int chatType;
    public long timeTag;
    public long chatId;
    public long uid;
    public int clientType;
    public String channelName;
    public java.util.Map<String, Long> accountUids;

    public String a() {
        return extra;
    }

    public String b() {
        return caller;
    }

    public int c() {
        return chatType;
    }

    public long d() {
        return timeTag;
    }

    public long e() {
        return chatId;
    }

    public long f() {
        return uid;
    }

    public int g() {
        return clientType;
    }

    public String h() {
        return channelName;
    }

    public java.util.Map<String, Long> i() {
        return accountUids;
    }
}
