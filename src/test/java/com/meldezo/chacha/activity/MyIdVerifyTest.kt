/*
 * Exercises the real-name screen twice. An 18-character ID is submitted, and after the result view
 * appears the test checks the session user and the result code set on back. A 10-character ID is
 * refused with a toast, and the form stays open.
 */
package com.meldezo.chacha.activity

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.config.SessionManager
import app.dialog.MyProfileFragment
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

/** Real-name verification against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyIdVerifyTest : SignedInTest() {
    @Test
    fun idVerificationShowsTheResultAndReturnsTheVerifiedCode() {
        val activity = Robolectric.buildActivity(MyIdVerify::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_name).setText("张三")
        activity.findViewById<EditText>(R.id.edit_id).setText("110101199003071234")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        // Waits for the result area rather than a toast, since on success the screen swaps the
        // form for the result.
        waitFor { activity.findViewById<View>(R.id.verify_result).visibility == View.VISIBLE }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.verify_edit_area).visibility)
        assertEquals("张三", activity.findViewById<TextView>(R.id.user_name).text.toString())
        // The session user's flag must change too, not just the screen.
        assertEquals(1, SessionManager.currentUser.idVerify)
        activity.onBackPressed()
        // Pressing back must leave MyProfileFragment.verifyRequestCode as the activity's result
        // code.
        assertEquals(MyProfileFragment.verifyRequestCode, shadowOf(activity).resultCode)
    }

    @Test
    fun idVerificationRejectsAShortIdNumber() {
        val activity = Robolectric.buildActivity(MyIdVerify::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_name).setText("张三")
        activity.findViewById<EditText>(R.id.edit_id).setText("1101011990")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        // Idling the main looper is enough here, as the refusal toast is expected without a server
        // round trip.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请填写您的身份证号码", toast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.verify_edit_area).visibility)
    }
}
