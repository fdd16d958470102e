/*
 * Drives the screens of a one-to-one audio call: ringing, in call with a running counter, and an
 * end summary. Construction looks up every child view from root, then layoutViews sizes them,
 * loads the peer avatar with a blurred copy as the background, and wires the button clicks. Call
 * actions go through fetchChatBean to CallManager.requestCall, then to endCallWithState and
 * avChatController.hangUp. One timer field is shared by the countdown and is disposed before each
 * new countdown and when the call ends, while callType picks the branch that accept and reject
 * take.
 */
package app.avchat.audio

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.meldezo.chacha.R
import com.meldezo.chacha.activity.AVChatActivity
import com.meldezo.chacha.avkit.AVChatSoundPlayer
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.im.AVChatBean

import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatData

import de.hdodenhof.circleimageview.CircleImageView

import app.api.UserApi
import app.avchat.AvCallState
import app.avchat.AvChatController
import app.avchat.CallManager
import app.avchat.CallType
import app.config.AppConfig
import app.config.SessionManager
import app.util.DpInsets
import app.util.FastBlur
import app.util.PermissionHelper
import app.util.TimerHelper
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

import io.reactivex.rxjava3.disposables.Disposable

class AudioCallView(
    val context: Context,
    private val root: View,
    val avChatController: AvChatController,
    private val avSwitchListener: AvChatController.AvSwitchListener,
    val bottomSwitchListener: AvChatController.BottomSwitchListener
) {

    /**
     * Set only in startOutgoingCall's success callback, where it is also copied into
     * avChatController.chatData, which sendRejectAudioToVideo reads with a non-null assertion.
     */
    private var avChatData: AVChatData? = null
    /**
     * Holds the countdown's Disposable. resetCallState, startCountdown, endCallWithState and the
     * countdown's own completion block each dispose it and set it to null.
     */
    private var timer: Disposable? = null
    private val tag = "AVChatAudioUI"
    /**
     * Stays null until setCallType or startOutgoingCall runs. acceptIncomingCall and
     * rejectIncomingCall compare it by identity and do nothing for values other than the two
     * incoming types.
     */
    private var callType: CallType? = null
    /**
     * These lookups run during construction, so root must already contain every id. A missing id
     * makes the non-null property assignment throw.
     */
    private val targetAvatar: CircleImageView = root.findViewById(R.id.target_avatar)
    private val mainContent: ConstraintLayout = root.findViewById(R.id.main_content)
    private val btnReport: LinearLayout = root.findViewById(R.id.btn_report)
    private val iconReport: ImageView = root.findViewById(R.id.icon_report)
    private val btnHangup: ImageView = root.findViewById(R.id.btn_hangup)
    private val targetName: TextView = root.findViewById(R.id.target_name)
    private val receiveArea: LinearLayout = root.findViewById(R.id.receive_area)
    private val priceArea: LinearLayout = root.findViewById(R.id.price_area)
    private val audioPrice: TextView = root.findViewById(R.id.audio_price)
    private val audioDiamond: ImageView = root.findViewById(R.id.audio_diamond)
    private val countArea: LinearLayout = root.findViewById(R.id.count_area)
    private val numCount: TextView = root.findViewById(R.id.num_count)
    private val receiveAreaBtns: LinearLayout = root.findViewById(R.id.receive_area_btns)
    private val btnReject: ImageView = root.findViewById(R.id.btn_reject)
    private val btnReceive: ImageView = root.findViewById(R.id.btn_receive)
    private val bottomArea: LinearLayout = root.findViewById(R.id.bottom_area)

    private val btnAudioMessage: ImageView = root.findViewById(R.id.btn_audio_message)
    private val btnAudioVideo: ImageView = root.findViewById(R.id.btn_audio_video)
    private val btnAudioGift: ImageView = root.findViewById(R.id.btn_audio_gift)
    private val endArea: LinearLayout = root.findViewById(R.id.end_area)
    private val endTitle: TextView = root.findViewById(R.id.end_title)
    private val endTimePriceArea: LinearLayout = root.findViewById(R.id.end_time_price_area)
    private val endTimeDesc: TextView = root.findViewById(R.id.end_time_desc)
    private val endPriceArea: LinearLayout = root.findViewById(R.id.end_price_area)
    private val endPriceDesc: TextView = root.findViewById(R.id.end_price_desc)
    private val endDiamond: ImageView = root.findViewById(R.id.end_diamond)
    private val endFollowDesc: TextView = root.findViewById(R.id.end_follow_desc)
    private val btnClose: Button = root.findViewById(R.id.btn_close)
    private val btnFollow: Button = root.findViewById(R.id.btn_follow)

    /**
     * Property initializers run in declaration order before this block, so every view field is
     * already set when layoutViews reads it.
     */
    init {
        this.layoutViews()
    }

    /**
     * Restarts the call counter through resetCallState, which also cancels any running countdown.
     */
    fun resetCallView(){
        resetCallState()
    }

    fun layoutViews(){
        ViewLayoutHelper.applySameSizeDp(targetAvatar, 130f, insets = DpInsets(top = 76.5f))
        ViewLayoutHelper.applySizeDp(btnReport, insets = DpInsets(top = 35.5f,right = 20f))
        ViewLayoutHelper.applySizeDp(iconReport, 14.5f,13.5f)
        ViewLayoutHelper.applySameSizeDp(btnHangup, 36f, insets = DpInsets(top = 15f,right = 20f))
        ViewLayoutHelper.applySizeDp(targetName, insets = DpInsets(top = 20f))
        ViewLayoutHelper.applySizeDp(receiveArea, insets = DpInsets(top = 20f))
        ViewLayoutHelper.applySizeDp(audioDiamond, 12.5f,9.5f)
        ViewLayoutHelper.applySizeDp(countArea, 100f,35f,DpInsets(top = 20f))
        ViewLayoutHelper.applySizeDp(receiveAreaBtns, insets = DpInsets(top = 62.5f))
        ViewLayoutHelper.applySameSizeDp(btnReject, 72f, insets = DpInsets(right = 101f))
        ViewLayoutHelper.applySameSizeDp(btnReceive, 72f)
        ViewLayoutHelper.applySizeDp(bottomArea, insets = DpInsets(bottom = 20f))
        ViewLayoutHelper.applySizeDp(btnAudioMessage, 56f,26f)
        ViewLayoutHelper.applySizeDp(btnAudioVideo, 56f,26f)
        ViewLayoutHelper.applySizeDp(btnAudioGift, 56f,26f)
        ViewLayoutHelper.applySizeDp(endArea, insets = DpInsets(top = 33f))
        ViewLayoutHelper.applySizeDp(endTimePriceArea, 150f,75f,DpInsets(top = 25f))
        ViewLayoutHelper.applySizeDp(endPriceArea, insets = DpInsets(top = 14.5f))
        ViewLayoutHelper.applySizeDp(endDiamond, 12.5f,9.5f)
        ViewLayoutHelper.applySizeDp(endFollowDesc, insets = DpInsets(top = 95f,bottom = 20f))
        ViewLayoutHelper.applySizeDp(btnClose, 132.5f,46f,DpInsets(right = 20f))
        ViewLayoutHelper.applySizeDp(btnFollow, 132.5f,46f)

        // For an anchor, the end price row stays hidden for the life of this view. showEndState
        // only fills in its text.
        if(CallManager.isAnchor){
            endPriceArea.visibility = View.GONE
        }

        // Loading as a bitmap lets one decoded image feed both the avatar and FastBlur. The empty
        // onLoadCleared leaves the last bitmap on both views.
        val x = Glide.with(this.context).asBitmap()
        x.load(CallManager.currentUser?.avatar)
        x.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                this@AudioCallView.targetAvatar.setImageBitmap(resource)
                this@AudioCallView.mainContent.background = BitmapDrawable(context.resources, FastBlur.blur(resource,8))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

        this.targetName.text = CallManager.currentUser?.name
        this.audioPrice.text = CallManager.currentUser?.audio_price

        // Each click goes either to bottomSwitchListener or to sendCallAction. A hangup sends
        // AppConfig.reportType and shows the end state only once the server request succeeds.
        ViewClickHelper(this.btnReport).subscribeClicks {
            this.bottomSwitchListener.onCallCancelled()
        }

        ViewClickHelper(this.btnHangup).subscribeClicks {
            this.sendCallAction(AppConfig.reportType)
        }

        ViewClickHelper(this.btnReject).subscribeClicks {
            this.rejectIncomingCall()
        }

        // The call is accepted only when requestAudioPermissions returns true. The cast requires
        // the view to be built with an Activity context.
        ViewClickHelper(this.btnReceive).subscribeClicks {
            if (PermissionHelper.requestAudioPermissions(this.context as Activity)){
                this.acceptIncomingCall()
            }
        }

        ViewClickHelper(this.btnAudioMessage).subscribeClicks {
            this.bottomSwitchListener.onSwitchRequested()
        }

        this.btnAudioVideo.visibility = View.VISIBLE
        ViewClickHelper(this.btnAudioVideo).subscribeClicks {
            this.bottomSwitchListener.onAudioMuted()
        }

        ViewClickHelper(this.btnAudioGift).subscribeClicks {
            this.bottomSwitchListener.onCallStart()
        }

        ViewClickHelper(this.btnClose).subscribeClicks {
            this.finishActivity()
        }

        // isFollowed is compared as the string "1". When it matches, btnFollow gets no click
        // handler at all. Otherwise a successful follow request toasts the server message and
        // disables the button, and no error handler is passed.
        if(CallManager.currentUser?.isFollowed == "1"){
            this.showFollowed()

        }else{
            ViewClickHelper(this.btnFollow).subscribeClicks {
                UserApi(context as Activity).getFocus(
                    SessionManager.currentUser.id,
                    CallManager.userId,
                    success = {
                        Toast.makeText(this.context, it.message, Toast.LENGTH_LONG).show();
                        this.showFollowed()
                    }
                )
            }
        }
    }

    /**
     * Sends the command on the controller's current chat, so chatData must already be set or the
     * assertion throws. The outcome is only logged and changes no UI.
     */
    fun sendRejectAudioToVideo(){
        // control command 7 rejects the peer's audio-to-video switch
        AVChatManager.getInstance().sendControlCommand(this.avChatController.chatData!!.chatId, 7.toByte(), object : AVChatCallback<Void> {
            override fun onSuccess(aVoid: Void?) {
                Log.i(this@AudioCallView.tag, "rejectAudioToVideo success")
            }

            override fun onFailed(i: Int) {
                Log.i(this@AudioCallView.tag, "rejectAudioToVideo onFailed")
            }

            override fun onException(exception: Throwable) {
                Log.i(this@AudioCallView.tag, "rejectAudioToVideo onException")
            }
        })
    }

    /**
     * Disabling the button and dimming it to 0.6 alpha stops further follow taps from sending
     * repeat requests.
     */
    private fun showFollowed(){
        this.btnFollow.text = "已关注"
        this.btnFollow.setBackgroundResource(2131232973)
        this.btnFollow.alpha = 0.6f
        this.btnFollow.isEnabled = false
    }

    /**
     * In-call layout: shows the counter and bottom controls and hides accept/reject. A non-anchor
     * sees the full price text.
     */
    fun showAudioPriceLayout(){
        this.receiveArea.visibility = View.VISIBLE
        this.countArea.visibility = View.VISIBLE
        this.receiveAreaBtns.visibility = View.INVISIBLE
        this.bottomArea.visibility = View.VISIBLE
        this.endArea.visibility = View.INVISIBLE

        if(!CallManager.isAnchor){
            this.priceArea.visibility = View.VISIBLE
            this.audioPrice.text = CallManager.currentUser!!.audio_price
        }

        this.btnHangup.visibility = View.VISIBLE
    }

    /**
     * Layout while an outgoing call is ringing. priceArea is hidden first and shown only for a
     * non-anchor, so an anchor ends with it hidden. The unit suffix is stripped, so "10 钻石 / 分钟"
     * becomes "10".
     */
    fun showAudioChatLayout(){
        this.receiveArea.visibility = View.VISIBLE
        this.endArea.visibility = View.INVISIBLE
        this.countArea.visibility = View.VISIBLE

        this.priceArea.visibility = View.INVISIBLE
        if(!CallManager.isAnchor){
            this.priceArea.visibility = View.VISIBLE
            this.audioPrice.text = CallManager.currentUser!!.audio_price.replace(" 钻石 / 分钟","")
        }

        this.receiveAreaBtns.visibility = View.INVISIBLE
        this.bottomArea.visibility = View.INVISIBLE
        this.btnHangup.visibility = View.VISIBLE
        this.bottomSwitchListener.onVideoMuted()
    }

    /**
     * Builds the end screen and hides the duration and price block by default, so only the summary
     * branch can show it.
     */
    fun showEndState(status: Int){
        this.receiveArea.visibility = View.INVISIBLE
        this.bottomArea.visibility = View.INVISIBLE
        this.endArea.visibility = View.VISIBLE
        this.btnHangup.visibility = View.INVISIBLE
        this.bottomSwitchListener.onVideoMuted()
        this.endTimePriceArea.visibility = View.INVISIBLE

        // The status is checked against the AppConfig constants in this order, and the first match
        // sets the title. If two constants share a value, the earlier branch wins.
        if(status == AppConfig.listPageSize){
            this.endTitle.text = "对方正忙，请稍后再试。"
        }else if(status == AppConfig.chatMessageType){
            this.endTitle.text = "对方挂断，请稍后再试。"
        }else if(status == AppConfig.notifyType){
            this.endTitle.text = "呼叫超时，请稍后再试。"
        }else if(status == AppConfig.authType){
            this.endTitle.text = "呼叫已拒接"
        }else{
            // Any other status shows a summary from CallManager.currentCall, if one exists, and
            // leaves endTitle unchanged. A total_time of "0" keeps the block hidden. The price
            // text is written only when is_anchor is 0.
            if(CallManager.currentCall != null){
                val total_time = CallManager.currentCall!!.total_time
                if(total_time == "0"){
                    this.endTimePriceArea.visibility = View.INVISIBLE
                }else{
                    this.endTimePriceArea.visibility = View.VISIBLE
                    this.endTimeDesc.text = "通话时长：" + total_time
                    if(CallManager.currentCall!!.is_anchor == 0){
                        this.endPriceDesc.text = "消耗 " + CallManager.currentCall?.total_vmoney
                    }
                }
            }
        }
    }

    /**
     * With the defaults, this handles an incoming audio call. The incoming ring plays only when
     * isOutgoing is false, and the ringing layout is shown either way.
     */
    fun setCallType(isOutgoing: Boolean = false, callTypeP: CallType = CallType.INCOMING_AUDIO_CALLING) {
        this.callType = callTypeP

        if(!isOutgoing ) {
            this.avChatController.playSound(AVChatSoundPlayer.incomingRing)
        }

        this.showRingingLayout()
    }

    /**
     * priceArea is hidden only for an anchor. For other users it keeps whatever visibility it had
     * before.
     */
    fun showRingingLayout(){
        this.receiveArea.visibility = View.VISIBLE
        this.bottomArea.visibility = View.INVISIBLE
        this.endArea.visibility = View.INVISIBLE
        this.countArea.visibility = View.INVISIBLE

        if(CallManager.isAnchor){
            this.priceArea.visibility = View.INVISIBLE
        }
        this.btnHangup.visibility = View.INVISIBLE
    }

    /**
     * Switches to the in-call layout, cancels the countdown and starts counting elapsed time.
     */
    fun showConnectedState(){
        this.showAudioPriceLayout()
        this.resetCallState()
    }

    /**
     * Does exactly what showConnectedState does. acceptIncomingCall uses it for both incoming
     * branches.
     */
    fun showVideoSwitchState(){
        this.showAudioPriceLayout()
        this.resetCallState()
    }

    /**
     * Cancels any countdown before starting the controller's elapsed timer, so the two never both
     * write numCount.
     */
    fun resetCallState() {
        this.timer?.dispose()
        this.timer = null
        this.startTimer()
        this.bottomSwitchListener.onCallTimeout()
        this.countArea.visibility = View.VISIBLE
    }

    /**
     * Each tick shows the remaining seconds as mm:ss. For example, 75 gives 75/60 = 1 and 75 - 60
     * = 15, shown as "01:15". On completion, onComplete runs before the timer is cleared.
     */
    fun startCountdown(duration: Long, onComplete: () -> Unit) {
        this.timer?.dispose()
        this.timer = null
        this.timer =  TimerHelper().countdown(duration, {

        }, { second: Long ->
            this.numCount.text = String.format("%02d:%02d", second / 60, second - second / 60 * 60)
        }){
            onComplete()
            this.timer?.dispose()
            this.timer = null
        }
    }

    /**
     * A type of zero or less sends no request and invokes neither callback, so the caller's
     * success and error paths never run.
     */
    fun fetchChatBean(
        type: Int,
        callback: ((AVChatBean) -> Unit)? = null,
        onError: ((ApiError) -> Unit)? = null
    ) {
        if(type > 0) {
            CallManager.requestCall(
                this.context,
                type,
                callback,
                onError
            )
        }
    }

    /**
     * Requires that the context be an AVChatActivity, or the cast throws.
     */
    private fun finishActivity(){
        (this.context as AVChatActivity).finish()
    }

    /**
     * showEndState reads CallManager.currentCall for the summary, so it has to run before
     * CallManager.reset clears the call state.
     */
    private fun endCallWithState(status: Int) {
        this.timer?.dispose()
        this.timer = null
        this.timer = null
        this.showEndState(status)
        CallManager.reset()
    }

    /**
     * Elapsed seconds come from the controller and use the same mm:ss format as the countdown.
     */
    fun startTimer() {
        this.avChatController.startTimer { second ->
            this.numCount.text = String.format("%02d:%02d", second / 60, second - second / 60 * 60)
        }
    }

    /**
     * Starts a 60-second countdown whose expiry sends AppConfig.notifyType, which showEndState
     * turns into the timeout title. On success the chat data is stored on this view and the
     * controller and the connecting ring plays. On failure the error is passed on and an
     * AppConfig.mediaType action is sent.
     */
    fun startOutgoingCall(userId: Int,callback: (AVChatData) -> Unit, onError: ((String) -> Unit)?){
        this.showAudioChatLayout()
        this.startCountdown(60L){
            this.sendCallAction(AppConfig.notifyType)
        }
        this.callType = CallType.OUTGOING_AUDIO_CALLING
        this.avChatController.startCall(userId,AVChatType.AUDIO,{
            avChatData = it
            avChatController.chatData = avChatData
            avChatController.playSound(AVChatSoundPlayer.connectingRing)
            callback(it)
        }, {
            onError?.invoke(it)
            this.sendCallAction(AppConfig.mediaType)
        })
    }

    /**
     * The action type also serves as the end status passed to showEndState. On success the
     * returned bean is applied before the end state is shown and the call is hung up. On error the
     * call is only hung up, and the layout stays as it was.
     */
    private fun sendCallAction(type: Int) {
        this.fetchChatBean(type,{
            CallManager.applyCall(it)
            this.endCallWithState(type)
            this.avChatController.hangUp(AvCallState.stateCalling)
        }){
            this.avChatController.hangUp(AvCallState.stateCalling)
        }
    }

    /**
     * The default status of 0 falls into showEndState's summary branch unless one of the matched
     * constants equals 0.
     */
    fun onPeerHangUp(status: Int = 0) {
        Toast.makeText(this.context,"对方已挂断,通话结束",Toast.LENGTH_LONG).show()
        this.endCallWithState(status)
        this.avChatController.hangUp(AvCallState.stateCalling)
    }

    /**
     * The title is written here directly because showEndState sets endTitle only for its four
     * matched status constants.
     */
    fun onInsufficientBalance(){
        this.sendCallAction(AppConfig.feedType)
        this.endTitle.text = "余额不足，通话已结束"
    }

    /**
     * For an incoming audio call, the ring stops and the call is accepted only after the server
     * returns a bean. An accept failure, or a request error other than loginErrorCode, toasts and
     * sends an AppConfig.gender action, while loginErrorCode shows the popup instead. For an
     * audio-to-video request, the layout switches first and the request is sent without callbacks.
     */
    private fun acceptIncomingCall() {
        if(this.callType === CallType.INCOMING_AUDIO_CALLING) {
            this.avChatController.stopSound()
            this.fetchChatBean(AppConfig.orderStatus,{
                CallManager.applyCall(it)
                this.avChatController.acceptCall(AVChatType.AUDIO,{
                    this.showVideoSwitchState()
                }){
                    Toast.makeText(this.context,"接听失败",Toast.LENGTH_LONG).show()
                    this.sendCallAction(AppConfig.gender)
                }
            }){
                if(it.code == AppConfig.loginErrorCode){
                    bottomSwitchListener.showPopup("")
                }else{
                    Toast.makeText(this.context,"接听失败",Toast.LENGTH_LONG).show()
                    this.sendCallAction(AppConfig.gender)
                }
            }
        }else if(this.callType === CallType.INCOMING_AUDIO_TO_VIDEO) {
            this.showVideoSwitchState()
            this.fetchChatBean(AppConfig.videoQuality)
            this.avChatController.acceptAudioToVideo(this.avSwitchListener)
        }
    }

    /**
     * An audio call is hung up and shown as rejected without waiting for the server request. An
     * audio-to-video request is refused with a control command, and the current layout stays as it
     * is.
     */
    private fun rejectIncomingCall() {
        if(this.callType === CallType.INCOMING_AUDIO_CALLING) {
            this.fetchChatBean(AppConfig.authType)
            this.avChatController.hangUp(AvCallState.stateCalling)
            this.endCallWithState(AppConfig.authType)
        }else if(this.callType === CallType.INCOMING_AUDIO_TO_VIDEO) {
            this.fetchChatBean(AppConfig.audioType)
            this.sendRejectAudioToVideo()
        }
    }
}
