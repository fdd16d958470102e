package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's call-record notice (obfuscated as avchat.a.c.a.m in the SDK). */
public class m extends com.netease.nimlib.d.d.a_2 {
    public com.netease.nimlib.push.packet.b.c_2 body;

    public com.netease.nimlib.push.packet.b.c_2 a() {
        return body;
    }
}
