/*
 * Shows the upgrade dialog twice from the settings screen and checks that each confirm starts
 * exactly one view intent. The session's bootstrap data gets version 9.9.9 and a download address
 * so that the version row offers an upgrade.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import app.dialog.NoticeDialog
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend.signIn
import com.meldezo.chacha.view.OptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: 版本号 offers the upgrade when the server has another version, and confirming opens its download. */
@RunWith(RobolectricTestRunner::class)
class MySettingsActivityTest {
    @Test
    fun eachShowingOfTheUpgradeDialogStartsOneDownload() {
        signIn(bootstrap = true)
        // Set after signIn, which is called with bootstrap = true, so these are the values the
        // screen reads.
        SessionManager.bootstrap.version = "9.9.9"
        SessionManager.bootstrap.versionDownload = "http://127.0.0.1/app.apk"
        val activity = Robolectric.buildActivity(MySettingsActivity::class.java).setup().get()
        val rows = activity.findViewById<OptionView>(R.id.about_area).findViewById<RecyclerView>(R.id.recycler_view)

        // Manual measure and layout create the rows' view holders, so the last one can be found.
        rows.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)

        repeat(2) {
            // The last row of the about list is the version row.
            rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("upgrade") as NoticeDialog
            dialog.requireView().findViewById<Button>(R.id.btn_ok).performClick()
            // The first started activity must be the download's ACTION_VIEW, and the next call
            // must find nothing more, so one confirm starts one download.
            assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
            assertNull(shadowOf(activity).nextStartedActivity)
            // Ignoring closes this round before the row is tapped again.
            dialog.requireView().findViewById<Button>(R.id.btn_ignore).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
