package ysf.kit.core.sdk.ui.common.media.audio;

/** Stand-in for the customer-service kit's playback session: what is playing and its length (ms). */
public class AudioSession {
    private final long duration;

    public AudioSession(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
