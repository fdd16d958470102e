package com.meldezo.chacha.activity

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.config.SessionManager
import app.dialog.MyProfileFragment
import app.net.api.ApiService
import backend.BackendServer
import com.google.gson.Gson
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.RetrofitResponse
import com.meldezo.chacha.server.entity.user.UserInfo
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Real-name verification against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyIdVerifyTest {
    private lateinit var me: UserInfo

    @Before
    fun signIn() {
        System.setProperty("chacha.apiBaseUrl", BackendServer.start())
        me = login(newPhone())
        SessionManager.currentUser = me
    }

    private fun newPhone() = "137" + (10000000 + java.util.Random().nextInt(90000000))

    private fun data(call: Observable<RetrofitResponse>): Any = call.blockingFirst().data

    private fun login(phone: String, pwd: String = ""): UserInfo {
        val code = if (pwd.isEmpty()) {
            ApiService.getService().sendSmsCode(phone, 1).blockingFirst()
            BackendServer.smsCode(phone)!!
        } else ""
        return Gson().fromJson(Gson().toJson(data(ApiService.getService().login(phone, pwd, code))), UserInfo::class.java)
    }

    /** Runs the main looper until [done] holds (the backend answers on another thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    @Test
    fun idVerificationShowsTheResultAndReturnsTheVerifiedCode() {
        val activity = Robolectric.buildActivity(MyIdVerify::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_name).setText("张三")
        activity.findViewById<EditText>(R.id.edit_id).setText("110101199003071234")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { activity.findViewById<View>(R.id.verify_result).visibility == View.VISIBLE }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.verify_edit_area).visibility)
        assertEquals("张三", activity.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals(1, SessionManager.currentUser.idVerify)
        activity.onBackPressed()
        assertEquals(MyProfileFragment.verifyRequestCode, shadowOf(activity).resultCode)
    }

    @Test
    fun idVerificationRejectsAShortIdNumber() {
        val activity = Robolectric.buildActivity(MyIdVerify::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_name).setText("张三")
        activity.findViewById<EditText>(R.id.edit_id).setText("1101011990")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请填写您的身份证号码", toast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.verify_edit_area).visibility)
    }
}
