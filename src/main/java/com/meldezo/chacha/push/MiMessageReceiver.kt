/*
 * Handles Xiaomi push callbacks. The content of a tapped notification goes to HomeActivity.openUrl
 * as a URL, and a set-account register result sets PushConfig.xiaomiAccountSet. The remaining
 * callbacks log the message and hand it to the SDK base class.
 */
package com.meldezo.chacha.push

import android.content.Context
import android.util.Log

import com.meldezo.chacha.activity.HomeActivity
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage

import app.push.PushConfig

class MiMessageReceiver : com.xiaomi.mipush.sdk.PushMessageReceiver() {
    private val tag = "MiMessageReceiver"

    override fun onNotificationMessageClicked(
        context: Context,
        miPushMessage: MiPushMessage
    ) {
        Log.e(tag, "onNotificationMessageClicked is called." + miPushMessage.toString())

        // The whole content string is used as the URL with no parsing, so the sender has to put
        // only the target URL in the message content.
        val url = miPushMessage.content
        HomeActivity.openUrl(context, url)
    }


    // 透传消息
    override fun onReceivePassThroughMessage(
        context: Context,
        miPushMessage: MiPushMessage
    ) {
        Log.e(tag, "onReceivePassThroughMessage is called." + miPushMessage.toString())
        super.onReceivePassThroughMessage(context, miPushMessage)
    }

    // 命令结果返回
    override fun onCommandResult(
        context: Context,
        miPushCommandMessage: MiPushCommandMessage
    ) {
        Log.e(tag, "onCommandResult is called." + miPushCommandMessage.toString())
        super.onCommandResult(context, miPushCommandMessage)
    }

    override fun onNotificationMessageArrived(
        context: Context,
        miPushMessage: MiPushMessage
    ) {
        Log.e(tag, "onNotificationMessageArrived is called." + miPushMessage.toString())
        super.onNotificationMessageArrived(context, miPushMessage)
    }

    // 注册别名或 account 的回调
    override fun onReceiveRegisterResult(
        context: Context,
        miPushCommandMessage: MiPushCommandMessage
    ) {
        Log.e(tag, "onReceiveRegisterResult is called." + miPushCommandMessage.toString())
        // Only the set-account command sets the flag; other commands, such as an alias
        // registration, leave it as it is, and nothing in this receiver sets it back to false.
        if (miPushCommandMessage.command == "set-account") {
            PushConfig.xiaomiAccountSet = true
        }
        super.onReceiveRegisterResult(context, miPushCommandMessage)
    }
}
