/*
 * Delays opening the call screen for an accepted incoming call. postCallRunnable wraps the call
 * data in a DelayedCallRunnable and posts it on the shared main-looper handler. When the runnable
 * fires with no peer set in CallManager, it fetches the caller's dialog user, stores it with
 * setUser and then starts AVChatActivity.
 */
package app.avchat

import android.app.Activity
import app.api.DialogApi2
import app.config.SessionManager
import com.meldezo.chacha.activity.AVChatActivity
import com.netease.nimlib.sdk.avchat.model.AVChatData

class CallStarter {

    companion object {
        val instance = CallStarter()
    }

    var enabled = false

    fun postCallRunnable(incomingCallData: AVChatData, incomingType: Int) {
        val runnable = DelayedCallRunnable(incomingCallData, incomingType)
        val handler = HandlerHolder.getOrCreateHandler(CallManager.context)
        // getOrCreateHandler creates the handler on first use, so the result here is non-null; 200
        // is milliseconds.
        handler!!.postDelayed(runnable, 200)
    }

    class DelayedCallRunnable internal constructor(
        private val data: AVChatData,
        private val type: Int
    ) :
        Runnable {
        override fun run() {
            // When a peer is already set, the runnable does nothing and no call screen opens.
            if (CallManager.currentUser == null) {
                DialogApi2(CallManager.context as Activity).fetchDialogUser(
                    SessionManager.currentUser.id,
                    data.getAccount(),
                    data.getExtra(), { info ->
                        CallManager.setUser(info)
                        AVChatActivity.startCall(CallManager.context, data, type)
                    })

            }
        }

    }

}
