/*
 * Full-screen player that plays the "source" extra in a StandardGSYVideoPlayer, with an optional
 * shared-element entry. launch() sets the transition flag, and onCreate reads it before
 * setupPlayer configures the player. startPlayback then either starts playback at once or waits to
 * start until the shared-element enter transition ends. Pause and resume are passed on to the
 * player. Back and destroy detach the player's callbacks and release all players through
 * PlayerManager.
 */
package com.meldezo.chacha.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.transition.Transition
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import video.player.PlayerManager

class VideoPlay : BaseActivity() {
    /**
     * Read from EXTRA_TRANSITION in onCreate with a default of false, and it decides which branch
     * startPlayback takes.
     */
    private var isTransition: Boolean = false

    private var transition: Transition? = null

    /**
     * Returns true only when the window has a shared-element enter transition and the listener was
     * attached to it.
     */
    private fun setupSharedTransition(): Boolean {
        transition = getWindow().getSharedElementEnterTransition()
        if (transition != null) {
            transition!!.addListener(object : Transition.TransitionListener {
                override fun onTransitionResume(arg0: Transition?) {
                }

                override fun onTransitionPause(arg0: Transition?) {
                }

                // Inside this callback, transition is the parameter, which hides the field.
                // Removing the listener after starting playback makes the start happen once per
                // transition.
                override fun onTransitionEnd(transition: Transition?) {
                    val player = findViewById<StandardGSYVideoPlayer>(R.id.video_player)
                    player.startPlayLogic()
                    transition!!.removeListener(this)
                }

                override fun onTransitionCancel(arg0: Transition?) {
                }

                override fun onTransitionStart(arg0: Transition?) {
                }
            })
            return true
        }
        return false
    }

    private fun setupPlayer() {
        var source1 = this.getIntent().getStringExtra("source")
        this.getIntent().getStringExtra("cover")
        // A missing or empty source falls back to the fixed stream address below.
        if (TextUtils.isEmpty(source1)) {
            source1 = "https://605-zy.com/20180815/zklDKUOt/index.m3u8"
        }

        val videoPlayer = findViewById<StandardGSYVideoPlayer>(R.id.video_player)
        videoPlayer.setUp(source1, true, null)
        videoPlayer.getTitleTextView().setVisibility(View.GONE)
        videoPlayer.getBackButton().setVisibility(View.GONE)
        videoPlayer.setShowFullAnimation(true)
        this.startPlayback()
    }

    private fun startPlayback() {
        if (isTransition) {
            // The enter transition is postponed while the player view gets its transition name and
            // the end listener is attached, and only then resumed, so the shared element can match
            // this view.
            this.postponeEnterTransition();
            ViewCompat.setTransitionName(
                findViewById<StandardGSYVideoPlayer>(R.id.video_player),
                EXTRA_IMG_TRANSITION
            );
            setupSharedTransition()
            this.startPostponedEnterTransition()
        } else {
            val player = findViewById<StandardGSYVideoPlayer>(R.id.video_player)
            player.startPlayLogic()
        }
    }

    override fun onBackPressed() {
        // Callbacks are detached before PlayerManager.releaseAll here and in onDestroy, so the
        // release does not report back to this player's listeners.
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).setVideoAllCallBack(
            null
        )
        PlayerManager.releaseAll()
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_play_activity)
        setFullScreen(this)
        val intent = this.getIntent()
        isTransition = intent.getBooleanExtra(EXTRA_TRANSITION, false)
        this.setupPlayer()
    }

    public override fun onDestroy() {
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).setVideoAllCallBack(
            null
        )
        PlayerManager.releaseAll()
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).onVideoPause()
    }

    public override fun onResume() {
        super.onResume()
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).onVideoResume()
    }

    companion object {
        private val EXTRA_TRANSITION = "TRANSITION"
        private val EXTRA_IMG_TRANSITION = "IMG_TRANSITION"
        /**
         * Exposes the transition name given to the player view, so shared-element options built
         * with this value can match it.
         */
        val imgTransitionKey: String
            get() = EXTRA_IMG_TRANSITION

        val transitionKey: String
            get() = EXTRA_TRANSITION

        /**
         * Always sets the transition flag, so an activity opened this way waits for the
         * shared-element transition before playing; the caller supplies the options.
         */
        fun launch(context: Context, videoPath: String, options: ActivityOptionsCompat) {
            val intent = Intent(context, VideoPlay::class.java)
            intent.putExtra("source", videoPath)
            intent.putExtra(EXTRA_TRANSITION, true)
            context.startActivity(intent, options.toBundle())
        }
    }
}
