package com.netease.nimlib.sdk.avchat.constant;

/** Stand-in for the NetEase AV-call SDK's callee answers to a call. */
public enum AVChatEventType {
    CALLEE_ACK_AGREE, CALLEE_ACK_REJECT, CALLEE_ACK_BUSY
}
