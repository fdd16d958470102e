/*
 * Drives the moment composer end to end: it types text, picks two photos, taps share, and then
 * reads the feed back from the server to confirm what was stored. SignedInTest supplies the
 * signed-in user as me, whose id is used for the feed query.
 */
package com.meldezo.chacha.activity

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.server.entity.moment.MomentResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Publishing a moment against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CreateMomentActivityTest : SignedInTest() {
    @Test
    fun sharingATextWithTwoPickedPhotosPublishesThemAndClosesWithOk() {
        val activity = Robolectric.buildActivity(CreateMomentActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.content_edit).setText("今天天气不错")
        repeat(2) { TestBackend.pickPhoto(activity, activity.findViewById(R.id.image_select_view)) }
        // Share must already be enabled once the text and photos are in, or the click below would
        // do nothing.
        assertTrue(activity.findViewById<TextView>(R.id.share_btn).isEnabled)

        activity.findViewById<TextView>(R.id.share_btn).performClick()
        // The result code is checked only after the activity has started finishing.
        TestBackend.waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Asks for the first 20 feed items from cursor "0". The list must hold just this one
        // moment, so the user needs no earlier moments.
        val page = TestBackend.data(TestBackend.api.listFeeds(me.id, me.id, "0", 20), MomentResult::class.java)
        assertEquals(listOf("今天天气不错"), page.list!!.map { it.content })
        assertEquals(2, page.list!![0].images!!.size)
    }
}
