package video.player

import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Releases the app's video players (when a player screen closes).
 */
object PlayerManager {
    fun releaseAll() {
        GSYVideoManager.releaseAllVideos()
    }
}
