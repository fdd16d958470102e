/*
 * Receives Huawei HMS push callbacks: a new token is kept in PushConfig.pushToken and saved as a
 * secure preference, while token and send errors are only logged.
 */
package com.meldezo.chacha.push

import android.util.Log

import com.huawei.hms.push.HmsMessageService

import app.push.PushConfig
import app.util.PrefsStore

class HWMessageReceiver : HmsMessageService() {
    override fun onNewToken(token: String?) {
        Log.e("HMMMM", "======================token====================================================${token}")
        // Null or empty tokens are skipped, which leaves the stored token as it was;
        // super.onNewToken runs in every case.
        if (token != null && token.isNotEmpty()) {
            PushConfig.pushToken = token
            PrefsStore.instance.run {
                putSecureString(hwTokenKey, token)
            }
        }

        super.onNewToken(token)
    }

    override fun onTokenError(e: Exception?) {
        Log.e("HMMMM", "=======================exception===================================================${e}")
    }

    override fun onSendError(s: String?, e: Exception?) {
        Log.e("HMMMM", "===============${s}====================================${e}=======================")

    }


}
