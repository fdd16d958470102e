package com.netease.nimlib.sdk.msg.attachment;

/** Stand-in for the NetEase IM SDK's image attachment: pixel size. */
public class ImageAttachment extends FileAttachment {
    protected int width;
    protected int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
