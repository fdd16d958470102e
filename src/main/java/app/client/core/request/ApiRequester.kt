package app.client.core.request

import android.app.Activity
import android.content.Intent
import app.config.SessionManager
import app.push.PushConfig
import com.meldezo.chacha.activity.HomeActivity
import com.meldezo.chacha.activity.LoginGenderActivity
import com.meldezo.chacha.server.entity.user.UserInfo
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService

/**
 * After a sign-in: keeps the user, logs in to IM, binds push, then opens the next screen as the
 * splash does (gender not chosen yet: the gender screen; else home).
 */
object ApiRequester {
    val instance get() = this

    fun request(activity: Activity, user: UserInfo, onDone: () -> Unit) {
        SessionManager.currentUser = user
        user.save2Cache()
        requestStatus(user, {}, {})
        PushConfig.bindCurrentUserAccount(activity)
        val next = if (user.gender == 0) LoginGenderActivity::class.java else HomeActivity::class.java
        activity.startActivity(Intent(activity, next))
        onDone()
        activity.finish()
    }

    /** Logs the user in to IM again unless already logged in; error when no user is signed in. */
    fun requestStatus(user: UserInfo, success: () -> Unit, error: () -> Unit) {
        val info = SessionManager.createLoginInfo(user)
        if (user.id == 0 || info == null) return error()
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            NIMClient.getService(AuthService::class.java).login(info)
        }
        success()
    }

    fun refresh() = requestStatus(SessionManager.currentUser, {}, {})
}
