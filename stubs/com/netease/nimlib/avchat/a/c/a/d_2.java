package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's plain acknowledgement (obfuscated as avchat.a.c.a.d in the SDK). */
public class d_2 extends com.netease.nimlib.d.d.a_2 {
}
