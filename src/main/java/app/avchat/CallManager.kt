/*
 * Holds the process-wide state of the current call (peer user, dialog and session ids, anchor
 * flag, charge type and the latest AVChatBean) and sends call requests to the server. Incoming
 * calls reach IncomingCallObserver. It hands them to CallStarter when the local state is idle and
 * the SDK reports no current chat id; otherwise it sends a control command for that chat.
 * requestCall picks one of four DialogApi2 fetches by type. Most results pass through applyCall,
 * which syncs the user's diamond balance and stores the bean. context must be assigned before any
 * incoming call arrives, because it is lateinit.
 */
package app.avchat

import android.app.Activity
import android.content.Context
import android.util.Log
import app.api.DialogApi2
import app.config.AppConfig
import app.config.SessionManager
import com.meldezo.chacha.activity.AVChatActivity
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.im.AVChatBean
import com.meldezo.chacha.server.entity.im.IMDialogUser
import com.meldezo.chacha.server.entity.user.UserInfo
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatData

object CallManager {

    /**
     * CallStarter reads this to build the main-looper handler and casts it to Activity for the
     * dialog-user fetch, so it must hold an Activity.
     */
    lateinit var context: Context
    var currentUser: UserInfo? = null
        private set
    /**
     * setUser and updateCall give dialogId and sessionId the same value, but applyCall with pre
     * set changes dialogId alone.
     */
    var dialogId: String = ""
    var sessionId: String = ""
    var userId: Int = 0
    var isAnchor: Boolean = false
        private set
    var chargeType: String = ""
        private set
    /**
     * Written only by applyCall; reset leaves it as it is.
     */
    var currentCall: AVChatBean? = null
    var callEnabled = true

    internal object IncomingCallObserver : Observer<AVChatData> {
        override fun onEvent(data: AVChatData) {
            Log.e("Extra", "Extra Message->" + data.getExtra())
            // The call is accepted only when both hold: the state manager is IDLE and the SDK's
            // current chat id is 0.
            if (StateManager.getInstance().callState
                    .equals(StateManager.CallState.IDLE) &&
                AVChatManager.getInstance().getCurrentChatId() == 0L
            ) {
                val incomingCallData: AVChatData = data
                // A new CallStarter is built per call rather than reusing CallStarter.instance;
                // the screen opens after the 200 ms delay in postCallRunnable.
                val callStarter = CallStarter()
                callStarter.enabled = true
                callStarter.postCallRunnable(incomingCallData, AVChatActivity.defaultSourceType)
            } else {
                Log.i(
                    "AVChatKit",
                    "reject incoming call data =" + data + " as local phone is not idle"
                )
                // Reject the incoming call
                AVChatManager.getInstance().sendControlCommand(data.getChatId(), 9.toByte(), null)
            }
        }
    }

    /**
     * Takes the peer's id and dialogId from the dialog user and uses that dialogId for sessionId
     * too. isAnchor is true only when is_anchor equals 1, so 0 or 2 give false. chargeType is not
     * touched.
     */
    fun setUser(user: IMDialogUser) {
        currentUser = user
        userId = user.id
        isAnchor = user.`is_anchor` == 1
        dialogId = user.dialogId
        sessionId = user.dialogId
        user.charge_unit
    }

    /**
     * Restores the peer fields to their defaults; currentCall and callEnabled keep their values.
     */
    fun reset() {
        currentUser = null
        dialogId = ""
        userId = 0
        isAnchor = false
        sessionId = ""
        chargeType = ""
    }

    /**
     * Only currentUser and userId change; dialogId, isAnchor and the charge type keep their
     * earlier values.
     */
    fun setUserInfo(user: UserInfo, type: Int) {
        currentUser = user
        userId = user.id
    }

    /**
     * Branches are tested in order, so the first matching AppConfig constant picks the endpoint:
     * detail, list, state, or log for any other type. Each request uses the current dialogId and
     * the logged-in user's id. The first three branches run applyCall before cb. The log branch
     * passes data to cb without applying it. Errors go straight to onErrCb.
     */
    fun requestCall(
        activity: Activity,
        type: Int,
        cb: ((data: AVChatBean) -> Unit)? = null,
        onErrCb: ((code: ApiError) -> Unit)? = null
    ) {
        if (type == AppConfig.authType || type == AppConfig.chatMessageType) {
            DialogApi2(activity).fetchAvChatDetail(
                dialogId,
                SessionManager.currentUser.id, type, { data ->
                    applyCall(data)
                    if (cb != null) {
                        cb(data)
                    }
                }, onErrCb
            )
        } else if (type == AppConfig.orderStatus || type == AppConfig.chatSourceType) {
            DialogApi2(activity).fetchAvChatList(
                dialogId,
                SessionManager.currentUser.id, type, { data ->
                    applyCall(data)
                    if (cb != null) {
                        cb(data)
                    }
                }, onErrCb
            )
        } else if (type == AppConfig.reportType || type == AppConfig.giftType || type == AppConfig.callState || type == AppConfig.feedType) {
            DialogApi2(activity).fetchAvChatState(
                dialogId,
                SessionManager.currentUser.id, type, { data ->
                    applyCall(data)
                    if (cb != null) {
                        cb(data)
                    }
                }, onErrCb
            )
        } else {
            DialogApi2(activity).fetchAvChatLog(
                dialogId,
                SessionManager.currentUser.id, type, { data ->
                    if (cb != null) {
                        cb(data)
                    }
                }, onErrCb
            )
        }
    }

    fun requestCall(
        context: Context,
        type: Int,
        cb: ((data: AVChatBean) -> Unit)? = null,
        onErrCb: ((code: ApiError) -> Unit)? = null
    ) {
        // The context must really be an Activity, or this cast throws ClassCastException.
        requestCall(context as Activity, type, cb, onErrCb)
    }

    /**
     * Has no callbacks, so a result only reaches state through applyCall in the first three
     * branches, and errors are dropped.
     */
    fun sendFeed(context: Context, type: Int) = requestCall(context, type)


    /**
     * Unlike setUser, takes the ids and anchor flag from the server bean and records the charge
     * type before applyCall stores the bean and balance.
     */
    fun updateCall(data: AVChatBean) {
        chargeType = data.charge_type
        sessionId = data.dialogId
        dialogId = data.dialogId
        isAnchor = data.`is_anchor` == 1
        applyCall(data)
    }

    /**
     * With pre true, dialogId also moves to the bean's dialogId while sessionId stays. The balance
     * is overwritten, not added to: vmoney 120 sets diamond to 120 whatever it was.
     */
    fun applyCall(data: AVChatBean, pre: Boolean = false) {
        if (pre) dialogId = data.dialogId

        data.charge_unit

        SessionManager.currentUser.diamond = data.vmoney

        currentCall = data
    }

    /**
     * Like updateCall but limited to the charge type; ids and the anchor flag stay unchanged.
     */
    fun startCharge(data: AVChatBean) {

        chargeType = data.charge_type
        //charge diamond
        applyCall(data)
    }

}
