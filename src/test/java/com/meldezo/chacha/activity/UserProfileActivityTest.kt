package com.meldezo.chacha.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.config.SessionManager
import app.net.api.ApiService
import backend.BackendServer
import com.meldezo.chacha.ChachaApplication
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.CallsBackend.data
import com.meldezo.chacha.activity.CallsBackend.newUser
import com.meldezo.chacha.activity.CallsBackend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Another user's profile card against the stand-in backend: the loaded profile and following. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChachaApplication::class)
class UserProfileActivityTest {
    companion object {
        /** The backend's address is set before the application reads it. */
        @JvmStatic @BeforeClass
        fun startBackend() { System.setProperty("chacha.apiBaseUrl", BackendServer.start()) }
    }

    @Before
    fun signIn() {
        CallsBackend.start()
        SessionManager.currentUser = newUser()
    }

    @Test
    fun cardShowsTheUserAndFollowTogglesOnTheBackend() {
        val other = newUser()
        ApiService.getService().updateProfile(other.id, "小红", 2, "你好", "2000-01-01").blockingFirst()
        ApiService.getService().setUserTags(other.id, "1,2", 1).blockingFirst()
        val intent = Intent().putExtra(UserProfileActivity.getTypeExtraKey(), other.id)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.item_name)?.text == "小红" }

        assertEquals("小红", activity.findViewById<TextView>(R.id.item_name).text)
        assertEquals("签名：你好", activity.findViewById<TextView>(R.id.item_memo).text)
        assertEquals("幽默", activity.findViewById<Button>(R.id.tag_favor_2).text)
        assertEquals(View.INVISIBLE, activity.findViewById<Button>(R.id.tag_favor_3).visibility)

        activity.findViewById<View>(R.id.btn_follow).performClick()
        waitFor { activity.findViewById<TextView>(R.id.text_follow).text == "取消关注" }
        assertEquals("取消关注", activity.findViewById<TextView>(R.id.text_follow).text)
        val seen = data(ApiService.getService().getUserInfo(other.id, SessionManager.currentUser.id)) as Map<*, *>
        assertEquals("1", seen["isFollowed"])
    }
}
