package com.meldezo.chacha.activity

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.config.SessionManager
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

/** Setting a password with an SMS code against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsPasswordActivityTest {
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
    fun passwordChangeLetsTheUserSignInWithTheNewPassword() {
        val activity = Robolectric.buildActivity(SettingsPasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.input_phone).setText(me.phone)
        activity.findViewById<Button>(R.id.btn_send_verify_code).performClick()
        waitFor { toast() == "短信验证码发送成功" }
        activity.findViewById<EditText>(R.id.pwd).setText("secret1")
        activity.findViewById<EditText>(R.id.pwd_confirm).setText("secret1")
        activity.findViewById<EditText>(R.id.verify_code).setText(BackendServer.smsCode(me.phone))
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { activity.isFinishing }

        assertEquals("密码修改成功", toast())
        assertEquals(me.id, login(me.phone, "secret1").id)
    }
}
