package ui.media;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import ysf.kit.core.sdk.ui.common.media.audio.AudioSession;

/** Stand-in for the customer-service kit's playback session of one voice message. */
public class AudioPlayEvent extends AudioSession {
    private final IMMessage message;

    public AudioPlayEvent(IMMessage message, long duration) {
        super(duration);
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }
}
