package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** Stand-in for the NetEase AV-call SDK's callee's answer (agree, reject, busy) to an outgoing call. */
public class AVChatCalleeAckEvent extends AVChatCommonEvent {
    public AVChatCalleeAckEvent(AVChatEventType type, AVChatData data) {
        super(type, data);
    }
}
