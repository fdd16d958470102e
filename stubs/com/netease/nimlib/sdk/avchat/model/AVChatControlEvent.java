package com.netease.nimlib.sdk.avchat.model;

/** Stand-in for the NetEase AV-call SDK's control command received from the peer of a call. */
public class AVChatControlEvent extends AVChatCommonEvent {
    private final byte controlCommand;

    public AVChatControlEvent(long chatId, String account, byte controlCommand) {
        super(chatId, account);
        this.controlCommand = controlCommand;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
