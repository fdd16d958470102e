package com.meldezo.chacha.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SquareTabFragment
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The photo viewer and the video player, opened by tapping another user's moment in the square's recommend tab. */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    /** Another user posts a moment with images or a video; taps [target] in its row of the recommend tab and returns what that starts. */
    private fun tap(images: String, video: String, target: (View) -> View): Intent {
        TestBackend.signIn(bootstrap = true)
        TestBackend.api.postFeed(TestBackend.newUser().id, "看看", images, video, "").blockingFirst()
        val tab = TestBackend.show(SquareTabFragment.createRecommendTab())
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_container)
        TestBackend.await { list.findViewHolderForAdapterPosition(0) != null }
        target(list.findViewHolderForAdapterPosition(0)!!.itemView).performClick()
        return shadowOf(tab.requireActivity()).nextStartedActivity
    }

    @Test
    fun tappingAPostsSecondPhotoOpensTheViewerAtIt() {
        val photos = listOf("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg")
        val intent = tap(photos.joinToString(","), "") {
            it.findViewById<RecyclerView>(R.id.rv_list_container).findViewHolderForAdapterPosition(1)!!.itemView
        }
        val activity = Robolectric.buildActivity(PhotoGroupActivity::class.java, intent).setup().get()
        val banner = activity.findViewById<Banner<*, *>>(R.id.banner)

        assertEquals(2, banner.realCount)
        assertEquals(photos[1], banner.adapter.getRealData(banner.currentItem))
    }

    @Test
    fun tappingAPostsPlayButtonOpensThePlayerWithItsVideo() {
        val intent = tap("", "http://127.0.0.1:1/v.mp4") { it.findViewById(R.id.ib_video_player) }
        // Playback waits for the shared-element enter transition, which the host doesn't run.
        val activity = Robolectric.buildActivity(VideoPlay::class.java, intent).setup().get()
        val player = activity.findViewById<StandardGSYVideoPlayer>(R.id.video_player)

        assertEquals("http://127.0.0.1:1/v.mp4", player.url)
    }
}
