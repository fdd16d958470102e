package com.netease.nimlib.sdk.msg.attachment;

/** Stand-in for the NetEase IM SDK's voice attachment: duration (ms) and the server's transcription. */
public class AudioAttachment extends FileAttachment {
    protected long duration;
    protected boolean autoTransform;
    protected String text;

    public long getDuration() {
        return duration;
    }

    public boolean getAutoTransform() {
        return autoTransform;
    }

    public String getText() {
        return text;
    }
}
