/*
 * Call data filled by setters overloaded on argument type, so an int literal goes to a(int), the
 * client type, rather than a(long); the superclass gets empty values, while the overridden getters
 * read this class's own fields.
 */
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the NetEase AV-call SDK's call data (obfuscated as avchat.c in the SDK), filled field by field. */
public class c_2 extends AVChatData {
    private long chatId;
    private String account;
    private AVChatType chatType = AVChatType.UNKNOWN;
    private long timeTag;
    private long uid;
    private String extra;
    private String channelName;
    private String serverAddresses;
    private int clientType;
    private final Map<String, Long> accountUids = new HashMap<>();
    private boolean incoming;
    private boolean accepted;

    public c_2() {
        super(0, null, AVChatType.UNKNOWN, null);
    }

    public c_2(long chatId, String account, AVChatType chatType) {
        this(chatId, account, chatType, 0);
    }

    public c_2(long chatId, String account, AVChatType chatType, long timeTag) {
        this();
        this.chatId = chatId;
        this.account = account;
        this.chatType = chatType;
        this.timeTag = timeTag;
    }

    @Override
    public long getChatId() {
        return chatId;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public AVChatType getChatType() {
        return chatType;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    public void a(AVChatType chatType) {
        this.chatType = chatType;
    }

    public void a(String account) {
        this.account = account;
    }

    public void a(long timeTag) {
        this.timeTag = timeTag;
    }

    public void a(int clientType) {
        this.clientType = clientType;
    }

    public void a(Map<String, Long> accountUids) {
        this.accountUids.putAll(accountUids);
    }

    public void a(boolean incoming) {
        this.incoming = incoming;
    }

    public void b(long chatId) {
        this.chatId = chatId;
    }

    public void b(String channelName) {
        this.channelName = channelName;
    }

    public void b(boolean accepted) {
        this.accepted = accepted;
    }

    /** This client's uid in the channel. */
    public void c(long uid) {
        this.uid = uid;
    }

    public void c(String extra) {
        this.extra = extra;
    }

    public void e(String serverAddresses) {
        this.serverAddresses = serverAddresses;
    }
}
