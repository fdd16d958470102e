/*
 * Sets up the process when the app starts: it publishes itself as instance, keeps a list of live
 * activities through lifecycle callbacks, then starts push, the IM client and two IM observers.
 * exitApp finishes every tracked activity, and onLogout signs out of the IM service.
 */
package com.meldezo.chacha

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.client.core.request.ApiRequester
import app.config.SessionManager
import app.push.PushConfig
import com.meldezo.chacha.oberver.AppOberver
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService

class ChachaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, because PrefsStore's preferences go through instance, which fails until it is
        // assigned.
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityStack.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        PushConfig.initPush(this)
        // The IM client is initialized with the login info SessionManager builds, before the two
        // observers are registered on it.
        NIMClient.init(this, SessionManager.createLoginInfo())
        AppOberver.observeOnlineStatus2(true)
        AppOberver.observeIncomingCall2(true)
    }

    companion object {
        lateinit var instance: ChachaApplication
            private set

        /** The live activities, oldest first. */
        val activityStack = ArrayList<Activity>()

        /** Restores the IM session before a notification opens a screen. */
        val helper get() = ApiRequester.instance

        fun exitApp() {
            // Walks a copy, because each destroyed activity is removed from activityStack by the
            // callback above.
            activityStack.toList().forEach { it.finish() }
        }

        /** Ends the IM session of the user who signed out. */
        fun onLogout() {
            NIMClient.getService(AuthService::class.java).logout()
        }
    }
}
