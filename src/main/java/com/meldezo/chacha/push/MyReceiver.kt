/*
 * Handles JPush broadcast intents by action name. Registration and custom-message broadcasts are
 * only logged, and a received notification has its title, alert and extra logged. For an opened
 * notification, a url is read from its JSON extra and passed to HomeActivity.openUrl, and any
 * other action is logged as unhandled.
 */
package com.meldezo.chacha.push

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.meldezo.chacha.activity.HomeActivity

import org.json.JSONException
import org.json.JSONObject

class MyReceiver : BroadcastReceiver() {

    private val tag = "MyReceiver"
    override fun onReceive(context: Context, intent: Intent) {

        notificationManager ?:
            run {
                notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }


        val bundle = intent.extras
        Log.e(tag, "onReceive - " + intent.action + ", extras: " + bundle)

        if ("cn.jpush.android.intent.REGISTRATION" == intent.action) {
            Log.e(tag, "JPush 用户注册成功")

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED" == intent.action) {
            Log.e(tag, "接受到推送下来的自定义消息")

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED" == intent.action) {
            Log.e(tag, "接受到推送下来的通知")

            logNotificationData(context,bundle)

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intent.action) {
            Log.e(tag, "用户点击打开了通知")

            // Needs the intent to carry extras, since !! throws otherwise. A missing or empty
            // extra, text that is not JSON, or JSON without a url key all leave url as "", and
            // openUrl is still called: {"url":"a"} gives a, while {} gives "".
            var data = bundle!!.getString("cn.jpush.android.EXTRA")
            var url:String = ""
            data?.let {
                if (it.isNotEmpty()) {

                    try {
                        val jsonObject = JSONObject(it)
                        url = jsonObject.getString("url")
                    } catch (e: JSONException) {

                    }

                }
            }
            HomeActivity.openUrl(context,url)

        } else {
            Log.e(tag, "Unhandled intent - " + intent.action)
        }

    }


    private var notificationManager: NotificationManager? = null

    /**
     * Each key may be absent and then logs as null, but the bundle itself must not be null.
     */
    fun logNotificationData(context: Context, bundle: Bundle? ) {
        var title:String? = bundle!!.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")
        Log.e(tag, " title : $title")
        var message:String? = bundle.getString("cn.jpush.android.ALERT")
        Log.e(tag, "message : $message")
        var extras:String? = bundle.getString("cn.jpush.android.EXTRA")
        Log.e(tag, "extras : $extras")
    }

}
