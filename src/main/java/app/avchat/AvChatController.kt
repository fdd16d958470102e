/*
 * Wraps the NetEase AVChatManager singleton for a one-to-one call. startCall places a call and
 * acceptCall answers one; both first enable RTC, apply the shared parameter set and install a
 * camera capturer once. chatData holds the active call, and hangUp and the two video-switch
 * commands need it. Two timers run beside the call: a heartbeat, started by bindSwitchListener for
 * non-anchor users, that re-fetches the call from the server, and a seconds counter started by
 * startTimer. hangUp stops both timers on every call, but it releases the SDK session only once,
 * guarded by releaseFlag.
 */
package app.avchat

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.meldezo.chacha.avkit.AVChatSoundPlayer
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption
import com.netease.nimlib.sdk.avchat.model.AVChatParameters
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory

import app.api.DialogApi2
import app.config.AppConfig
import app.config.SessionManager
import app.util.TimerHelper

import io.reactivex.rxjava3.disposables.Disposable

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * context is used for toasts and the sound player; chatData may come in through the constructor
 * for an incoming call, or be filled in by a successful startCall.
 */
class AvChatController(private val context: Context, var chatData: AVChatData?) {

    private val TAG = "AVChatController"
    private val soundPlayer = AVChatSoundPlayer(context)
    private val disposables = LinkedList<Disposable>()
    /**
     * Set to true only when acceptCall succeeds; nothing in this class resets it.
     */
    val isCallEstablished = AtomicBoolean(false)
    /**
     * Reading it before bindSwitchListener throws; only the heartbeat callbacks read it, and they
     * exist only after binding.
     */
    private lateinit var bottomSwitchListener: BottomSwitchListener

    /**
     * Of these callbacks, this class itself invokes only showPopup and onCallNotFound, both from
     * the heartbeat.
     */
    interface BottomSwitchListener {
        fun onSwitchToAudio()
        fun onCallInfo(account: String, displayName: String)
        fun onCallStart()
        fun onCallNotFound()
        fun onCallEnded()
        fun onVideoPreviewStart()
        fun onAudioMuted()
        fun onVideoMuted()
        fun onCallTimeout()
        fun onCallCancelled()
        fun onSwitchRequested()
        fun showPopup(text: String)
    }

    /**
     * Rebinding replaces the listener without starting a second heartbeat, because callTick is
     * checked for null; the callbacks read the field, so they reach the newest listener.
     */
    fun bindSwitchListener(bottomSwitchListener: BottomSwitchListener) {
        this.bottomSwitchListener = bottomSwitchListener
        if (!CallManager.isAnchor && callTick == null) {
            callTick = TimerHelper()
                .countdown(999999L, {}, { tick ->
                    // Refresh the call state from the server every 59 ticks
                    if (tick % 59L == 0L && tick > 0L) {
                        // The fetched call is merged into CallManager before any popup is shown,
                        // so a listener reading CallManager in showPopup sees fresh data.
                        DialogApi2().fetchAvChat(
                            CallManager.dialogId,
                            SessionManager.currentUser.id,
                            { bean ->
                                CallManager.applyCall(bean)
                                if (bean.popup == 1) {
                                    // A popup flag of 1 triggers showPopup with an empty string;
                                    // any other value does nothing.
                                    this.bottomSwitchListener.showPopup("")
                                }
                            },
                            { error ->
                                if (error.code == AppConfig.tokenErrorCode) {
                                    // Only the token error code reports the call as not found;
                                    // other errors are dropped and the heartbeat keeps running.
                                    this.bottomSwitchListener.onCallNotFound()
                                }
                            }
                        )
                    }
                }, {})
        }
    }

    /**
     * Heartbeat subscription; null means no heartbeat is running, which is what bindSwitchListener
     * and disposeHeartbeat rely on.
     */
    private var callTick: Disposable? = null
    /**
     * Set after the first full hangUp and never cleared, so later hangUp calls only reset the
     * timers.
     */
    private var releaseFlag: Boolean = false
    /**
     * True only when muteLocalMedia itself muted the local audio, so unmuteLocalMedia restores
     * audio only if this class muted it.
     */
    private var isPaused: Boolean = false
    /**
     * True only when muteLocalMedia itself muted the local video; unmuteLocalMedia checks it
     * before unmuting video.
     */
    private var selfMicOff: Boolean = false
    /**
     * Incremented once per tick by startTimer and zeroed by resetCallTimers.
     */
    var callTimerSeconds: Long = 0
    /**
     * Subscription for the call-duration counter; it is separate from the heartbeat in callTick.
     */
    private var tick: Disposable? = null
    /**
     * Created once and reused by both startCall and acceptCall, even for audio-only calls.
     */
    private var cameraCapturer: AVChatCameraCapturer? = null
    val curState: Int = 1

