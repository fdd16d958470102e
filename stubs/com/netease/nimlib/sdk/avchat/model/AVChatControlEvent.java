package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** Stand-in for the NetEase AV-call SDK's peer's control notice: event type and call data, and the control command. */
public class AVChatControlEvent {
    final AVChatEventType type;
    final AVChatData data;
    final byte controlCommand;

    public AVChatControlEvent(AVChatEventType type, AVChatData data, byte controlCommand) {
        this.type = type;
        this.data = data;
        this.controlCommand = controlCommand;
    }
}
