package com.netease.nimlib.p;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stand-in for the NetEase IM SDK's stored message (obfuscated as p.c in the SDK). */
public abstract class c_2 implements IMMessage {
}
