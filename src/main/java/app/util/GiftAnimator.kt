package app.util

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.meldezo.chacha.server.entity.system.GiftItem
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Plays a sent gift over a screen, as the chat screen does: a gift with an SVGA animation plays it
 * once in svgaView (shown once loaded); any other gift shows its icon in imageView, fading in,
 * staying 2000 ms and fading out. A screen without these views shows nothing.
 */
class GiftAnimator(private val imageView: ImageView?, private val svgaView: SVGAImageView?) {

    fun showGift(item: GiftItem) {
        val image = imageView ?: return
        val svga = svgaView ?: return
        if (item.hasSvga()) {
            image.visibility = View.GONE
            svga.visibility = View.GONE
            svga.loops = 1
            SVGAParser.shareParser().decodeFromURL(URL(item.getSvgaUrl()), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svga.visibility = View.VISIBLE
                    svga.setImageDrawable(SVGADrawable(videoItem))
                    svga.startAnimation()
                }

                override fun onError() {
                }
            })
        } else {
            image.visibility = View.VISIBLE
            image.alpha = 0f
            Glide.with(image).load(item.getIconUrl()).into(image)
            image.animate().alpha(1f).setDuration(500).withEndAction {
                image.animate().alpha(0f).setStartDelay(2000).setDuration(500)
                    .withEndAction { image.visibility = View.GONE }
            }
        }
    }
}
