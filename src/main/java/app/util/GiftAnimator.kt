/*
 * Shows a gift on two overlaid views: an image view for icon gifts and an SVGA view for animated
 * ones. showGift picks the path. The icon path chains fade-in, a 2000 ms delay and fade-out
 * through EndListener, and the SVGA path shows nothing until the file has been decoded from its
 * URL.
 */
package app.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.system.GiftItem
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Plays a sent or received gift over a screen: a gift with an SVGA file plays it once in the SVGA
 * view; any other gift's icon fades in, stays 2 s and fades out.
 */
class GiftAnimator(private val imageView: ImageView, private val svgaView: SVGAImageView) {

    fun showGift(item: GiftItem) {
        // The image view is hidden for an SVGA gift and shown for an icon; the icon path leaves
        // the SVGA view as it is.
        if (item.hasSvga()) {
            imageView.visibility = View.GONE
            playSvga(item.svgaUrl)
        } else {
            imageView.visibility = View.VISIBLE
            Glide.with(imageView).load(item.iconUrl).listener(object : RequestListener<Drawable> {
                // Both callbacks return false, so Glide still hands the drawable to the view. On
                // failure no fade runs, and the image view stays visible.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // Sets the drawable itself so that the fade-in starts with the image already
                    // in place.
                    imageView.setImageDrawable(resource)
                    imageView.startAnimation(fadeIn())
                    return false
                }
            }).into(imageView)
        }
    }

    private fun fadeIn(): Animation = AnimationUtils.loadAnimation(imageView.context, R.anim.fade_in).apply {
        // Fade-out is posted 2000 ms after fade-in ends. A post queued this way is never removed,
        // so a gift shown meanwhile still gets the earlier fade-out.
        setAnimationListener(EndListener {
            imageView.postDelayed({ imageView.startAnimation(fadeOut()) }, 2000)
        })
    }

    private fun fadeOut(): Animation = AnimationUtils.loadAnimation(imageView.context, R.anim.fade_out).apply {
        // Only the end of fade-out hides the view, so the icon stays visible for the whole chain.
        setAnimationListener(EndListener { imageView.visibility = View.GONE })
    }

    private fun playSvga(url: String) {
        // Kept hidden while decoding, so no stale frame shows; loops = 1 plays the animation once.
        svgaView.visibility = View.GONE
        svgaView.loops = 1
        SVGAParser.shareParser().decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onError() {
                // On a decode failure only the toast appears, and the SVGA view stays hidden.
                Toast.makeText(svgaView.context, "加载动画特效失败", Toast.LENGTH_LONG).show()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaView.visibility = View.VISIBLE
                svgaView.setImageDrawable(SVGADrawable(videoItem))
                svgaView.startAnimation()
            }
        })
    }

    /**
     * Adapts a lambda to AnimationListener: it runs on end, and start and repeat are ignored.
     */
    private class EndListener(private val onEnd: () -> Unit) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) = onEnd()
        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
