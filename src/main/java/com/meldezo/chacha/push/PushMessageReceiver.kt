/*
 * Receives JPush callbacks through JPushMessageReceiver. Most callbacks only log what they get. A
 * custom pass-through message goes on to handleCustomMessage, and the base class alone handles an
 * opened notification. A click on a notification button is told apart by the action extra string
 * it carries.
 */
package com.meldezo.chacha.push

import android.content.Context
import android.content.Intent
import android.util.Log

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.meldezo.chacha.activity.HomeActivity

/**
 * 自定义接收器
 */
class PushMessageReceiver : JPushMessageReceiver() {
    private val tag = "PushMessageReceiver"


    override fun onRegister(context: Context?, registrationId: String) {
        Log.e(tag, "[onRegister] $registrationId")
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        Log.e(tag, "[onConnected] $isConnected")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        Log.e(tag, "[onCommandResult] $cmdMessage")
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        Log.e(tag, "[onMessage] $customMessage")
        //收到推送消息，这里可以处理 透传方式的推送内容

        handleCustomMessage(context, customMessage)

    }

    fun handleCustomMessage(context: Context, message: CustomMessage) {
        HomeActivity.isLoggedIn()
    }


    override fun onNotifyMessageArrived(
        context: Context?,
        notificationMessage: NotificationMessage
    ) {
        Log.e(tag, "[onNotifyMessageArrived] $notificationMessage")
    }

    override fun onNotifyMessageDismiss(
        context: Context?,
        notificationMessage: NotificationMessage
    ) {
        Log.e(tag, "[onNotifyMessageDismiss] $notificationMessage")
    }

    //消息被打开
    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        // Only delegates to JPushMessageReceiver, so what happens when a notification is opened is
        // whatever the base class does.
        super.onNotifyMessageOpened(context, notificationMessage)

    }


    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        Log.e(tag, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // getExtras()!! throws when the intent has no extras, while a bundle without this key
        // gives null, which is logged at debug level before the method returns.
        val nActionExtra: String? = intent.getExtras()!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(tag, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        // Matches the exact strings my_extra1, my_extra2 and my_extra3, one per button, and any
        // other value reaches the last branch; each branch only logs.
        if (nActionExtra == "my_extra1") {
            Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮一")
        } else if (nActionExtra == "my_extra2") {
            Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮二")
        } else if (nActionExtra == "my_extra3") {
            Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮三")
        } else {
            Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    override fun onNotificationSettingsCheck(
        context: Context?,
        isOn: Boolean,
        source: Int
    ) {
        // The base class runs first, then the switch state and the raw source number are logged.
        super.onNotificationSettingsCheck(context, isOn, source)
        Log.e(tag, "[onNotificationSettingsCheck] isOn:${isOn},source:${source}")
    }
}
