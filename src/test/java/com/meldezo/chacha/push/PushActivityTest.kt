package com.meldezo.chacha.push

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The vendor notification's link (scheme wsl) is routed, and closes the relay screen. */
@RunWith(RobolectricTestRunner::class)
class PushActivityTest {
    @Test
    fun aLinkWithoutAnActionClosesTheScreen() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("wsl://open"))
        val activity = Robolectric.buildActivity(PushActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
