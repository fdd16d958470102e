package com.netease.nrtc.sdk.common;

/** Stand-in for NRTC's frame-filter parameters: how the captured frame and the display are rotated. */
public class VideoFilterParameter {
    public final int frameRotation;
    public final int displayRotation;

    public VideoFilterParameter(int frameRotation, int displayRotation) {
        this.frameRotation = frameRotation;
        this.displayRotation = displayRotation;
    }
}
