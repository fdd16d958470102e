package com.netease.nimlib.avchat.a.b.a;

/** Stand-in for the NetEase AV-call SDK's busy reply to a channel (obfuscated as avchat.a.b.a.d in the SDK). */
public class d_2 {
    public final long timeTag;

    public d_2(long timeTag) {
        this.timeTag = timeTag;
    }
}
