package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** Stand-in for the NetEase AV-call SDK's peer's control notice: event type and call data, and the control command. */
public class AVChatControlEvent extends AVChatCommonEvent {
    final byte controlCommand;

    public AVChatControlEvent(AVChatEventType type, AVChatData data, byte controlCommand) {
        super(type, data);
        this.controlCommand = controlCommand;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
