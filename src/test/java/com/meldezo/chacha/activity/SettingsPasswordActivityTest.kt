/*
 * Walks the password screen end to end for the signed-in user `me`: it requests a code, types
 * matching passwords and the code the backend holds for that phone, and submits. It then proves
 * the change by signing in with the new password.
 */
package com.meldezo.chacha.activity

import android.widget.Button
import android.widget.EditText
import backend.BackendServer
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend.login
import com.meldezo.chacha.TestBackend.toast
import com.meldezo.chacha.TestBackend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Setting a password with an SMS code against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsPasswordActivityTest : SignedInTest() {
    @Test
    fun passwordChangeLetsTheUserSignInWithTheNewPassword() {
        val activity = Robolectric.buildActivity(SettingsPasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.input_phone).setText(me.phone)
        activity.findViewById<Button>(R.id.btn_send_verify_code).performClick()
        // Only after this toast has the backend stored a code for the phone, so the read on the
        // code line below finds one.
        waitFor { toast() == "短信验证码发送成功" }
        activity.findViewById<EditText>(R.id.pwd).setText("secret1")
        activity.findViewById<EditText>(R.id.pwd_confirm).setText("secret1")
        val code = activity.findViewById<EditText>(R.id.verify_code)
        // Fails if the code field was laid out with no width.
        assertTrue(code.width > 0)
        // BackendServer.smsCode gives the code kept for that phone by the send-code request above.
        code.setText(BackendServer.smsCode(me.phone))
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        // Submitting runs asynchronously, and the screen finishing is the sign that the backend
        // accepted the change.
        waitFor { activity.isFinishing }

        assertEquals("密码修改成功", toast())
        // A matching id shows the new password was attached to this same account.
        assertEquals(me.id, login(me.phone, "secret1").id)
    }
}
