/*
 * Handles Vivo push callbacks: a tapped notification refreshes ChachaApplication.helper and opens
 * HomeActivity. A new registration id is stored in PushConfig.pushToken, the same field the Huawei
 * receiver fills, and in secure preferences.
 */
package com.meldezo.chacha.push

import android.content.Context
import android.content.Intent

import com.meldezo.chacha.ChachaApplication
import com.meldezo.chacha.activity.HomeActivity
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

import app.push.PushConfig
import app.util.PrefsStore

class VivoMessageReceiver : OpenClientPushMessageReceiver() {

    override fun onNotificationMessageClicked(context: Context?, message: UPSNotificationMessage?) {
        if (context != null) {
            ChachaApplication.helper.refresh()
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity;
            // the message itself is not read.
            context?.startActivity(Intent(context,HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        if (!regId.isNullOrEmpty() && regId.isNotEmpty()) {

            PushConfig.pushToken = regId
            PrefsStore.instance.run {
                putSecureString(vivoTokenKey,regId)
            }

        }
    }

}
