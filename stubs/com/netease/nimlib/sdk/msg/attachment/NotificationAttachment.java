package com.netease.nimlib.sdk.msg.attachment;

/** Stand-in for the NetEase IM SDK's team-notification attachment. */
public abstract class NotificationAttachment implements MsgAttachment {
}
