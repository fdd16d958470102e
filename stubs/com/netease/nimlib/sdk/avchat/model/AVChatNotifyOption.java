package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

/** Stand-in for the NetEase AV-call SDK's push options of a call request. */
public class AVChatNotifyOption implements Serializable {
    public String extendMessage;
}
