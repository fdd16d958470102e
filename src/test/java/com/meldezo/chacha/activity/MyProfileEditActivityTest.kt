/*
 * Changes the name and memo in the profile editor and submits. After the save toast, it checks the
 * name on the session user and both fields in a fresh login from the server.
 */
package com.meldezo.chacha.activity

import android.widget.Button
import android.widget.EditText
import app.config.SessionManager
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend.login
import com.meldezo.chacha.TestBackend.toast
import com.meldezo.chacha.TestBackend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Profile editing against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyProfileEditActivityTest : SignedInTest() {
    @Test
    fun profileEditSavesNameAndMemo() {
        val activity = Robolectric.buildActivity(MyProfileEditActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.user_name).setText("小明")
        activity.findViewById<EditText>(R.id.user_memo).setText("喜欢旅行")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { toast() == "更新资料成功" }

        assertEquals("小明", SessionManager.currentUser.name)
        // Logging in again reads the profile back from the server, so this checks what was stored
        // rather than only the local copy.
        val saved = login(me.phone)
        assertEquals("小明", saved.name)
        assertEquals("喜欢旅行", saved.memo)
    }
}
