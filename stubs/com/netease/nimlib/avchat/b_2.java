package com.netease.nimlib.avchat;

/** Stand-in for the NetEase AV-call SDK's joined room (obfuscated as avchat.b in the SDK). */
public class b_2 {
    private String roomName;

    public void a(String roomName) {
        this.roomName = roomName;
    }
}
