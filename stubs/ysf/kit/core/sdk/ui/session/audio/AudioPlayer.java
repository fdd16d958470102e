package ysf.kit.core.sdk.ui.session.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.ArrayList;
import java.util.List;
import ui.media.AudioPlayEvent;
import ysf.kit.core.sdk.ui.common.media.audio.control.AudioListener;

/**
 * Stand-in for the customer-service kit's voice-message player (one per process). No audio decoder
 * runs here: a started message "plays" for its duration on the main looper, with start and end
 * reported to the listeners; the output stream type is kept as the real player keeps it.
 */
public class AudioPlayer {
    private static AudioPlayer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AudioListener> listeners = new ArrayList<>();
    private int streamType = AudioManager.STREAM_MUSIC;
    private int savedStreamType = -1;
    private IMMessage playingMessage;
    private AudioPlayEvent playing;
    private boolean playNext;
    private final Runnable endTask = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public IMMessage getPlayingMessage() {
        return playingMessage;
    }

    public void addListener(AudioListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AudioListener listener) {
        listeners.remove(listener);
    }

    public void startPlayDelayed(long delay, final IMMessage message, final int streamType) {
        stop();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.this.streamType = streamType;
                long duration = ((AudioAttachment) message.getAttachment()).getDuration();
                playingMessage = message;
                playing = new AudioPlayEvent(message, duration);
                for (AudioListener listener : new ArrayList<>(listeners)) {
                    listener.onAudioStart(playing);
                }
                handler.postDelayed(endTask, duration);
            }
        }, delay);
    }

    /** Whether the unread voice messages after this one play on when it ends. */
    public void setPlayNext(boolean playNext, Object adapter, IMMessage message) {
        this.playNext = playNext;
    }

    public int getStreamType() {
        return streamType;
    }

    /** Switches the output stream; true when it changed. */
    public boolean changeStreamType(int type) {
        if (type == streamType) {
            return false;
        }
        savedStreamType = streamType;
        streamType = type;
        return true;
    }

    /** Goes back to the stream before the last change; true when there was one. */
    public boolean restoreStreamType() {
        if (savedStreamType < 0) {
            return false;
        }
        streamType = savedStreamType;
        savedStreamType = -1;
        return true;
    }

    public boolean isPlaying() {
        return playing != null;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        AudioPlayEvent ended = playing;
        playing = null;
        playingMessage = null;
        if (ended != null) {
            for (AudioListener listener : new ArrayList<>(listeners)) {
                listener.onAudioEnd(ended);
            }
        }
    }
}
