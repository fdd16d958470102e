package com.netease.nimlib.sdk.avchat.constant;

/** Stand-in for the NetEase IM SDK's call record states. */
public enum AVChatRecordState {
    Success, Missed, Rejected, Canceled
}
