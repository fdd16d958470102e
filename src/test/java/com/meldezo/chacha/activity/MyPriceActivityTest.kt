/*
 * Opens the price dialog for video calls, picks the fourth entry in its list and submits. It then
 * checks the toast, the session user's video price and the price shown on the screen. Unlike the
 * SignedInTest subclasses, this test signs in by itself at its start.
 */
package com.meldezo.chacha.activity

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.TestBackend.awaitValue
import com.meldezo.chacha.TestBackend.toast
import com.meldezo.chacha.TestBackend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Choosing the video-call price against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyPriceActivityTest {
    @Test
    fun priceChosenInTheDialogIsSavedAndShown() {
        TestBackend.signIn()
        val activity = Robolectric.buildActivity(MyPriceActivity::class.java).setup().get()
        // All three price rows must be laid out with a width, not hidden.
        for (id in listOf(R.id.price_video, R.id.price_audio, R.id.price_text)) assertTrue(activity.findViewById<View>(id).width > 0)
        activity.findViewById<View>(R.id.btn_price_video).performClick()
        // awaitValue hands back the fragment once the "price" tag lookup finds it, and its view is
        // used for every lookup below.
        val dialog = awaitValue { activity.supportFragmentManager.findFragmentByTag("price") }.requireView()
        val prices = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // More than three children are needed so that index 3, the fourth entry, exists.
        waitFor { prices.childCount > 3 }
        prices.getChildAt(3).performClick()
        val submit = dialog.findViewById<Button>(R.id.btn_submit)
        assertTrue(submit.width > 0)
        submit.performClick()
        // The fourth entry gives 50 diamonds a minute, which the toast, the session user and the
        // screen must all show.
        waitFor { toast() == "视频收费单价已经调整为：50 钻石/分钟" }

        assertEquals("视频收费单价已经调整为：50 钻石/分钟", toast())
        assertEquals("50", SessionManager.currentUser.video_price)
        assertEquals("50", activity.findViewById<TextView>(R.id.price_video).text.toString())
    }
}
