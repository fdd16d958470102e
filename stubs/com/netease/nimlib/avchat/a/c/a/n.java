package com.netease.nimlib.avchat.a.c.a;

/** Stand-in for the NetEase AV-call SDK's offline call-records reply (obfuscated as avchat.a.c.a.n in the SDK). */
public class n extends com.netease.nimlib.d.d.e.j_2 {
}
