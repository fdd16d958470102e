package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** Stand-in for the NetEase AV-call SDK's call event: event type and call data. */
public class AVChatCommonEvent {
    final AVChatEventType type;
    final AVChatData data;

    public AVChatCommonEvent(AVChatEventType type, AVChatData data) {
        this.type = type;
        this.data = data;
    }
}
