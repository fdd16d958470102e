package app.avchat.audio

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide

import com.meldezo.chacha.R
import com.meldezo.chacha.activity.AVChatActivity
import com.meldezo.chacha.avkit.AVChatSoundPlayer

import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer

import de.hdodenhof.circleimageview.CircleImageView

import app.avchat.AvCallState
import app.avchat.AvChatController
import app.avchat.CallManager
import app.config.AppConfig
import app.util.TimerHelper
import app.util.ViewClickHelper

import io.reactivex.rxjava3.disposables.Disposable

/**
 * The video half of the call screen (avchat_video_layout): an outgoing or incoming video call, the
 * peer's request to turn an audio call into video, the connected call (the peer's video large, the
 * own preview small) and its end. Like AudioCallView, the context must be AVChatActivity.
 */
class AVChatCallView(
    val context: Context,
    private val root: View,
    val avChatController: AvChatController,
    private val avSwitchListener: AvChatController.AvSwitchListener,
    val bottomSwitchListener: AvChatController.BottomSwitchListener
) {
    private val largeVideo: FrameLayout = root.findViewById(R.id.video_large)
    private val smallVideo: FrameLayout = root.findViewById(R.id.video_small)
    private val targetAvatar: CircleImageView = root.findViewById(R.id.video_target_avatar)
    private val targetName: TextView = root.findViewById(R.id.video_target_name)
    private val stateText: TextView = root.findViewById(R.id.video_state)
    private val timeText: TextView = root.findViewById(R.id.video_time)
    private val diamondText: TextView = root.findViewById(R.id.video_diamond)
    private val receiveArea: LinearLayout = root.findViewById(R.id.video_receive_area)
    private val bottomArea: LinearLayout = root.findViewById(R.id.video_bottom_area)
    private val btnHangup: ImageView = root.findViewById(R.id.btn_video_hangup)
    private val endArea: LinearLayout = root.findViewById(R.id.video_end_area)
    private val endTitle: TextView = root.findViewById(R.id.video_end_title)
    private val endTime: TextView = root.findViewById(R.id.video_end_time)
    private var timeout: Disposable? = null
    /** True while the ringing is the peer's request to switch the audio call to video, not a new call. */
    private var switchRequest = false

    init {
        Glide.with(context).load(CallManager.currentUser?.avatar).into(targetAvatar)
        targetName.text = CallManager.currentUser?.name
        ViewClickHelper(root.findViewById<ImageView>(R.id.btn_video_receive)).subscribeClicks { accept() }
        ViewClickHelper(root.findViewById<ImageView>(R.id.btn_video_reject)).subscribeClicks { reject() }
        ViewClickHelper(btnHangup).subscribeClicks { sendCallAction(AppConfig.reportType) }
        ViewClickHelper(root.findViewById<ImageView>(R.id.btn_video_report)).subscribeClicks { bottomSwitchListener.onCallCancelled() }
        ViewClickHelper(root.findViewById<ImageView>(R.id.btn_video_message)).subscribeClicks { bottomSwitchListener.onSwitchRequested() }
        ViewClickHelper(root.findViewById<ImageView>(R.id.btn_video_beauty)).subscribeClicks { bottomSwitchListener.onCallEnded() }
        ViewClickHelper(root.findViewById<ImageView>(R.id.btn_video_perform)).subscribeClicks { bottomSwitchListener.onSwitchToAudio() }
        ViewClickHelper(root.findViewById<ImageView>(R.id.btn_video_gift)).subscribeClicks { bottomSwitchListener.onCallStart() }
        ViewClickHelper(root.findViewById<Button>(R.id.btn_video_close)).subscribeClicks { (context as AVChatActivity).finish() }
    }

    /** Outgoing video call to userId: own preview and dialing tone; unanswered for 60 s, it ends as timed out. */
    fun startCall(userId: Int, dialogId: String) {
        showState("正在呼叫...", false)
        timeout = TimerHelper().countdown(60L, {}, {}) { sendCallAction(AppConfig.notifyType) }
        avChatController.startCall(userId, AVChatType.VIDEO, {
            avChatController.playSound(AVChatSoundPlayer.connectingRing)
            attach(smallVideo) { AVChatManager.getInstance().setupLocalVideoRender(it, false, 2) }
        }, {
            Toast.makeText(context, "呼叫失败", Toast.LENGTH_LONG).show()
            sendCallAction(AppConfig.mediaType)
        })
    }

    /** Incoming video call: it rings until accepted or rejected. */
    fun showDefaultState() {
        switchRequest = false
        avChatController.playSound(AVChatSoundPlayer.incomingRing)
        showState("邀请你视频通话", true)
    }

    /** The peer asks to turn the audio call into video. */
    fun showIncoming() {
        switchRequest = true
        showState("对方邀请你切换到视频通话", true)
    }

    /** This side's switch request reached the server: the own preview shows while the peer decides. */
    fun onSwitchedToVideo() {
        startCamera()
        showState("等待对方同意...", false)
    }

    /** Connected; switched is true when an audio call just became video, so the camera starts now. */
    fun showConnected(switched: Boolean = false) {
        timeout?.dispose()
        if (switched) startCamera()
        showState("", false)
        stateText.visibility = View.GONE
        targetAvatar.visibility = View.GONE
        targetName.visibility = View.GONE
        bottomArea.visibility = View.VISIBLE
        attach(largeVideo) { AVChatManager.getInstance().setupRemoteVideoRender(CallManager.userId.toString(), it, false, 2) }
        avChatController.startTimer { second -> timeText.text = String.format("%02d:%02d", second / 60, second % 60) }
        bottomSwitchListener.onVideoPreviewStart()
    }

    /** This side accepted the peer's switch to video. */
    fun startPreview() {
        startCamera()
        showConnected()
    }

    /** The peer declined to go back to audio: the video goes on. */
    fun restartPreview() = startPreview()

    /** Back to audio: camera and renders off. */
    fun releaseVideo() {
        val manager = AVChatManager.getInstance()
        manager.setupLocalVideoRender(null, false, 0)
        manager.setupRemoteVideoRender(CallManager.userId.toString(), null, false, 0)
        manager.stopVideoPreview()
        manager.disableVideo()
        largeVideo.removeAllViews()
        smallVideo.removeAllViews()
    }

    fun updateDiamondCount(count: Int) {
        diamondText.visibility = View.VISIBLE
        diamondText.text = count.toString()
    }

    fun showInsufficientBalance() {
        sendCallAction(AppConfig.feedType)
        endTitle.text = "余额不足，通话已结束"
    }

    fun onPeerHangUp(status: Int) {
        Toast.makeText(context, "对方已挂断,通话结束", Toast.LENGTH_LONG).show()
        endCall(status)
        avChatController.hangUp(AvCallState.stateCalling)
    }

    private fun showState(text: String, ringing: Boolean) {
        root.visibility = View.VISIBLE
        stateText.text = text
        stateText.visibility = View.VISIBLE
        receiveArea.visibility = if (ringing) View.VISIBLE else View.GONE
        btnHangup.visibility = if (ringing) View.GONE else View.VISIBLE
        bottomArea.visibility = View.GONE
        endArea.visibility = View.GONE
    }

    private fun startCamera() {
        AVChatManager.getInstance().enableVideo()
        attach(smallVideo) { AVChatManager.getInstance().setupLocalVideoRender(it, false, 2) }
        AVChatManager.getInstance().startVideoPreview()
    }

    /** A new renderer, set up by setup, fills container. */
    private fun attach(container: FrameLayout, setup: (AVChatSurfaceViewRenderer) -> Unit) {
        val render = AVChatSurfaceViewRenderer(context)
        setup(render)
        container.removeAllViews()
        container.addView(render, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        render.setZOrderMediaOverlay(container === smallVideo)
    }

    private fun accept() {
        avChatController.stopSound()
        if (switchRequest) {
            CallManager.requestCall(context, AppConfig.videoQuality)
            avChatController.acceptAudioToVideo(avSwitchListener)
            return
        }
        CallManager.requestCall(context, AppConfig.orderStatus, {
            avChatController.acceptCall(AVChatType.VIDEO, { startCamera(); showConnected() }) {
                Toast.makeText(context, "接听失败", Toast.LENGTH_LONG).show()
                sendCallAction(AppConfig.gender)
            }
        }) {
            // Too few diamonds to answer: the recharge popup, and the call keeps ringing.
            if (it.code == AppConfig.loginErrorCode) {
                bottomSwitchListener.showPopup("")
            } else {
                Toast.makeText(context, "接听失败", Toast.LENGTH_LONG).show()
                sendCallAction(AppConfig.gender)
            }
        }
    }

    private fun reject() {
        avChatController.stopSound()
        if (switchRequest) {
            avSwitchListener.onAudioToVideoRejected()
            return
        }
        CallManager.requestCall(context, AppConfig.authType)
        avChatController.hangUp(AvCallState.stateCalling)
        endCall(AppConfig.authType)
    }

    /** Reports type to the server, then the call ends here whatever the answer. */
    private fun sendCallAction(type: Int) {
        CallManager.requestCall(context, type, {
            endCall(type)
            avChatController.hangUp(AvCallState.stateCalling)
        }) {
            endCall(type)
            avChatController.hangUp(AvCallState.stateCalling)
        }
    }

    /** The end screen: the reason, or the call's length; CallManager forgets the call. */
    private fun endCall(status: Int) {
        timeout?.dispose()
        releaseVideo()
        showState("", false)
        stateText.visibility = View.GONE
        btnHangup.visibility = View.GONE
        targetAvatar.visibility = View.VISIBLE
        targetName.visibility = View.VISIBLE
        endArea.visibility = View.VISIBLE
        bottomSwitchListener.onVideoMuted()
        when (status) {
            AppConfig.listPageSize -> endTitle.text = "对方正忙，请稍后再试。"
            AppConfig.chatMessageType -> endTitle.text = "对方挂断，请稍后再试。"
            AppConfig.notifyType -> endTitle.text = "呼叫超时，请稍后再试。"
            AppConfig.authType -> endTitle.text = "呼叫已拒接"
            else -> CallManager.currentCall?.total_time?.takeIf { it.isNotEmpty() && it != "0" }?.let { endTime.text = "通话时长：$it" }
        }
        CallManager.reset()
    }
}
