/*
 * Forwards phone call state changes broadcast by the system to the shared StateManager, passing
 * the raw state extra string, which may be null if absent.
 */
package com.meldezo.chacha.avkit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.avchat.StateManager

class IncomingCallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent!!.action) {
            val stateString = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            StateManager.getInstance().onPhoneState(stateString)
        }
    }
}
