package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** Stand-in for the NetEase AV-call SDK's call event (e.g. the peer's hang-up): event type and call data. */
public class AVChatCommonEvent {
    final AVChatEventType type;
    final AVChatData data;

    public AVChatCommonEvent(AVChatEventType type, AVChatData data) {
        this.type = type;
        this.data = data;
    }

    public AVChatEventType getEvent() {
        return type;
    }

    public long getChatId() {
        return data.getChatId();
    }

    public String getAccount() {
        return data.getAccount();
    }
}
