/*
 * Implements every AVChatStateObserver callback with an empty body or a false result. A subclass
 * can then override only the events it needs and inherit no-ops for the rest. The class is open
 * but not abstract, so it can also be registered as is to ignore all events.
 */
package app.sms

import com.netease.nimlib.sdk.avchat.AVChatStateObserver
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame
import com.netease.nrtc.sdk.common.VideoFilterParameter
import com.netease.nrtc.sdk.video.VideoFrame

open class AVChatStateAdapter : AVChatStateObserver {
    /**
     * Each Unit callback below does nothing. Its nullable parameters are never read, so null
     * values pass through without effect.
     */
    override fun onConnectionTypeChanged(type: Int) {}
    override fun onCallEstablished() {}
    override fun onDeviceEvent(code: Int, description: String?) {}
    override fun onSessionStats(stats: AVChatSessionStats?) {}
    override fun onLeaveChannel() {}
    /**
     * Join results, including the code and value, are discarded. A subclass that must react to a
     * failed join has to override this method.
     */
    override fun onJoinedChannel(code: Int, info: String?, extraInfo: String?, value: Int) {}
    override fun onUserJoined(account: String?) {}
    override fun onUserLeave(account: String?, event: Int) {}
    override fun onProtocolIncompatible(status: Int) {}
    /**
     * Disconnect codes are ignored here, and nothing in the base class reacts to losing the
     * server.
     */
    override fun onDisconnectServer(code: Int) {}
    override fun onNetworkQuality(account: String?, quality: Int, stats: AVChatNetworkStats?) {}
    override fun onFirstVideoFrameAvailable(account: String?) {}
    override fun onFirstVideoFrameRendered(account: String?) {}
    override fun onVideoFrameResolutionChanged(account: String?, width: Int, height: Int, rotation: Int) {}
    override fun onVideoFpsReported(account: String?, fps: Int) {}
    override fun onAudioRecordingCompletion(filePath: String?) {}
    override fun onAudioMixingEvent(event: Int) {}
    override fun onRemotePublishVideo(account: String?, profiles: IntArray?) {}
    override fun onRemoteUnpublishVideo(account: String?) {}
    override fun onLowStorageSpaceWarning(availableSize: Long) {}
    override fun onAVRecordingCompletion(account: String?, filePath: String?) {}
    override fun onAVRecordingStart(account: String?, filePath: String?) {}
    override fun onAudioEffectPreload(effectId: Int, result: Int) {}
    override fun onAudioEffectPlayEvent(effectId: Int, event: Int) {}
    override fun onLiveEvent(event: Int) {}
    /**
     * The device set arrives as a nullable mutable set and is left unchanged.
     */
    override fun onAudioDeviceChanged(device: Int, devices: MutableSet<Int>?, flag: Boolean) {}
    override fun onSubscribeAudioResult(result: Int) {}
    override fun onUnsubscribeAudioResult(result: Int) {}
    override fun onSubscribeVideoResult(account: String?, videoType: Int, result: Int) {}
    override fun onUnsubscribeVideoResult(account: String?, videoType: Int, result: Int) {}
    override fun onPublishVideoResult(result: Int) {}
    override fun onUnpublishVideoResult(result: Int) {}
    override fun onAudioRecordingStart(filePath: String?) {}
    override fun onAudioMixingProgressUpdated(progress: Long, total: Long) {}
    /**
     * The speaker map is neither read nor modified, and mixedVolume is dropped.
     */
    override fun onReportSpeaker(speakers: MutableMap<String, Int>?, mixedVolume: Int) {}
    /**
     * The frame filters are the only callbacks that return a value, and they answer false for every
     * frame whatever the flag.
     */
    override fun onVideoFrameFilter(frame: AVChatVideoFrame?, flag: Boolean): Boolean = false
    /**
     * Besides returning false, this overload leaves outFrames untouched.
     */
    override fun onVideoFrameFilter(frame: VideoFrame?, outFrames: Array<VideoFrame>?, parameter: VideoFilterParameter?): Boolean = false
    override fun onAudioFrameFilter(frame: AVChatAudioFrame?): Boolean = false
    /**
     * Snapshot results are ignored whether success is true or false.
     */
    override fun onTakeSnapshotResult(account: String?, success: Boolean, file: String?) {}
}
