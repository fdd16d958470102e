package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's message. */
public interface IMMessage extends Serializable {
    String getUuid();

    String getFromAccount();

    MsgAttachment getAttachment();
}
