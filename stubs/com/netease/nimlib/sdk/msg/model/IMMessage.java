/*
 * Declares fewer methods than the SDK's IMMessage interface, which also has getSessionType and
 * setStatus.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's message. */
public interface IMMessage extends Serializable {
    String getUuid();

    String getFromAccount();

    MsgAttachment getAttachment();

    com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum getDirect();

    long getTime();

    com.netease.nimlib.sdk.msg.constant.MsgStatusEnum getStatus();

    String getSessionId();

    String getContent();

    com.netease.nimlib.sdk.msg.constant.MsgTypeEnum getMsgType();

    com.netease.nimlib.sdk.msg.constant.AttachStatusEnum getAttachStatus();

    java.util.Map<String, Object> getRemoteExtension();

    boolean isTheSame(IMMessage other);
}