    /**
     * enableRtc runs before the parameters are applied; preview and video are enabled only for
     * VIDEO calls. The outcome arrives asynchronously through exactly one of the three callbacks.
     */
    fun startCall(
        calleeId: Int,
        avChatType: AVChatType,
        onSuccess: (AVChatData) -> Unit,
        onFailed: (String) -> Unit
    ) {
        AVChatManager.getInstance().enableRtc()
        AVChatManager.getInstance().setParameters(AvChatParametersFactory.createParameters)
        AVChatManager.getInstance().setParameter(
            AVChatParameters.KEY_VIDEO_FRAME_FILTER_NEW,
            true
        )
        if (cameraCapturer == null) {
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true)
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer)
        }
        if (avChatType === AVChatType.VIDEO) {
            AVChatManager.getInstance().enableVideo()
            AVChatManager.getInstance().startVideoPreview()
        }
        val notifyOption = AVChatNotifyOption()
        // The dialog id travels with the call invitation as its extend message.
        notifyOption.extendMessage = CallManager.dialogId
        AVChatManager.getInstance().call2(
            calleeId.toString(),
            avChatType,
            notifyOption,
            object : AVChatCallback<AVChatData> {
                override fun onSuccess(avChatData: AVChatData) {
                    // chatData is stored before the caller's callback runs, so hangUp or the
                    // switch commands work from inside onSuccess.
                    chatData = avChatData
                    onSuccess.invoke(avChatData)
                }

                override fun onFailed(code: Int) {
                    onFailed.invoke(code.toString())
                }

                override fun onException(throwable: Throwable?) {
                    // A null throwable or message yields the text "null", since null + "" is
                    // "null" in Kotlin.
                    onFailed.invoke(throwable?.message + "")
                }
            })
    }

    /**
     * This touches only the timers; releaseFlag stays as it is, so a released call stays released.
     */
    fun resetCallTimers() {
        disposeHeartbeat()
        disposeTimer()
        callTimerSeconds = 0L
    }

    /**
     * Preview and video are stopped only for a video call being connected, because acceptCall
     * started them; every case then ends with hangUp(stateEnded).
     */
    private fun handleCallState(callState: CallType) {
        if (callState == CallType.VIDEO_CONNECTING) {
            AVChatManager.getInstance().stopVideoPreview()
            AVChatManager.getInstance().disableVideo()
        }
        hangUp(AvCallState.stateEnded)
    }

    /**
     * The timers are reset even on a repeated call. The server hang-up is sent only for one of the
     * four AvCallState codes and only with a non-null chatData. RTC is disabled and releaseFlag
     * set at once, without waiting for the hangUp2 result, which is only logged.
     */
    fun hangUp(callState: Int) {
        resetCallTimers()
        if (releaseFlag) {
            return
        }
        if ((callState == AvCallState.stateCalling || callState == AvCallState.stateBusy || callState == AvCallState.stateEnded || callState == AvCallState.stateAccepted) && chatData != null) {
            AVChatManager.getInstance().hangUp2(chatData!!.chatId, object : AVChatCallback<Void> {
                override fun onSuccess(aVoid: Void?) {}
                override fun onFailed(code: Int) {
                    Log.d(TAG, "hangup onFailed->" + code)
                }

                override fun onException(exception: Throwable) {
                    Log.d(TAG, "hangup onException->$exception")
                }
            })
        }
        // This runs even when no hang-up was sent, for example when chatData is null or the code
        // is not one of the four.
        AVChatManager.getInstance().disableRtc()
        releaseFlag = true
        soundPlayer.stop()
    }

    /**
     * Mutes only what is not already muted, and records which one it muted, so a later unmute
     * leaves media the user had muted alone.
     */
    fun muteLocalMedia() {
        if (!AVChatManager.getInstance().isLocalVideoMuted) {
            AVChatManager.getInstance().muteLocalVideo(true)
            selfMicOff = true
        }
        if (!AVChatManager.getInstance().isLocalAudioMuted) {
            AVChatManager.getInstance().muteLocalAudio(true)
            isPaused = true
        }
    }

    /**
     * Precondition: chatData is set, or chatData!! throws before accept2 is sent. A failure in
     * parameter setup is only logged, and acceptance goes on.
     */
    fun acceptCall(
        avChatType: AVChatType,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit
    ) {
        try {
            AVChatManager.getInstance().enableRtc()
            AVChatManager.getInstance().setParameters(AvChatParametersFactory.createParameters)
            AVChatManager.getInstance().setParameter(
                AVChatParameters.KEY_VIDEO_FRAME_FILTER_NEW,
                true
            )
        } catch (throwable: Throwable) {
            Log.e(TAG, "set parameter error$throwable")
        }
        if (cameraCapturer == null) {
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true)
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer)
        }
        if (avChatType === AVChatType.VIDEO) {
            AVChatManager.getInstance().enableVideo()
            AVChatManager.getInstance().startVideoPreview()
        }
        AVChatManager.getInstance().accept2(
            chatData!!.chatId,
            object : AVChatCallback<Void> {
                override fun onSuccess(aVoid: Void?) {
                    Log.d(TAG, "accept success")
                    // The flag is set before the caller's onSuccess runs, so the callback already
                    // sees the call as established.
                    isCallEstablished.set(true)
                    onSuccess.invoke()
                }

                override fun onFailed(code: Int) {
                    // Code -1 shows the local audio/video startup message; any other code shows
                    // the generic connection failure message.
                    if (code == -1) {
                        Toast.makeText(context, "本地音视频启动失败", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "建立连接失败", Toast.LENGTH_SHORT).show()
                    }
                    Log.d(TAG, "accept onFailed->$code")
                    // On failure the call is torn down first and then reported; for example, code
                    // 408 ends with onFailed("code 408").
                    handleCallState(
                        if (avChatType === AVChatType.VIDEO)
                            CallType.VIDEO_CONNECTING
                        else CallType.AUDIO
                    )
                    onFailed.invoke("code $code")
                }

                override fun onException(throwable: Throwable?) {
                    Log.d(TAG, "accept exception->" + throwable?.message)
                    handleCallState(
                        if (avChatType === AVChatType.VIDEO)
                            CallType.VIDEO_CONNECTING
                        else CallType.AUDIO
                    )
                    // An exception is reported the same way as a local startup failure, "code -1".
                    onFailed.invoke("code -1")
                }
            })
    }

    /**
     * With no chatData it shows a toast and sends nothing. The listener is told only on a
     * successful send; failures are only logged.
     */
    fun acceptAudioToVideo(avSwitchListener: AvSwitchListener) {
        if (chatData == null) {
            Toast.makeText(context, "avChatData 数据为空", Toast.LENGTH_LONG).show()
            return
        }
        AVChatManager.getInstance().sendControlCommand(
            chatData!!.chatId,
            AvControlCommand.receiveAudioToVideoCommand,
            object : AVChatCallback<Void> {
                override fun onSuccess(aVoid: Void?) {
                    Log.d(TAG, "receiveAudioToVideo onSuccess")
                    avSwitchListener.onSwitchToVideoAccepted()
                }

                override fun onFailed(code: Int) {
                    Log.d(TAG, "receiveAudioToVideo onFailed")
                }

                override fun onException(throwable: Throwable) {
                    Log.d(TAG, "receiveAudioToVideo onException")
                }
            })
    }

    /**
     * Reverses only what muteLocalMedia recorded, then clears each flag.
     */
    fun unmuteLocalMedia() {
        if (selfMicOff) {
            AVChatManager.getInstance().muteLocalVideo(false)
            selfMicOff = false
        }
        if (isPaused) {
            AVChatManager.getInstance().muteLocalAudio(false)
            isPaused = false
        }
    }

    fun playSound(type: String) {
        soundPlayer.play(type)
    }

    fun stopSound() {
        soundPlayer.stop()
    }

    /**
     * The reference is cleared so that a later bindSwitchListener can start a fresh heartbeat.
     */
    fun disposeHeartbeat() {
        callTick?.dispose()
        callTick = null
    }

    fun disposeTimer() {
        tick?.dispose()
        tick = null
    }

    /**
     * Sends the request-video command; onAudioToVideoAccepted fires when the SDK reports the send
     * succeeded, and failures are only logged.
     */
    fun requestSwitchToVideo(avSwitchListener: AvSwitchListener) {
        if (chatData == null) {
            Toast.makeText(context, "avChatData 数据为空", Toast.LENGTH_LONG).show()
            return
        }
        AVChatManager.getInstance().sendControlCommand(
            chatData!!.chatId,
            AvControlCommand.requestVideoCommand,
            object : AVChatCallback<Void> {
                override fun onSuccess(aVoid: Void?) {
                    Log.d(TAG, "requestSwitchToVideo onSuccess")
                    avSwitchListener.onAudioToVideoAccepted()
                }

                override fun onFailed(code: Int) {
                    Log.d(TAG, "requestSwitchToVideo onFailed" + code)
                }

                override fun onException(throwable: Throwable) {
                    Log.d(
                        TAG,
                        "requestSwitchToVideo onException" + throwable.toString()
                    )
                }
            })
    }

    /**
     * Of these, this class invokes only onSwitchToVideoAccepted and onAudioToVideoAccepted.
     */
    interface AvSwitchListener {
        fun onSwitchToVideoAccepted()
        fun onSwitchRequestCanceled()
        fun onAudioToVideoAccepted()
        fun onAudioToVideoRejected()
    }

    /**
     * Any running counter is disposed first, so two counters never run together. Counting resumes
     * from the current value: at 30, the next tick reports 31 unless resetCallTimers ran first.
     */
    fun startTimer(onNext: (Long) -> Unit) {
        tick?.dispose()
        tick = null
        tick = TimerHelper().countdown(
            99999999L, {},
            {
                callTimerSeconds += 1L
                onNext(callTimerSeconds)
            }, {})
    }
}
