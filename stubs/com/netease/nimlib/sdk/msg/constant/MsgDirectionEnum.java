package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's message directions. */
public enum MsgDirectionEnum {
    Out, In
}
