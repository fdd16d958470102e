/*
 * Runs one audio or video call screen: it reads how the call was started, builds the audio and
 * video call views around a shared AvController, and registers four AVChatManager observers plus
 * an IM receiver. Callee acks, control commands and hang-ups from the call SDK switch chatType and
 * swap the two layouts. Peer IM messages drive gift animations, request dialogs and the message
 * list. Gifts, turntable draws, performance requests, reports and recharge run through dialog
 * fragments that call back into this activity. CallManager holds the shared dialog id, session id,
 * peer user and call flags used by nearly every path. onCreate must finish before any callback,
 * because the views, adapter and animations are lateinit or set there.
 */
package com.meldezo.chacha.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.oberver.AppOberver
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.im.IMText
import com.meldezo.chacha.server.entity.im.NIMCustomMessage
import com.meldezo.chacha.server.entity.im.NIMCustomMessageExtra
import com.meldezo.chacha.server.entity.system.GiftItem
import com.meldezo.chacha.server.entity.user.UserInfo
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.faceunity.FURenderer
import java.io.Serializable
import java.net.URL
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.api.ChatApi
import app.api.DialogApi2
import app.avchat.AvCallState
import app.avchat.AvChatController as AvController
import app.avchat.AvControlCommand
import app.avchat.CallManager
import app.avchat.audio.AVChatCallView
import app.avchat.audio.AudioCallView
import app.beauty.BeautyConfig
import app.config.AppConfig
import app.config.GiftLookup
import app.config.MessageType as GiftMessageTypes
import app.config.SessionManager
import app.dialog.BeautyFilterDialog
import app.dialog.ChatInputDialog
import app.dialog.GiftDialog
import app.dialog.GiftPickerDialog
import app.dialog.GiftRequestDialog
import app.dialog.RechargeDialog
import app.dialog.NoticeDialog as ReportDialog
import app.dialog.TurntableDialog
import app.util.DpInsets
import app.util.GiftCacheManager
import app.util.TextEllipsizer
import app.util.ViewLayoutHelper
import app.spacing.FixedSpacingDecoration

/**
 * Implements the callback interface of every dialog and call controller it owns, so each dialog
 * reports results straight back here; onAttachFragment rewires these listeners whenever one of
 * those fragments is attached.
 */
