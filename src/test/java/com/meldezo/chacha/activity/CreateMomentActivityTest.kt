package com.meldezo.chacha.activity

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.config.SessionManager
import app.net.api.ApiService
import backend.BackendServer
import com.google.gson.Gson
import com.meldezo.chacha.ChachaApplication
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.moment.MomentResult
import com.meldezo.chacha.server.entity.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Publishing a moment against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChachaApplication::class)
class CreateMomentActivityTest {
    private lateinit var me: UserInfo

    @Before
    fun signIn() {
        System.setProperty("chacha.apiBaseUrl", BackendServer.start())
        val phone = "136" + (10000000 + java.util.Random().nextInt(90000000))
        ApiService.getService().sendSmsCode(phone, 1).blockingFirst()
        val user = ApiService.getService().login(phone, "", BackendServer.smsCode(phone)!!).blockingFirst().data
        me = Gson().fromJson(Gson().toJson(user), UserInfo::class.java)
        SessionManager.currentUser = me
    }

    @Test
    fun sharingATextPublishesItAndClosesWithOk() {
        val activity = Robolectric.buildActivity(CreateMomentActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.content_edit).setText("今天天气不错")
        assertTrue(activity.findViewById<TextView>(R.id.share_btn).isEnabled)

        activity.findViewById<TextView>(R.id.share_btn).performClick()
        val end = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val page = ApiService.getService().listFeeds(me.id, me.id, "0", 20).blockingFirst().data
        assertEquals(listOf("今天天气不错"), Gson().fromJson(Gson().toJson(page), MomentResult::class.java).list!!.map { it.content })
    }
}
