package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's event notice (obfuscated as avchat.a.c.a.a in the SDK). */
public class a extends com.netease.nimlib.d.d.a_2 {
    public Object event;

    public Object a() {
        return event;
    }
}