class AVChatActivity : BaseActivity(), AvController.AvSwitchListener, AvController.BottomSwitchListener,
    ChatInputDialog.MessageListener, GiftPickerDialog.GiftSelectedCallback, RechargeDialog.RechargeCallback,
    ReportDialog.OnDialogNoticeListener, BeautyFilterDialog.IntensityListener, GiftRequestDialog.Callback,
    TurntableDialog.TurntableCallback, GiftDialog.OnGiftButtonClickedListener {

    /**
     * Holds the entry points and the two "source" codes that readIntentExtras compares against the
     * intent extra.
     */
    companion object {
        // Source of an incoming call started from a received AVChatData
        var CALL_SOURCE: Int = 1
        // Source of an outgoing call started with a call type
        var ignoreFlagValue: Int = 2
        /**
         * Only reads CALL_SOURCE back, so changing CALL_SOURCE also changes this value.
         */
        val defaultSourceType: Int get() = CALL_SOURCE

        /**
         * Starts the screen for a call described by an AVChatData; the ignoreFlag argument becomes
         * the "source" extra, so passing CALL_SOURCE makes readIntentExtras take the incoming path
         * and read the config back.
         */
        fun startCall(context: Context, config: AVChatData, ignoreFlag: Int) {
            setFlag(false)
            val intent = Intent(context, AVChatActivity::class.java)
            intent.setClass(context, AVChatActivity::class.java)
            intent.putExtra("KEY_CALL_CONFIG", config)
            intent.putExtra("source", ignoreFlag)
            // Setting callEnabled here makes initCallState show the incoming-call UI instead of
            // placing an outgoing call.
            CallManager.callEnabled = true
            context.startActivity(intent)
        }

        /**
         * Asks the server to create a call of callType between the signed-in user and
         * targetUserInfo; the result goes to OnCallCreated on success or OnCallErrorToast on
         * failure, and both receive stateHandler.
         */
        fun requestCall(activity: Activity, callType: Int, targetUserInfo: UserInfo, stateHandler: ((ApiError?) -> Unit)?) {
            DialogApi2(activity).fetchAvChatById(callType, SessionManager.currentUser.id, targetUserInfo.id,
                OnCallCreated(stateHandler, targetUserInfo, activity, callType), OnCallErrorToast(stateHandler, activity))
        }

        fun setFlag(value: Boolean) {
            ignoreFlagHolder(value)
        }

        @JvmStatic
        fun ignoreFlagHolder(b: Boolean) {}
    }

    /**
     * While true, onAudioMuted only shows a "waiting" toast instead of sending another video
     * switch request; any reply to a switch clears it.
     */
    var waitingForAgree: Boolean = false
    lateinit var audioUi: AudioCallView
    lateinit var videoUi: AVChatCallView
    /**
     * Kept so onDestroy can unregister the same receiver that observeMessages registered.
     */
    var messageReceiver: BroadcastReceiver? = null
    /**
     * Set in onPause so onResume unmutes only after a real pause; the first onResume after
     * creation leaves media alone.
     */
    var wasPaused: Boolean = false
    /**
     * Non-null only for calls opened with CALL_SOURCE; onAudioToVideoRejected uses null to tell
     * the two call sources apart.
     */
    var chatData: AVChatData? = null
    /**
     * Raw call type read from the intent at start; unlike chatType it is not changed by later
     * audio/video switches.
     */
    var chatTypeValue: Int = 0
    /**
     * Receives its initial value only.
     */
    var isCallActive: Boolean = false
    var isCameraOn: Boolean = false
    lateinit var context: Context
    /**
     * lateinit and never assigned in this class, so each use first checks isInitialized.
     */
    lateinit var faceuRenderer: FURenderer
    /**
     * Highest call duration pushed by the service account so far; observeMessages accepts only
     * larger values.
     */
    var duration: Int = 0
    var messageAdapter: BaseListAdapter<NIMCustomMessage>? = null
    lateinit var fadeInAnimation: Animation
    lateinit var fadeOutAnimation: Animation
    /**
     * Set in onDestroy so the pending snapshot callbacks stop rescheduling themselves.
     */
    var destroyed: Boolean = false

    private val myAccount: String = SessionManager.currentUser.id.toString()

    val reportFragment: ReportDialog = ReportDialog().also {
        it.setupDefaults()
    }
    /**
     * Current mode of the call; every switch path updates it, and applyDuration, onCallNotFound
     * and the ack observer use it to pick the audio or video view.
     */
    var chatType: AVChatType = AVChatType.AUDIO
    /**
     * One controller shared by both call views; initUi hands it the chat data before the views are
     * built.
     */
    val avChatPresenter: AvController = AvController(this, null)
    val gameFragment: ChatInputDialog = ChatInputDialog()
    val giftPanel: GiftPickerDialog = GiftPickerDialog()
    val rechargeFragment: RechargeDialog = RechargeDialog()
    val requestGiftFragment: GiftRequestDialog = GiftRequestDialog()
    val performanceFragment: GiftDialog = GiftDialog()
    val turntableFragment: TurntableDialog = TurntableDialog()
    val faceuFragment: BeautyFilterDialog = BeautyFilterDialog()
    /**
     * Dialog id known to the message code; it starts empty and is filled once from the first peer
     * message or send result that carries one, and is never overwritten after that.
     */
    var dialogId: String = ""

    val hangUpObserver: Observer<AVChatCommonEvent> = CommonEventObserver(this)
    /**
     * Reacts to the callee's answer only when its chatId matches the call the controller holds, so
     * acks for other calls are ignored.
     */
    val calleeAckObserver: Observer<AVChatCalleeAckEvent> = object : Observer<AVChatCalleeAckEvent> {
        override fun onEvent(ackInfo: AVChatCalleeAckEvent) {
            val call = avChatPresenter.chatData
            if (call != null) {
                if (call.chatId == ackInfo.chatId) {
                    // The ringing sound is stopped for every answer: busy, reject or agree.
                    avChatPresenter.stopSound()
                    if (ackInfo.event == AVChatEventType.CALLEE_ACK_BUSY) {
                        Toast.makeText(this@AVChatActivity, "对方忙", Toast.LENGTH_LONG).show()
                        // Reports AppConfig.listPageSize to applyDuration, which sends it as the
                        // feed value and ends the active view with it.
                        applyDuration(AppConfig.listPageSize)
                    } else if (ackInfo.event == AVChatEventType.CALLEE_ACK_REJECT) {
                        applyDuration(AppConfig.authType)
                    } else if (ackInfo.event == AVChatEventType.CALLEE_ACK_AGREE) {
                        // Rebinds the controller's switch listener to this activity before the UI
                        // moves to the connected state.
                        onSwitchRequestCanceled()
                        if (chatType == AVChatType.AUDIO) {
                            audioUi.showConnectedState()
                        } else {
                            videoUi.showConnected()
                        }
                        // Marks the call as established in the controller, which shares this flag
                        // with the call views.
                        avChatPresenter.isCallEstablished.set(true)
                        CallManager.sendFeed(context, AppConfig.chatSourceType)
                    }
                }
            }
        }
    }
    /**
     * Applies the peer's mode switches: each command sets chatType and swaps the audio and video
     * layouts (visibility 8 is GONE and 0 is VISIBLE), then tells the matching view and shows a
     * toast.
     */
    val controlObserver: Observer<AVChatControlEvent> = object : Observer<AVChatControlEvent> {
        override fun onEvent(control: AVChatControlEvent) {
            val command = control.controlCommand
            if (command == AvControlCommand.requestVideoCommand) {
                chatType = AVChatType.VIDEO
                findViewById<View>(R.id.avchat_audio_layout).visibility = 8
                findViewById<View>(R.id.avchat_video_layout).visibility = 0
                // The peer asked for video, so the video view shows the incoming prompt while
                // chatType is already VIDEO.
                videoUi.showIncoming()
            } else if (command == AvControlCommand.receiveAudioToVideoCommand) {
                chatType = AVChatType.VIDEO
                videoUi.showConnected(true)
                Toast.makeText(this@AVChatActivity, "对方同意切成视频啦", Toast.LENGTH_LONG).show()
            } else if (command == AvControlCommand.closeAudioCommand) {
                chatType = AVChatType.AUDIO
                findViewById<View>(R.id.avchat_audio_layout).visibility = 0
                findViewById<View>(R.id.avchat_video_layout).visibility = 8
                // Video resources are released before the audio timer restarts, so only one view
                // stays active.
                videoUi.releaseVideo()
                audioUi.startTimer()
                Toast.makeText(this@AVChatActivity, "对方不同意切成视频啦", Toast.LENGTH_SHORT).show()
            } else if (command == AvControlCommand.rejectSwitchCommand) {
                // The peer rejected the switch, so a pending local request is cleared and the call
                // falls back to audio.
                waitingForAgree = false
                chatType = AVChatType.AUDIO
                findViewById<View>(R.id.avchat_audio_layout).visibility = 0
                findViewById<View>(R.id.avchat_video_layout).visibility = 8
                videoUi.releaseVideo()
                audioUi.resetCallView()
                // Refreshes the call record on the server for the current dialog and session; the
                // result is ignored.
                DialogApi2().fetchTopAvChat(CallManager.dialogId, CallManager.sessionId, SessionManager.currentUser.id, { })
                Toast.makeText(this@AVChatActivity, "对方切换到音频模式", Toast.LENGTH_LONG).show()
            } else if (command == AvControlCommand.audioChangedCommand) {
                chatType = AVChatType.AUDIO
                audioUi.showConnectedState()
                Toast.makeText(this@AVChatActivity, "对方同意切成音频啦", Toast.LENGTH_LONG).show()
            } else if (command == AvControlCommand.videoChangedCommand) {
                chatType = AVChatType.VIDEO
                findViewById<View>(R.id.avchat_audio_layout).visibility = 8
                findViewById<View>(R.id.avchat_video_layout).visibility = 0
                videoUi.restartPreview()
                Toast.makeText(this@AVChatActivity, "对方不同意切成音频啦", Toast.LENGTH_SHORT).show()
            } else if (command == AvControlCommand.agreeSwitchCommand) {
                Toast.makeText(this@AVChatActivity, "对方摄像头关了", Toast.LENGTH_LONG).show()
            } else if (command == AvControlCommand.requestVideoCommand) {
            }
        }
    }
    /**
     * Width limit of the message list and of long message bubbles in bindItem, passed through
     * SessionManager.scaleWidth375.
     */
    val messageWidth: Int = SessionManager.scaleWidth375(217f)
    /**
     * Last filter name sent to the renderer, so onIntensityChanged resends a name only when it
     * changes.
     */
    var lastEffectName: String = ""
    /**
     * Registered and unregistered with observeAVChatState in observeAvChatEvents.
     */
    private var stateObserver: CallEventHandler = CallEventHandler(this)
    /**
     * Title of the recharge dialog opened when an API error carries AppConfig.sessionExpiredCode.
     */
    var insufficientBalanceText: String = "您的钻石余额不足"

    override fun initData() {
    }

    /**
     * The order matters: context and the content view must exist first, readIntentExtras fills
     * chatData and chatType before initUi copies them into the controller and builds the views,
     * and the SDK observers are registered before initCallState may place an outgoing call, so its
     * answer reaches calleeAckObserver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this@AVChatActivity
        setContentView(R.layout.activity_avchat)
        setFullScreen(this)
        window.addFlags(6815872)
        faceuFragment.listener = this
        readIntentExtras()
        initUi()
        observeAvChatEvents(true)
        initCallState()
        initAnimations()
    }

    override fun onDestroy() {
        // Clears the shared call state first, then stops snapshot callbacks and call timers before
        // the observers are removed.
        CallManager.reset()
        this.destroyed = true
        avChatPresenter.resetCallTimers()
        if (messageReceiver != null) {
            AppOberver.unregisterIMReceiver(this, messageReceiver!!)
        }
        if (this::faceuRenderer.isInitialized) {
            faceuRenderer.onSurfaceDestroyed()
        }
        // Unregisters the same four observer instances that onCreate registered, so no SDK event
        // reaches a destroyed activity.
        observeAvChatEvents(false)
        super.onDestroy()
    }

    override fun onSwitchRequested() {
        // Opens the chat input dialog; its text comes back through onMessageSent.
        gameFragment.show(supportFragmentManager, "items")
    }

    /**
     * Accepting the switch shows the video layout and starts the local preview.
     */
    override fun onSwitchToVideoAccepted() {
        chatType = AVChatType.VIDEO
        findViewById<View>(R.id.avchat_audio_layout).visibility = 8
        findViewById<View>(R.id.avchat_video_layout).visibility = 0
        videoUi.startPreview()
    }

    /**
     * Chains the gift image effect: fade in, hold two seconds, fade out, then hide the view.
     */
    private fun initAnimations() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                val giftImageView = findViewById<ImageView>(R.id.giftImageView)
                // The fade-out is posted on the view itself, so it runs only while that view is
                // attached.
                giftImageView.postDelayed(
                    { findViewById<ImageView>(R.id.giftImageView).startAnimation(fadeOutAnimation) },
                    2000L
                )
            }
        })
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                val giftImageView = findViewById<ImageView>(R.id.giftImageView)
                // Hides the image once the fade-out ends, so the next showGiftAnimation starts
                // from a hidden view.
                giftImageView.visibility = 8
            }
        })
    }

    override fun onSwitchToAudio() {
        performanceFragment.show(supportFragmentManager, "perform")
    }

    /**
     * Our accepted video switch is confirmed by refreshing the server call record; the call data
     * is applied and the video view switched only in that callback.
     */
    override fun onAudioToVideoAccepted() {
        this.waitingForAgree = false
        chatType = AVChatType.VIDEO
        val api = DialogApi2()
        val callManager = CallManager
        api.fetchTopAvChat(callManager.dialogId, callManager.sessionId, SessionManager.currentUser.id, {
            CallManager.applyCall(it, true)
            videoUi.onSwitchedToVideo()
        })
    }

    /**
     * Turntable results from the peer go to the dialog if it is open; otherwise the gift id and
     * message are preset and the dialog is opened with them.
     */
    override fun onCallInfo(itemId: String, message: String) {
        if (turntableFragment.showing) {
            turntableFragment.selectGift(itemId, message)
        } else {
            turntableFragment.gid = itemId
            turntableFragment.message = message
            turntableFragment.show(supportFragmentManager, "game")
        }
    }

    override fun onCallStart() {
        giftPanel.show(supportFragmentManager, "items")
    }

    /**
     * Shows the insufficient-balance state in whichever call view matches chatType.
     */
    override fun onCallNotFound() {
        if (chatType == AVChatType.AUDIO) {
            audioUi.onInsufficientBalance()
        } else {
            videoUi.showInsufficientBalance()
        }
    }

    /**
     * Handles every IM message while the screen is open; only messages from CallManager.userId go
     * to the list, and service-account messages only update the duration.
     */
    private fun observeMessages() {
        messageReceiver = AppOberver.registerIMReceiver(this) { customMessage ->
            val currentDialogId = CallManager.dialogId
            Log.e("xxxx", "xx " + currentDialogId + " kf_id:" + SessionManager.bootstrap.system_user + " xx:" + customMessage.toJson(true))
            if (customMessage.fromUser == CallManager.userId) {
                // Takes the dialog id from the first peer message that carries one and keeps it;
                // later ids are ignored.
                if (customMessage.extra.d != "" && dialogId == "") {
                    dialogId = customMessage.extra.d
                }
                val type = customMessage.extra.t
                // The message type decides the side effect; every peer message is still appended
                // to the list below, including types with no branch here.
                if (type == GiftMessageTypes.giftType) {
                    val gift = customMessage.getGiftItem()
                    if (gift != null) {
                        showGiftAnimation(gift)
                    }
                } else if (type == GiftMessageTypes.performRequestType) {
                    showRequestDialog(customMessage.extra.g)
                } else if (type == GiftMessageTypes.performOfferType) {
                    showRequestDialog(customMessage.extra.g)
                } else if (type == GiftMessageTypes.performAcceptType) {
                    val gift = customMessage.getGiftItem()
                    if (gift != null) {
                        showGiftAnimation(gift)
                    }
                } else if (type == GiftMessageTypes.drawType ||
                           type == GiftMessageTypes.drawPerformType) {
                    // Both turntable types go to onCallInfo, which opens or updates the turntable
                    // dialog.
                    onCallInfo(customMessage.extra.g, customMessage.msg)
                }
                addMessage(customMessage)
            } else {
                // Duration/diamond updates pushed by the service account for the current dialog
                if (customMessage.fromUser == SessionManager.bootstrap.system_user &&
                    customMessage.extra.d == CallManager.dialogId &&
                    customMessage.extra.t == GiftMessageTypes.textType) {
                    Log.e("xxxx", "begin update 1")
                    // Only a larger duration is accepted, so a stale or repeated push cannot reset
                    // the counter; for example, with 30 stored, a push of 25 is ignored and a push
                    // of 45 updates both duration and the diamond count.
                    if (customMessage.extra.dur > duration) {
                        Log.e("xxxx", "begin update 2")
                        duration = customMessage.extra.dur
                        videoUi.updateDiamondCount(customMessage.extra.size)
                    }
                }
            }
        }
    }

    /**
     * Gifts with an SVGA file play it in the SVGA view; others load their icon into the image view
     * and run the fade chain from initAnimations.
     */
    fun showGiftAnimation(gift: GiftItem) {
        if (gift.hasSvga()) {
            val giftImageView = findViewById<ImageView>(R.id.giftImageView)
            giftImageView.visibility = 8
            playSvga(gift.svgaUrl)
        } else {
            val giftImageView = findViewById<ImageView>(R.id.giftImageView)
            giftImageView.visibility = 0
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
                .load(gift.iconUrl)
            // The listener starts the fade-in only once the image is ready; returning false lets
            // Glide also set the drawable on the target, and a failed load shows nothing.
            requestBuilder.listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    drawable: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    val giftImageView = findViewById<ImageView>(R.id.giftImageView)
                    giftImageView.setImageDrawable(drawable)
                    val giftImageView2 = findViewById<ImageView>(R.id.giftImageView)
                    giftImageView2.startAnimation(fadeInAnimation)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            requestBuilder.into(findViewById<ImageView>(R.id.giftImageView))
        }
    }

    /**
     * Plays the remote SVGA once; the view stays hidden until decoding finishes, so no old frame
     * shows while it downloads.
     */
    fun playSvga(url: String) {
        val svgaImageView = findViewById<SVGAImageView>(R.id.svgaImageView)
        svgaImageView.visibility = 8
        val svgaImageView2 = findViewById<SVGAImageView>(R.id.svgaImageView)
        // loops = 1 plays the effect a single time.
        svgaImageView2.loops = 1
        val parser = SVGAParser.shareParser()
        parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val svgaImage = findViewById<SVGAImageView>(R.id.svgaImageView)
                svgaImage.visibility = View.VISIBLE
                val drawable = SVGADrawable(videoItem)
                val svgaImage2 = findViewById<SVGAImageView>(R.id.svgaImageView)
                svgaImage2.setImageDrawable(drawable)
                val svgaImage3 = findViewById<SVGAImageView>(R.id.svgaImageView)
                svgaImage3.startAnimation()
            }

            override fun onError() {
                Toast.makeText(context, "加载动画特效失败", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Closes the recharge dialog after a successful recharge.
     */
    override fun onRechargeSuccess() {
        rechargeFragment.dismiss()
    }

    /**
     * Opens the report dialog; its choice comes back through onConfirm.
     */
    override fun onCallCancelled() {
        reportFragment.show(supportFragmentManager, "report")
    }

    /**
     * Opens the beauty filter dialog, whose slider changes arrive in onIntensityChanged.
     */
    override fun onCallEnded() {
        faceuFragment.show(supportFragmentManager, "faceu")
    }

    /**
     * Every known key stores its level in BeautyConfig and, if the renderer exists, sends it
     * there; any other key is treated as a filter name.
     */
    override fun onIntensityChanged(name: String, value: Float) {
        // Before the first frame only the stored levels change; applyTo hands them to the renderer then.
        val faceuRenderer = if (this::faceuRenderer.isInitialized) faceuRenderer else null
        when (name) {
            "origin" -> {
                // "origin" restores the default options, then sends the filter name and the three
                // basic levels so the renderer matches BeautyConfig.
                BeautyConfig.resetOptions()
                faceuRenderer?.onFilterNameSelected(name)
                faceuRenderer?.onBlurLevelSelected(BeautyConfig.options.blurLevel)
                faceuRenderer?.onRedLevelSelected(BeautyConfig.options.redLevel)
                faceuRenderer?.onColorLevelSelected(BeautyConfig.options.colorLevel)
            }
            "blur_level" -> {
                faceuRenderer?.onBlurLevelSelected(value)
                BeautyConfig.blurLevel = value
            }
            "color_level" -> {
                faceuRenderer?.onColorLevelSelected(value)
                BeautyConfig.colorLevel = value
            }
            "red_level" -> {
                faceuRenderer?.onRedLevelSelected(value)
                BeautyConfig.redLevel = value
            }
            "cheek_thinning" -> {
                faceuRenderer?.onCheekThinningSelected(value)
                BeautyConfig.cheekThinning = value
            }
            "eye_enlarging" -> {
                faceuRenderer?.onEyeEnlargeSelected(value)
                BeautyConfig.eyeEnlarging = value
            }
            "intensity_chin" -> {
                faceuRenderer?.onIntensityChinSelected(value)
                BeautyConfig.intensityChin = value
            }
            "intensity_forehead" -> {
                faceuRenderer?.onIntensityForeheadSelected(value)
                BeautyConfig.intensityForehead = value
            }
            "intensity_nose" -> {
                faceuRenderer?.onIntensityNoseSelected(value)
                BeautyConfig.intensityNose = value
            }
            "intensity_mouth" -> {
                faceuRenderer?.onIntensityMouthSelected(value)
                BeautyConfig.intensityMouth = value
            }
            "eye_bright" -> {
                faceuRenderer?.onEyeBrightSelected(value)
                BeautyConfig.eyeBright = value
            }
            "tooth_whiten" -> {
                faceuRenderer?.onToothWhitenSelected(value)
                BeautyConfig.toothWhiten = value
            }
            else -> {
                // Any other name selects a filter
                if (this.lastEffectName != name) {
                    faceuRenderer?.onFilterNameSelected(name)
                    this.lastEffectName = name
                    BeautyConfig.name = name
                }
                // A value of 0 or below changes only the filter name, not its level; for example
                // ("pink", 0.5) selects pink at 0.5, and a later ("pink", 0.7) sends just the new
                // level.
                if (value > 0f) {
                    BeautyConfig.reserved = value
                    faceuRenderer?.onFilterLevelSelected(value)
                }
            }
        }
    }

    /**
     * Creates both call views even though only one layout is shown; switches later flip between
     * them without rebuilding.
     */
    private fun initUi() {
        avChatPresenter.chatData = chatData
        audioUi = AudioCallView(this, findViewById<View>(R.id.avchat_audio_layout), avChatPresenter, this, this)
        videoUi = AVChatCallView(this, findViewById<View>(R.id.avchat_video_layout), avChatPresenter, this, this)
        hideMessageList()
        // Registered after hideMessageList has created the adapter, because every peer message
        // ends in addMessage, which needs it.
        observeMessages()
        GiftCacheManager.preloadAllGifts(disposables)
    }

    /**
     * Sets up the list and keeps it hidden until onVideoPreviewStart or onCallTimeout shows it.
     */
    fun hideMessageList() {
        findViewById<ViewGroup>(R.id.chatMessageListView).visibility = View.INVISIBLE
        setupMessageList()
    }

    override fun onVideoPreviewStart() {
        findViewById<ViewGroup>(R.id.chatMessageListView).visibility = View.VISIBLE
    }

    /**
     * Closes an open turntable and hides the message list along with the video.
     */
    override fun onVideoMuted() {
        if (turntableFragment.showing) {
            turntableFragment.dismiss()
        }
        findViewById<ViewGroup>(R.id.chatMessageListView).visibility = View.INVISIBLE
    }

    /**
     * Requests a switch to video: the server call record is fetched first, and the controller
     * sends the request only once the call data has been applied.
     */
    override fun onAudioMuted() {
        if (this.waitingForAgree) {
            Toast.makeText(this, "等待对方同意...", Toast.LENGTH_LONG).show()
        } else {
            DialogApi2(this).fetchAvChatInfo(CallManager.dialogId, SessionManager.currentUser.id, AppConfig.modeIndex, {
                CallManager.applyCall(it, true)
                avChatPresenter.requestSwitchToVideo(this@AVChatActivity)
            }, {
                // On failure the pending flag is cleared so the user can try again.
                waitingForAgree = false
                Toast.makeText(this@AVChatActivity, "转换视频失败", Toast.LENGTH_LONG).show()
            })
        }
    }

    override fun onCallTimeout() {
        findViewById<ViewGroup>(R.id.chatMessageListView).visibility = View.VISIBLE
    }

    /**
     * Without chatData the call is hung up in the calling state; otherwise the peer is sent
     * closeAudioCommand and the audio layout returns only when that command succeeds.
     */
    override fun onAudioToVideoRejected() {
        if (this.chatData == null) {
            avChatPresenter.hangUp(AvCallState.stateCalling)
        } else {
            waitingForAgree = false
            chatType = AVChatType.AUDIO
            // chatType is already AUDIO before the command result arrives; a failure only shows a
            // toast.
            AVChatManager.getInstance().sendControlCommand(chatData!!.chatId, AvControlCommand.closeAudioCommand, object : AVChatCallback<Void> {
                override fun onSuccess(result: Void?) {
                    findViewById<View>(R.id.avchat_audio_layout).visibility = 0
                    findViewById<View>(R.id.avchat_video_layout).visibility = 8
                    audioUi.startTimer()
                    CallManager.sendFeed(context, AppConfig.audioType)
                }

                override fun onFailed(code: Int) {
                    Toast.makeText(context, "转换失败", Toast.LENGTH_LONG).show()
                }

                override fun onException(exception: Throwable) {
                    Toast.makeText(context, "转换失败", Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    /**
     * A chosen report option thanks the user, closes the dialog and sends the option's title to
     * the service account, tagged with the current dialog id.
     */
    override fun onConfirm(option: ReportDialog.Option?) {
        if (option != null) {
            Toast.makeText(this, "感谢您的配合，客服会尽快处理您的意见反馈", Toast.LENGTH_LONG).show()
            reportFragment.dismiss()
            val api = DialogApi2()
            val sender = SessionManager.currentUser.id
            val recipient = SessionManager.bootstrap.system_user
            val message = IMText().apply {
                msg = option.title
                msgid = CallManager.dialogId
                d = CallManager.dialogId
            }
            api.sendMessage(sender, recipient, 99, message, { })
        }
    }

    override fun onCancel() {
    }

    /**
     * Appends one message and scrolls to it; it needs the adapter from setupMessageList, otherwise
     * the !! throws.
     */
    fun addMessage(message: NIMCustomMessage) {
        messageAdapter!!.addItems(arrayListOf(message))
        val recyclerView = findViewById<RecyclerView>(R.id.chatMessageListView)
        recyclerView.scrollToPosition(messageAdapter!!.itemCount - 1)
    }

    /**
     * A performance message is shown locally only when its text is not empty; an error then opens
     * recharge for AppConfig.sessionExpiredCode or shows a toast for any other code.
     */
    override fun onPerformItemClicked(msg: String, error: ApiError?) {
        performanceFragment.dismiss()
        if (msg.length > 0) {
            val message = NIMCustomMessage()
            message.msg = msg
            message.setBothUser(SessionManager.currentUser, CallManager.currentUser!!)
            addMessage(message)
        }
        if (error != null) {
            if (error.code == AppConfig.sessionExpiredCode) {
                showPopup(insufficientBalanceText)
            } else {
                Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Sends the given value as the call feed, then ends the call in the view that matches
     * chatType.
     */
    fun applyDuration(duration: Int) {
        CallManager.sendFeed(context, duration)
        if (chatType == AVChatType.AUDIO) {
            audioUi.onPeerHangUp(duration)
        } else {
            videoUi.onPeerHangUp(duration)
        }
    }

    override fun onSwitchRequestCanceled() {
        avChatPresenter.bindSwitchListener(this)
    }

    /**
     * A drawn gift animates only when it is in the standard range, and gifts in the premium range
     * are tagged drawPerformType, which changes the text bindItem shows for it.
     */
    override fun onTurntableStart(gift: GiftItem?, error: ApiError?) {
        if (gift != null) {
            if (GiftLookup.isStandardGiftRange(gift.id)) {
                showGiftAnimation(gift)
            }
            val message = NIMCustomMessage()
            message.msg = "抽中[" + gift.name + "]"
            val extra: NIMCustomMessageExtra = message.extra
            extra.t = GiftMessageTypes.drawType
            if (GiftLookup.isPremiumGiftRange(gift.id)) {
                message.extra.t = GiftMessageTypes.drawPerformType
            }
            message.extra.size = 1
            message.extra.g = gift.id.toString()
            message.setBothUser(SessionManager.currentUser, CallManager.currentUser!!)
            addMessage(message)
        }
        if (error != null) {
            if (error.code == AppConfig.sessionExpiredCode) {
                showPopup(insufficientBalanceText)
            } else {
                Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * On error nothing is shown or added to the list; only a successful request animates the gift
     * and logs it with count 1.
     */
    override fun onRequestGiftClickedListener(gift: GiftItem?, error: ApiError?) {
        requestGiftFragment.dismiss()
        if (error != null) {
            if (error.code == AppConfig.sessionExpiredCode) {
                showPopup(insufficientBalanceText)
            } else {
                Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
            }
            return
        }
        if (gift != null) {
            showGiftAnimation(gift)
            val message = NIMCustomMessage()
            message.msg = "赠送礼物[" + gift.name + "]*1"
            message.extra.t = GiftMessageTypes.giftType
            message.extra.g = gift.id.toString()
            message.extra.size = 1
            message.setBothUser(SessionManager.currentUser, CallManager.currentUser!!)
            addMessage(message)
        }
    }

    /**
     * The typed text is added to the list only after the server accepts it, and the first reply's
     * dialog id is kept if none was known.
     */
    override fun onMessageSent(message: String) {
        gameFragment.dismiss()
        val api = DialogApi2(this)
        api.sendMessage(SessionManager.currentUser.id, CallManager.userId, 0, IMText().apply {
            msg = message
            d = dialogId
        }, { result ->
            if (dialogId == "") {
                dialogId = result.dialog
            }
            val customMessage = NIMCustomMessage()
            customMessage.msg = message
            customMessage.setBothUser(SessionManager.currentUser, CallManager.currentUser!!)
            addMessage(customMessage)
        })
    }

    /**
     * Reconnects each dialog to this activity whenever the fragment manager attaches it, including
     * dialogs it restores itself.
     */
    override fun onAttachFragment(fragment: Fragment) {
        when (fragment) {
            is ChatInputDialog -> fragment.setListener(this)
            is GiftPickerDialog -> fragment.setOnGiftButtonClickedListener(this)
            is RechargeDialog -> fragment.setOnRechargeSuccessListener(this)
            is GiftRequestDialog -> fragment.setOnRequestGiftClickedListener(this)
            is TurntableDialog -> fragment.setOnTurntableClickedListener(this)
            is GiftDialog -> fragment.setOnGiftButtonClickedListener(this)
            is ReportDialog -> fragment.setOnDialogNoticeListener(this)
        }
        super.onAttachFragment(fragment)
    }

    /**
     * Every insufficient-balance path ends here, reusing the single recharge dialog with a new
     * title.
     */
    override fun showPopup(title: String) {
        rechargeFragment.title = title
        rechargeFragment.show(supportFragmentManager, "charge")
    }

    /**
     * The call type for the gift request comes from chatTypeValue, so an audio call uses
     * wechatLoginCode and any other type uses wechatPayCode.
     */
    override fun onGiftSelected(giftItem: GiftItem, itemNum: Int) {
        giftPanel.dismiss()
        val callType = if (chatTypeValue == AVChatType.AUDIO.value) SessionManager.wechatLoginCode else SessionManager.wechatPayCode
        ChatApi(this).loadAvChatSession(SessionManager.currentUser.id, CallManager.userId,
            callType, giftItem.id, itemNum, CallManager.dialogId,
            { items ->
                try {
                    SessionManager.currentUser.diamond = items.vmoney
                    SessionManager.currentUser.save2Cache()
                } catch (e: Exception) {
                }
                showGiftAnimation(giftItem)
                val message = NIMCustomMessage()
                message.msg = "赠送礼物[" + giftItem.name + "]*" + itemNum
                message.extra.t = GiftMessageTypes.giftType
                message.extra.g = giftItem.id.toString()
                message.extra.size = itemNum
                message.setBothUser(SessionManager.currentUser, CallManager.currentUser!!)
                addMessage(message)
            },
            { itemPair ->
                if (itemPair.code == AppConfig.sessionExpiredCode) {
                    showPopup(insufficientBalanceText)
                } else {
                    Toast.makeText(this, itemPair.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Back presses are ignored, and super is not called, so the back key cannot close the call
     * screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Takes a snapshot every 10 seconds while a dialog id exists: a call at t=0 fires at 10 s, 20
     * s and so on, stopping once destroyed is set or the dialog id is empty at the next
     * scheduling.
     */
    fun scheduleSnapshot() {
        if (!destroyed && CallManager.dialogId.length > 0) {
            Handler().postDelayed({
                if (!destroyed) {
                    AVChatManager.getInstance().takeSnapshot(SessionManager.currentUser.id.toString())
                    scheduleSnapshot()
                }
            }, 10000L)
        }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Sizes the list from the scaled 375x667 metrics (width messageWidth, height 120, left margin
     * 20, bottom margin 40) and builds the adapter for the three row kinds.
     */
    private fun setupMessageList() {
        val messageListView = findViewById<ViewGroup>(R.id.chatMessageListView)
        val params = messageListView.layoutParams
        ViewLayoutHelper.applySizeAndMargins(params, messageWidth, SessionManager.scaleHeight667Exact(120), Rect(SessionManager.scaleWidth375Exact(20), 0, 0, SessionManager.scaleHeight667Exact(40)))
        findViewById<ViewGroup>(R.id.chatMessageListView).visibility = View.INVISIBLE
        messageAdapter = object : BaseListAdapter<NIMCustomMessage>(R.layout.biz_item_avchatmessage) {
            val paddingHorizontal: Int = SessionManager.scaleWidth375Exact(15)
            val paddingEnd: Int = SessionManager.scaleWidth375Exact(17)
            val paddingVertical: Int = SessionManager.scaleHeight667Exact(9)

            override fun bindItem(holder: ItemClickHolder?, model: NIMCustomMessage, position: Int) {
                val root = holder?.itemView ?: return
                // All three row layouts are hidden first because rows are recycled; only the one
                // for this message is shown again.
                root.findViewById<LinearLayout>(R.id.giftRoot).visibility = View.GONE
                root.findViewById<LinearLayout>(R.id.requestRoot).visibility = View.GONE
                root.findViewById<LinearLayout>(R.id.messageRoot).visibility = View.GONE
                val type = model.extra.t
                if (type == GiftMessageTypes.giftType) {
                    val giftRoot = root.findViewById<LinearLayout>(R.id.giftRoot)
                    giftRoot.visibility = View.VISIBLE
                    giftRoot.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                    // extra.g must hold a numeric gift id, since toInt throws otherwise; the
                    // sentence is written only when the lookup returns an id above 0.
                    val gift = GiftLookup.findGiftItem(model.extra.g.toInt())
                    if (gift.id > 0) {
                        // A message from the peer reads as a gift to you; anything else reads as
                        // your gift to the peer.
                        if (model.fromUser == CallManager.userId) {
                            val giftSentNotice = giftRoot.findViewById<TextView>(R.id.item_gift_text)
                            giftSentNotice.text = "" + CallManager.currentUser?.name + " 赠送给您 " + gift.name
                        } else {
                            val giftSentNotice = giftRoot.findViewById<TextView>(R.id.item_gift_text)
                            giftSentNotice.text = "您 赠送给 " + CallManager.currentUser?.name + " " + gift.name
                        }
                    }
                    val giftIcon = giftRoot.findViewById<ImageView>(R.id.giftIcon)
                    ViewLayoutHelper.applySizeDp(giftIcon, 19.0f, 17.5f, DpInsets(5.0f, 0.0f, 5.0f, 0.0f))
                    Glide.with(this@AVChatActivity.context).load(gift.iconUrl).into(giftIcon)
                    val giftCount = giftRoot.findViewById<TextView>(R.id.item_number)
                    giftCount.text = "* " + model.extra.size
                } else if (type == GiftMessageTypes.performRequestType ||
                           type == GiftMessageTypes.performOfferType ||
                           type == GiftMessageTypes.performAcceptType ||
                           type == GiftMessageTypes.drawType ||
                           type == GiftMessageTypes.drawPerformType) {
                    val requestRoot = root.findViewById<LinearLayout>(R.id.requestRoot)
                    requestRoot.visibility = View.VISIBLE
                    requestRoot.setPadding(paddingHorizontal, paddingVertical, paddingEnd, paddingVertical)
                    val gift = GiftLookup.findGiftItem(model.extra.g.toInt())
                    val tag = model.extra.t
                    // The text depends on both the tag and the sender: the first wording is used
                    // when the peer sent it, the second for our own message.
                    val message = if (tag == GiftMessageTypes.performRequestType) {
                        if (model.fromUser == CallManager.userId) {
                            "请求您打赏" + gift.name
                        } else {
                            "求打赏" + gift.name
                        }
                    } else if (tag == GiftMessageTypes.performOfferType) {
                        if (model.fromUser == CallManager.userId) {
                            "请求您表演 " + gift.name
                        } else {
                            "您发起求表演， 求表演" + gift.name
                        }
                    } else if (tag == GiftMessageTypes.performAcceptType) {
                        if (model.fromUser == CallManager.userId) {
                            "同意表演 " + gift.name
                        } else {
                            "您同意表演" + gift.name
                        }
                    } else if (tag == GiftMessageTypes.drawType) {
                        if (model.fromUser == CallManager.userId) {
                            "抽中 " + gift.name
                        } else {
                            "您收到转盘道具 " + gift.name
                        }
                    } else if (tag == GiftMessageTypes.drawPerformType) {
                        if (model.fromUser == CallManager.userId) {
                            "抽中 " + gift.name + ",开始您的表演"
                        } else {
                            "您抽中 " + gift.name + "，等待主播表演"
                        }
                    } else {
                        ""
                    }
                    val textView = requestRoot.findViewById<TextView>(R.id.item_interactive_text)
                    textView.text = message
                } else {
                    val messageRoot = root.findViewById<LinearLayout>(R.id.messageRoot)
                    // The row's layout width is stored once in a tag and restored each bind, so a
                    // row widened for a long message does not keep that width when reused for a
                    // short one.
                    if (messageRoot.getTag(R.id.messageRoot) == null) {
                        messageRoot.setTag(R.id.messageRoot, messageRoot.layoutParams.width)
                    }
                    messageRoot.layoutParams.width = messageRoot.getTag(R.id.messageRoot) as Int
                    messageRoot.visibility = View.VISIBLE
                    messageRoot.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                    var text = model.getFormattedMessage()
                    val tv = messageRoot.findViewById<TextView>(R.id.message)
                    val ellipsizer = TextEllipsizer(tv, text)
                    ellipsizer.measure(messageWidth)
                    // Only text that needs an ellipsis at messageWidth fixes the bubble width to
                    // that limit.
                    if (ellipsizer.needsEllipsis(messageWidth)) {
                        messageRoot.layoutParams.width = messageWidth
                    }
                    // Messages from user 0 are system notices
                    if (model.fromUser == 0) {
                        // Rebuilds the text as two coloured HTML spans, a label and the part after
                        // the "系统消息:" prefix.
                        text = "<font color='#FFC700'>系统消息:</font><font color='#32C5FF'>" +
                                text.substringAfter("系统消息:") + "</font>"
                    }
                    // Html.fromHtml with a flag exists only from Android N, so older versions use
                    // the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        tv.text = Html.fromHtml(text)
                    }
                }
            }
        }
        val rv = findViewById<RecyclerView>(R.id.chatMessageListView)
        // stackFromEnd keeps the newest rows at the bottom of the list.
        val layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        rv.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.chatMessageListView).addItemDecoration(FixedSpacingDecoration())
        findViewById<RecyclerView>(R.id.chatMessageListView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.chatMessageListView).adapter = messageAdapter
        // The list starts with one fixed notice message, which replaceItems puts ahead of anything
        // added later.
        messageAdapter!!.replaceItems(arrayListOf(NIMCustomMessage().apply {
            msg = "我们提倡绿色直播，封面和直播内容包含吸烟,低俗,引诱,暴露等都将会被封号，网警24小时在线巡查哦！\n本直播为玩家间接触了解，娱乐互动，并非以实际交往乃至婚恋为目的，不保证最终沟通相处结果。"
        }))
    }

    /**
     * A missing "source" extra counts as CALL_SOURCE, so the AVChatData extra must then be present
     * or the cast throws.
     */
    private fun readIntentExtras() {
        val source = intent.getIntExtra("source", CALL_SOURCE)
        if (source == CALL_SOURCE) {
            val serializableExtra: Serializable? = intent.getSerializableExtra("KEY_CALL_CONFIG")
            val call = serializableExtra as AVChatData
            this.chatData = call
            this.chatTypeValue = chatData!!.chatType.value
            // Both the dialog id and the session id are taken from the call's extra field.
            CallManager.dialogId = chatData!!.extra
            CallManager.sessionId = chatData!!.extra
        } else if (source == ignoreFlagValue) {
            // A missing KEY_CALL_TYPE gives -1, which leaves chatType at AUDIO.
            this.chatTypeValue = intent.getIntExtra("KEY_CALL_TYPE", -1)
        }
        if (chatTypeValue == AVChatType.VIDEO.value) {
            chatType = AVChatType.VIDEO
        }
    }

    /**
     * A request that arrives while the dialog is already open is dropped, not queued.
     */
    fun showRequestDialog(item: String) {
        if (!requestGiftFragment.isShowing) {
            requestGiftFragment.giftId = item
            requestGiftFragment.show(supportFragmentManager, "request")
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.wasPaused) {
            avChatPresenter.unmuteLocalMedia()
            this.wasPaused = false
        }
    }

    /**
     * Local media is muted whenever the screen goes to the background.
     */
    override fun onPause() {
        super.onPause()
        avChatPresenter.muteLocalMedia()
        this.wasPaused = true
    }

    /**
     * Shows the layout for chatType; without callEnabled this side places the call, which needs
     * CallManager.currentUser, and otherwise only the incoming UI is shown.
     */
    private fun initCallState() {
        if (chatType == AVChatType.AUDIO) {
            findViewById<View>(R.id.avchat_audio_layout).visibility = 0
        } else {
            findViewById<View>(R.id.avchat_video_layout).visibility = 0
        }
        if (!CallManager.callEnabled) {
            if (CallManager.currentUser == null) {
                Toast.makeText(this, "没有聊天对象", Toast.LENGTH_LONG).show()
                return
            }
            if (chatType == AVChatType.AUDIO) {
                audioUi.startOutgoingCall(CallManager.currentUser!!.id, { }, { _: String ->
                    Toast.makeText(this@AVChatActivity, "呼叫失败", Toast.LENGTH_LONG).show()
                })
            } else {
                videoUi.startCall(CallManager.currentUser!!.id, CallManager.dialogId)
            }
        } else if (chatType == AVChatType.AUDIO) {
            audioUi.setCallType()
        } else {
            videoUi.showDefaultState()
        }
        // Set directly as well, because onAttachFragment only wires it when the dialog is
        // attached.
        rechargeFragment.setOnRechargeSuccessListener(this)
    }

    /**
     * The same flag registers (true) or unregisters (false) all four observers, using the field
     * instances so removal matches registration.
     */
    private fun observeAvChatEvents(observe: Boolean) {
        AVChatManager.getInstance().observeAVChatState(stateObserver, observe)
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, observe)
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, observe)
        AVChatManager.getInstance().observeControlNotification(controlObserver, observe)
    }

}
