package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** Stand-in for the NetEase AV-call SDK's answer from another client of the same account: event type and call data, and that client's type. */
public class AVChatOnlineAckEvent {
    final AVChatEventType type;
    final AVChatData data;
    final int clientType;

    public AVChatOnlineAckEvent(AVChatEventType type, AVChatData data, int clientType) {
        this.type = type;
        this.data = data;
        this.clientType = clientType;
    }
}
