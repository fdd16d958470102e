package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/** Stand-in for the NetEase IM SDK's message service; keeps the registered parser. */
public class MsgService {
    private MsgAttachmentParser parser;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** Passed to setChattingAccount when no chat is open. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "none";
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;

    public void setChattingAccount(String account, com.netease.nimlib.sdk.msg.constant.SessionTypeEnum type) {
        chattingAccount = account;
    }

    /** No speech recognizer runs here: the answer is code 1000 (local failure) with no text. */
    public com.netease.nimlib.sdk.AbortableFuture<String> transVoiceToText(String url, String path, long duration) {
        return new LocalFuture<>(1000, null);
    }

    /** No NOS server is reached here: the download ends at once with code 1000 (local failure). */
    public com.netease.nimlib.sdk.AbortableFuture<Void> downloadAttachment(com.netease.nimlib.sdk.msg.model.IMMessage message, boolean thumb) {
        return new LocalFuture<>(1000, null);
    }
}
