/*
 * Saves an automatic greeting through the screen, then checks both the changed button label and
 * the greeting the server returns for the user.
 */
package com.meldezo.chacha.activity

import android.widget.Button
import android.widget.EditText
import com.google.gson.Gson
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.data
import com.meldezo.chacha.TestBackend.toast
import com.meldezo.chacha.TestBackend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The automatic greeting against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyAutoHelloActivityTest : SignedInTest() {
    @Test
    fun autoGreetingIsSavedAndOffersDeletion() {
        // Called with null before the activity is built, so the value is in place when setup()
        // runs.
        MyAutoHelloActivity.cacheList(null)
        val activity = Robolectric.buildActivity(MyAutoHelloActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.input_text).setText("你好呀，很高兴认识你")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        // The label check below means something only after the save's toast has appeared.
        waitFor { toast() == "保存成功" }

        assertEquals("删除当前自动打招呼", activity.findViewById<Button>(R.id.btn_submit).text.toString())
        // Serialising the whole response with Gson lets the check find the greeting whatever the
        // response's field layout.
        assertTrue(Gson().toJson(data(api.hello(me.id))).contains("你好呀，很高兴认识你"))
    }
}
