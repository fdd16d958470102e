package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import java.util.Map;
import java.util.Set;

/** Stand-in for the NetEase AV-call SDK's call-state observer, with the frame filters of the new video pipeline. */
public interface AVChatStateObserverLite {
    void onConnectionTypeChanged(int type);
    void onCallEstablished();
    void onDeviceEvent(int code, String description);
    void onSessionStats(AVChatSessionStats stats);
    void onLeaveChannel();
    void onJoinedChannel(int code, String info, String extraInfo, int value);
    void onUserJoined(String account);
    void onUserLeave(String account, int event);
    void onProtocolIncompatible(int status);
    void onDisconnectServer(int code);
    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);
    void onFirstVideoFrameAvailable(String account);
    void onFirstVideoFrameRendered(String account);
    void onVideoFrameResolutionChanged(String account, int width, int height, int rotation);
    void onVideoFpsReported(String account, int fps);
    void onAudioRecordingCompletion(String filePath);
    void onAudioMixingEvent(int event);
    void onRemotePublishVideo(String account, int[] profiles);
    void onRemoteUnpublishVideo(String account);
    void onLowStorageSpaceWarning(long availableSize);
    void onAVRecordingCompletion(String account, String filePath);
    void onAVRecordingStart(String account, String filePath);
    void onAudioEffectPreload(int effectId, int result);
    void onAudioEffectPlayEvent(int effectId, int event);
    void onLiveEvent(int event);
    void onAudioDeviceChanged(int device, Set<Integer> devices, boolean flag);
    void onSubscribeAudioResult(int result);
    void onUnsubscribeAudioResult(int result);
    void onSubscribeVideoResult(String account, int videoType, int result);
    void onUnsubscribeVideoResult(String account, int videoType, int result);
    void onPublishVideoResult(int result);
    void onUnpublishVideoResult(int result);
    void onAudioRecordingStart(String filePath);
    void onAudioMixingProgressUpdated(long progress, long total);
    void onReportSpeaker(Map<String, Integer> speakers, int mixedVolume);
    void onTakeSnapshotResult(String account, boolean success, String file);
    /** Gets each captured frame; a filter writes its result into outFrames[0] and returns true. */
    boolean onVideoFrameFilter(VideoFrame frame, VideoFrame[] outFrames, VideoFilterParameter parameter);
    boolean onAudioFrameFilter(AVChatAudioFrame frame);
}
