package com.netease.nimlib.sdk.avchat.video;

/** Stand-in for the NetEase AV-call SDK's camera capturer: no camera here, it only marks that one was set up. */
public class AVChatCameraCapturer {
    AVChatCameraCapturer() {
    }
}
