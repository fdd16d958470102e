/*
 * Decodes the SVGA animations of bootstrap gifts one at a time and marks each gift cached in the
 * shared bootstrap list once its decode completes. preloadAllGifts keeps only gifts that are not
 * yet cached and have an SVGA. preloadGifts starts the next decode from the completion callback,
 * so a failed decode ends the chain for the rest of that run.
 */
package app.util

import android.util.Log
import app.config.SessionManager
import com.meldezo.chacha.server.entity.system.GiftItem
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.URL

object GiftCacheManager {
    fun preloadAllGifts(compositeDisposable: CompositeDisposable) {
        val items = SessionManager.instance.getBootstrap().giftItems.filter { !it.cached && it.hasSvga() }
        preloadGifts(0, items, compositeDisposable)
    }

    // Loads the gifts one after another, starting at the given index.
    private fun preloadGifts(id: Int, list: List<GiftItem>, compositeDisposable: CompositeDisposable) {
        if (list.size > id) {
            val timerHelper = TimerHelper()
            // emit hands the list straight back to the lambda on this thread, and the disposable
            // joins the caller's container.
            compositeDisposable.add(timerHelper.emit(list, { arg ->
                @Suppress("UNCHECKED_CAST")
                val items = arg as MutableList<GiftItem>

                val item = items[id]
                val svgaUrl = item.svgaUrl

                SVGAParser.shareParser().decodeFromURL(URL(svgaUrl), object : SVGAParser.ParseCompletion {
                    override fun onError() {
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        markGiftCached(item.id)

                        preloadGifts(id + 1, list, compositeDisposable)
                    }
                })
            }))
        }
    }

    /**
     * Sets the flag on the gift with this id, if there is one, and writes the list back to the
     * bootstrap.
     */
    private fun markGiftCached(id: Int) {
        val items = SessionManager.instance.getBootstrap().giftItems
        items.firstOrNull { it.id == id }?.let {
            Log.e("SvgaManager", "====== cached $id")
            it.cached = true
        }
        SessionManager.instance.getBootstrap().giftItems = items
    }

}
