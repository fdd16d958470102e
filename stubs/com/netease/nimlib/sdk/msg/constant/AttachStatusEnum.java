package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's attachment transfer states. */
public enum AttachStatusEnum {
    def, transferring, transferred, fail, cancel
}
