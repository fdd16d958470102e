package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NetEase AV-call SDK's manager: incoming calls go to the registered observers.
 * Calls live in memory: call2 places one (the current call), accept2 takes an incoming one, hangUp2
 * ends it. No media engine or network is here, and the camera is a stand-in that captures one grey
 * frame when the preview starts; the peer's answers, hang-ups and control commands arrive through
 * calleeAck, remoteHangUp and remoteControl.
 */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final List<Observer<AVChatData>> incomingCallObservers = new ArrayList<>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        incomingCallObservers.remove(observer);
        if (register) {
            incomingCallObservers.add(observer);
        }
    }

    public void receiveCall(AVChatData data) {
        incomingCalls.put(data.getChatId(), data);
        for (Observer<AVChatData> observer : new ArrayList<>(incomingCallObservers)) {
            observer.onEvent(data);
        }
    }

    public static final int CODE_NO_CALL = 404;

    private final Map<Long, AVChatData> incomingCalls = new HashMap<>();
    private final List<AVChatStateObserverLite> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAckObservers = new ArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();
    private AVChatParameters callParameters;
    private final Map<String, Object> parameters = new HashMap<>();
    private AVChatData currentCall;
    private long lastChatId;
    private boolean rtcEnabled;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private AVChatCameraCapturer capturer;
    private AVChatSurfaceViewRenderer localRender;
    private final Map<String, AVChatSurfaceViewRenderer> remoteRenders = new HashMap<>();

    public void observeAVChatState(AVChatStateObserverLite observer, boolean register) {
        register(stateObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        register(hangUpObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        register(calleeAckObservers, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        register(controlObservers, observer, register);
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    public boolean enableRtc() {
        rtcEnabled = true;
        return true;
    }

    /** Leaves the media session: video, preview and renders stop; the call itself ends only with hangUp2. */
    public boolean disableRtc() {
        rtcEnabled = false;
        videoEnabled = false;
        previewing = false;
        localRender = null;
        remoteRenders.clear();
        return true;
    }

    public void setParameters(AVChatParameters values) {
        callParameters = values;
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
    }

    /** Video needs RTC on and a capturer set up. */
    public boolean enableVideo() {
        videoEnabled = rtcEnabled && capturer != null;
        return videoEnabled;
    }

    public boolean disableVideo() {
        videoEnabled = false;
        previewing = false;
        return true;
    }

    /** Starts the camera stand-in: it captures one grey frame and passes it to the state observers' frame filters. */
    public void startVideoPreview() {
        previewing = videoEnabled;
        if (previewing) {
            captureFrame();
        }
    }

    private void captureFrame() {
        byte[] grey = new byte[FRAME_SIZE * FRAME_SIZE * 3 / 2];
        java.util.Arrays.fill(grey, (byte) 128);
        try {
            VideoFrame frame = new VideoFrame(VideoFrame.asBuffer(grey, VideoFrame.FORMAT_I420, FRAME_SIZE, FRAME_SIZE), 0, System.currentTimeMillis());
            for (AVChatStateObserverLite observer : new ArrayList<>(stateObservers)) {
                observer.onVideoFrameFilter(frame, new VideoFrame[1], new VideoFilterParameter(90, 0));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final int FRAME_SIZE = 16;

    public void stopVideoPreview() {
        previewing = false;
    }

    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        localRender = render;
        return true;
    }

    public boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        if (render == null) {
            remoteRenders.remove(account);
        } else {
            remoteRenders.put(account, render);
        }
        return true;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public long getCurrentChatId() {
        return currentCall == null ? 0 : currentCall.getChatId();
    }

    /** Places a call to account; the callee's answer comes later through calleeAck. */
    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        if (!rtcEnabled) {
            callback.onFailed(-1);
            return;
        }
        currentCall = new AVChatData(++lastChatId + 1000, account, type, option == null ? "" : option.extendMessage);
        callback.onSuccess(currentCall);
    }

    /** Takes the incoming call chatId (one given to receiveCall); it is then the current call. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        AVChatData call = incomingCalls.remove(chatId);
        if (!rtcEnabled || call == null) {
            callback.onFailed(rtcEnabled ? CODE_NO_CALL : -1);
            return;
        }
        currentCall = call;
        callback.onSuccess(null);
        for (AVChatStateObserverLite observer : new ArrayList<>(stateObservers)) {
            observer.onCallEstablished();
            observer.onUserJoined(call.getAccount());
        }
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        incomingCalls.remove(chatId);
        if (currentCall == null || currentCall.getChatId() != chatId) {
            callback.onFailed(CODE_NO_CALL);
            return;
        }
        currentCall = null;
        callback.onSuccess(null);
    }

    /** Sends command to the peer of call chatId (no peer runs here, so it only reports whether the call is known). */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        boolean known = (currentCall != null && currentCall.getChatId() == chatId) || incomingCalls.containsKey(chatId);
        if (callback != null) {
            if (known) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(CODE_NO_CALL);
            }
        }
    }

    /** No camera here, so every snapshot fails; the result goes to the state observers. */
    public boolean takeSnapshot(String account) {
        for (AVChatStateObserverLite observer : new ArrayList<>(stateObservers)) {
            observer.onTakeSnapshotResult(account, false, null);
        }
        return false;
    }

    /** The callee of the current call answers it; on agree the call is established. */
    public void calleeAck(AVChatEventType event) {
        AVChatData call = currentCall;
        if (call == null) {
            return;
        }
        if (event != AVChatEventType.CALLEE_ACK_AGREE) {
            currentCall = null;
        }
        AVChatCalleeAckEvent ack = new AVChatCalleeAckEvent(event, call);
        for (Observer<AVChatCalleeAckEvent> observer : new ArrayList<>(calleeAckObservers)) {
            observer.onEvent(ack);
        }
        if (event == AVChatEventType.CALLEE_ACK_AGREE) {
            for (AVChatStateObserverLite observer : new ArrayList<>(stateObservers)) {
                observer.onCallEstablished();
                observer.onUserJoined(call.getAccount());
            }
        }
    }

    /** The peer hangs up call chatId (ringing or talking). */
    public void remoteHangUp(long chatId, String account) {
        incomingCalls.remove(chatId);
        if (currentCall != null && currentCall.getChatId() == chatId) {
            currentCall = null;
        }
        AVChatCommonEvent event = new AVChatCommonEvent(AVChatEventType.PEER_HANG_UP, new AVChatData(chatId, account, AVChatType.UNKNOWN, ""));
        for (Observer<AVChatCommonEvent> observer : new ArrayList<>(hangUpObservers)) {
            observer.onEvent(event);
        }
    }

    /** The peer of call chatId sends a control command. */
    public void remoteControl(long chatId, String account, byte command) {
        AVChatControlEvent event = new AVChatControlEvent(AVChatEventType.CONTROL_NOTIFICATION, new AVChatData(chatId, account, AVChatType.UNKNOWN, ""), command);
        for (Observer<AVChatControlEvent> observer : new ArrayList<>(controlObservers)) {
            observer.onEvent(event);
        }
    }
}
