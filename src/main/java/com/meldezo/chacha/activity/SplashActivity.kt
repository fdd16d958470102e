/*
 * Shows the splash layout, logs the launch intent's extras, then loads the bootstrap data and
 * sends the user to the next screen. On success the bootstrap is stored in SessionManager and a
 * target screen is picked from the session's current user. With no user id that is
 * WelcomeActivity, with gender 0 it is LoginGenderActivity, and otherwise it is HomeActivity.
 * After the target starts, the splash finishes. On failure a reload button appears, and tapping it
 * runs the same load again. Push binding for the current account is requested in onCreate right
 * after the load starts.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import app.api.SystemApi
import app.config.SessionManager
import app.push.PushConfig
import app.util.ViewClickHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.system.Bootstrap
import com.meldezo.chacha.server.entity.user.UserInfo

class SplashActivity : BaseActivity() {
    /**
     * 打印推送传入的数据
     */
    fun logPushData() {
        val intent = getIntent()
        if (null != intent) {
            val msgId: String? = intent.getStringExtra("_push_msgid")
            val cmd: String? = intent.getStringExtra("_push_cmd_type")
            // -1 is the default when the extra is absent, so an ordinary launch logs notifyId =
            // -1.
            val notifyId: Int = intent.getIntExtra("_push_notifyid", -1)
            val bundle: Bundle? = intent.getExtras()
            val intent1 = getIntent()
            val uri: Uri? = intent1.data
            Log.e("HMMMM", "=============receive data , key = $uri")
            if (null != bundle) {
                for (key in bundle.keySet()) {
                    // Bundle.getString returns null for values that are not strings, so those keys
                    // log with content = null.
                    Log.e("HMMMM", "=============receive data from push, key = " + key + ", content = " + bundle.getString(key))
                }
            }
            Log.e("HMMMM", "=============receive data from push, msgId = " + msgId + ", cmd = " + cmd + ", notifyId = " + notifyId)
        }
    }

    private fun loadBootstrap() {
        SessionManager.fetchRegistrationId(this)
        val api: SystemApi = SystemApi()
        api.loadBootstrap(
            { bootstrapData: Bootstrap ->
                val sessionManager: SessionManager = SessionManager
                sessionManager.bootstrap = bootstrapData
                // WelcomeActivity is kept only when currentUser.id is 0, meaning there is no
                // signed-in user in the session.
                var activity: Class<*> = WelcomeActivity::class.java
                sessionManager.bootstrap
                val currentUser: UserInfo = sessionManager.currentUser
                // Both branches after the gender check choose HomeActivity, so for a signed-in
                // user only gender 0 changes the result; for example, id 12 with gender 1 and no
                // tags still opens HomeActivity.
                if (currentUser.id != 0) {
                    if (currentUser.gender == 0) {
                        // 未完成性别选择
                        activity = LoginGenderActivity::class.java
                    } else if (currentUser.tagsFavor.isEmpty() && currentUser.tagsHobby
                            .isEmpty()
                    ) {
                        // 未完成标签选择，直接进入首页
                        activity = HomeActivity::class.java
                    } else {
                        // 性别，标签都已完成
                        activity = HomeActivity::class.java
                    }
                }
                // The next screen is started whether or not the bootstrap has splash images; no
                // screen here shows them.
                val intent: Intent = Intent(this@SplashActivity, activity)
                startActivity(intent)
                // Finishing removes the splash from the back stack, so Back on the next screen
                // does not return here.
                finish()
            },
            { e: ApiError ->
                val reload = findViewById<Button>(R.id.btn_reload)
                reload.setVisibility(View.VISIBLE)
                reload.setText("网络异常,点击重新刷新")
                ViewClickHelper(reload).subscribeClicks {
                    loadBootstrap()
                }
                Toast.makeText(this@SplashActivity, "启动项加载异常", Toast.LENGTH_LONG).show()
            }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_splash)
        logPushData()
        setFullScreen(this)
        // The push binding below reads the current user right away and does not wait for the
        // bootstrap result.
        loadBootstrap()

        // 绑定本设备的推送
        PushConfig.bindCurrentUserAccount(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }



}
