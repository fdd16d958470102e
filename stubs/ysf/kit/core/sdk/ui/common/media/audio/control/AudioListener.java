package ysf.kit.core.sdk.ui.common.media.audio.control;

import ysf.kit.core.sdk.ui.common.media.audio.AudioSession;

/** Stand-in for the customer-service kit's playback listener. */
public interface AudioListener {
    void onAudioStart(AudioSession session);

    void onAudioProgress(AudioSession session, long millisecond);

    void onAudioEnd(AudioSession session);
}
