package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.view.SurfaceView;

/** Stand-in for the NetEase AV-call SDK's video renderer: a plain SurfaceView (no frames are drawn here). */
public class AVChatSurfaceViewRenderer extends SurfaceView {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}
