package com.netease.nimlib.sdk.avchat.model;

/** Stand-in for the NetEase AV-call SDK's AVChatSessionStats (no media engine here, so it carries nothing). */
public class AVChatSessionStats {
}
