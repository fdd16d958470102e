/*
 * Opens as the target of a push notification tap, sends a wsl-scheme link through UriRouter, then
 * shows a loading dialog. handlePushIntent also logs the push message id, the command type, the
 * notify id (-1 when absent) and every extra.
 */
package com.meldezo.chacha.push

import android.os.Bundle
import android.util.Log

import com.meldezo.chacha.ChachaApplication
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity

import app.util.UriRouter

import java.net.URLDecoder

class PushActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_push)

        handlePushIntent()

        // Runs after handlePushIntent, and finish() only schedules closing, so the dialog is still
        // shown on a launch that was routed.
        showLoadingDialog(this)


    }

    fun handlePushIntent() {

        if (intent == null) {
            return
        }

        // 获取透传消息参数
        val msgID = intent.getStringExtra("_push_msgid")
        val cmdType = intent.getStringExtra("_push_cmd_type")
        val notifyID = intent.getIntExtra("_push_notifyid", -1)
        val extra = intent.extras

        val uri = intent.data

        Log.e("HWPushActivity","=============receive data , key = " + intent.data)



        // 华为通知栏跳转
        uri?.let {

            // Only the wsl scheme is routed, and finish() runs for it even when there is no
            // action; any other scheme leaves this activity open. getQueryParameter already
            // decodes once, so URLDecoder removes a second layer: %253D reaches it as %3D and ends
            // as =, and a + becomes a space.
            if (it.scheme == "wsl") {

                val rawAction = it.getQueryParameter("action")
                if (rawAction != null) {
                    val action = URLDecoder.decode(rawAction,"utf-8")
                    ChachaApplication.helper.refresh()
                    UriRouter.openUrl(this,action)
                }

                finish()
            }
        }



        // 取Bundle中的参数
        if (extra != null) {
            for (key in extra.keySet()) {
                // Values that are not strings log as null.
                Log.e("HWPushActivity","=============receive data from push, key = " + key + ", content = " + extra.getString(key))
            }
        }
        Log.e("HWPushActivity","=============receive data from push, msgId = " + msgID + ", cmd = " + cmdType + ", notifyId = " + notifyID)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
