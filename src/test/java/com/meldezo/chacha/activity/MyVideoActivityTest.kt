/*
 * Puts a user with both an approved and a pending video into the session and opens the video
 * screen. The pending video must drive the labels: an under-review note, a reupload button and a
 * hidden demo icon.
 */
package com.meldezo.chacha.activity

import android.view.View
import android.widget.TextView
import app.config.SessionManager
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The video show screen: a video waiting for review comes before the approved one. */
@RunWith(RobolectricTestRunner::class)
class MyVideoActivityTest {
    @Test
    fun aPendingVideoShowsUnderReviewAndOffersAReupload() {
        // The session user is assigned directly, without a server sign-in, so the screen reads
        // only these two VideoInfo values.
        SessionManager.currentUser = UserInfo(7).apply {
            video = UserInfo.VideoInfo("http://127.0.0.1:1/old.jpg", "http://127.0.0.1:1/old.mp4", 1)
            videoPending = UserInfo.VideoInfo("http://127.0.0.1:1/new.jpg", "http://127.0.0.1:1/new.mp4", 2)
        }
        val activity = Robolectric.buildActivity(MyVideoActivity::class.java).setup().get()

        assertEquals("审核中", activity.findViewById<TextView>(R.id.audit_msg).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.audit_msg).visibility)
        assertEquals("重新上传", activity.findViewById<TextView>(R.id.btn_submit).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.icon_demo).visibility)
    }
}
