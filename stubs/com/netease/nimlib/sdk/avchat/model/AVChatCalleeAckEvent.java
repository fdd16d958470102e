package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** Stand-in for the NetEase AV-call SDK's callee's answer: event type and call data. */
public class AVChatCalleeAckEvent {
    final AVChatEventType type;
    final AVChatData data;

    public AVChatCalleeAckEvent(AVChatEventType type, AVChatData data) {
        this.type = type;
        this.data = data;
    }
}
