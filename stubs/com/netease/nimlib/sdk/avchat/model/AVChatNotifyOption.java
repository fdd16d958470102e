package com.netease.nimlib.sdk.avchat.model;

/** Stand-in for the NetEase AV-call SDK's call-invite options. */
public class AVChatNotifyOption {
    /** Sent to the callee with the invite; it arrives there as AVChatData.getExtra(). */
    public String extendMessage;
}
