package app.avchat

import android.telephony.TelephonyManager

/**
 * The phone's own call state, fed by IncomingCallReceiver from ACTION_PHONE_STATE_CHANGED. An
 * incoming app call is taken only while the phone is IDLE.
 */
class StateManager private constructor() {

    enum class CallState { IDLE, RINGING, OFFHOOK }

    var callState = CallState.IDLE
        private set

    fun onPhoneState(state: String?) {
        callState = when (state) {
            TelephonyManager.EXTRA_STATE_RINGING -> CallState.RINGING
            TelephonyManager.EXTRA_STATE_OFFHOOK -> CallState.OFFHOOK
            else -> CallState.IDLE
        }
    }

    companion object {
        private val instance = StateManager()

        @JvmStatic
        fun getInstance(): StateManager = instance
    }
}
