/*
 * Opens AVPreviewActivity with media permissions granted. It checks that one camera view is added
 * to the preview layout and that the beauty panel's slider writes its progress into BeautyConfig.
 */
package com.meldezo.chacha.activity

import android.os.Looper
import android.widget.LinearLayout
import android.widget.SeekBar
import org.robolectric.RuntimeEnvironment
import app.beauty.BeautyConfig
import app.dialog.BeautyFilterDialog
import app.util.PermissionHelper
import com.meldezo.chacha.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The beauty camera preview: the camera picture and the beauty panel, whose slider sets the level. */
@RunWith(RobolectricTestRunner::class)
class AVPreviewActivityTest {
    @Test
    fun previewShowsTheCameraAndTheBeautySliderStoresTheLevel() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.mediaPermissions)
        val activity = Robolectric.buildActivity(AVPreviewActivity::class.java).setup().get()
        // Runs the work posted to the main looper during setup before the preview's children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.findViewById<LinearLayout>(R.id.large_size_preview).childCount)

        val panel = activity.supportFragmentManager.findFragmentByTag("faceu") as BeautyFilterDialog
        panel.requireView().findViewById<SeekBar>(R.id.seekbar).progress = 40
        // A progress of 40 is stored as 40 / 100 = 0.4 for cheek thinning.
        assertEquals(0.4f, BeautyConfig.cheekThinning, 0.001f)
    }
}
