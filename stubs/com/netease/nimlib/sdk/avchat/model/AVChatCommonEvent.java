package com.netease.nimlib.sdk.avchat.model;

/** Stand-in for the NetEase AV-call SDK's event about a call (a hang-up): which call, from whom. */
public class AVChatCommonEvent {
    private final long chatId;
    private final String account;

    public AVChatCommonEvent(long chatId, String account) {
        this.chatId = chatId;
        this.account = account;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }
}
