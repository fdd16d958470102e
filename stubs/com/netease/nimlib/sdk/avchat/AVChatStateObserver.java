package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/** Stand-in for the NetEase AV-call SDK's full call-state observer (adds the old frame filter). */
public interface AVChatStateObserver extends AVChatStateObserverLite {
    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);
}
