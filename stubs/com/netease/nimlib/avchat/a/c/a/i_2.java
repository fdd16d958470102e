package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's room-creation reply (obfuscated as avchat.a.c.a.i in the SDK). */
public class i_2 extends com.netease.nimlib.d.d.a_2 {
    public String roomName;

    public String a() {
        return roomName;
    }
}
