/*
 * Submits feedback from the settings screen. A full description gets the thank-you toast and an
 * emptied input. A three-character text is refused with a toast asking for more detail.
 */
package com.meldezo.chacha.activity

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend.toast
import com.meldezo.chacha.TestBackend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Customer feedback against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsFeedbackActivityTest : SignedInTest() {
    @Test
    fun feedbackGoesToTheSystemUserAndClearsTheForm() {
        val activity = Robolectric.buildActivity(SettingsFeedbackActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.input_content)
        input.setText("充值后钻石没有到账，请帮忙查看")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        // The success toast is waited for because submission goes to the server; the refusal test
        // below only idles the main looper.
        waitFor { toast() == "感谢您的配合，客服会尽快处理您的意见反馈。" }

        assertEquals("感谢您的配合，客服会尽快处理您的意见反馈。", toast())
        // A successful send clears the input.
        assertEquals("", input.text.toString())
    }

    @Test
    fun feedbackShorterThanTenCharactersIsRefused() {
        val activity = Robolectric.buildActivity(SettingsFeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.input_content).setText("没到账")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        // The refusal needs no server reply, so running pending main-thread work is enough to
        // raise the toast.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请详细描述您遇到的问题，客服会及时联系您", toast())
    }
}
