package com.meldezo.chacha.activity

import android.content.Intent
import com.meldezo.chacha.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The photo viewer and the video player opened from a post. */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    @Test
    fun photoViewerOpensAtThePhotoTapped() {
        val photos = listOf("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg", "http://127.0.0.1:1/c.jpg")
        val intent = Intent().putExtra("trans_flag_1", ArrayList(photos)).putExtra("trans_flag_2", 2)
        val activity = Robolectric.buildActivity(PhotoGroupActivity::class.java, intent).setup().get()
        val banner = activity.findViewById<Banner<*, *>>(R.id.banner)

        assertEquals(3, banner.realCount)
        assertEquals(photos[2], banner.adapter.getRealData(banner.currentItem))
    }

    @Test
    fun videoPlayerPlaysThePostsVideo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlay::class.java).putExtra("source", "http://127.0.0.1:1/v.mp4")
        val activity = Robolectric.buildActivity(VideoPlay::class.java, intent).setup().get()
        val player = activity.findViewById<StandardGSYVideoPlayer>(R.id.video_player)

        assertEquals("http://127.0.0.1:1/v.mp4", player.url)
        assertTrue(player.isPlaying)
    }
}
