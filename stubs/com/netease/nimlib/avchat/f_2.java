package com.netease.nimlib.avchat;

/** Stand-in for the NetEase AV-call SDK's created room (obfuscated as avchat.f in the SDK). */
public class f_2 {
    public final String roomName;

    public f_2(String roomName) {
        this.roomName = roomName;
    }
}
