/*
 * Helpers that bind images, gender tags, follow and gift buttons, and like counts onto views.
 * Image loads go through Glide with one shared cross-fade transition. The colors and like icons
 * are created lazily on first use and then reused for every call. The image and gender calls
 * return without doing anything when the view's context is an Activity that is destroyed or
 * finishing, as reported by the private extension at the end.
 */
package app.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.util.FormatUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.meldezo.chacha.R
import com.meldezo.chacha.view.TagUserGender
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import org.jetbrains.anko.dip

object ViewStyler {

    /**
     * It only cross-fades; the circle shape comes from circleCrop in loadAvatar.
     */
    private val circleTransform: DrawableTransitionOptions by lazy { DrawableTransitionOptions.withCrossFade() }
    private val unfollowColor by lazy { ColorStateList.valueOf(ColorUtils.getColor(R.color.colorPrimary)) }
    private val followColor by lazy { ColorStateList.valueOf(ColorUtils.getColor(R.color.followed)) }
    /**
     * The same Drawable instance is set on every TextView passed to updateLikeState.
     */
    private val unlikedIcon: Drawable by lazy { ResourceUtils.getDrawable(R.drawable.ic_favorite_empty_24dp) }
    private val likedIcon: Drawable by lazy { ResourceUtils.getDrawable(R.drawable.ic_favorite_red_24dp) }

    @JvmStatic
    fun loadAvatar(imageView: ImageView, imageUrl: String?) {
        // Skips null or empty URLs; any exception thrown while starting the load is printed and
        // swallowed.
        if (imageUrl.isNullOrEmpty() || imageView.isActivityAlive()) return;
        try {
            // On failure the profile placeholder is shown; ARGB_8888 has the alpha channel the
            // transparent corners of a circle crop need.
            val f = RequestOptions().error(R.drawable.ic_profile_48dp).format(DecodeFormat.PREFER_ARGB_8888).circleCrop()
            Glide.with(imageView).load(imageUrl).transition(circleTransform).apply(f).into(imageView)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadImageWithRadius(imageView: ImageView, imageUrl: String?, radiusDp: Int) {
        if (imageUrl.isNullOrEmpty() || imageView.isActivityAlive() ) return;
        try {
            // Case-insensitive suffix test on the whole URL, so "a.GIF" loads as a GIF, but a URL
            // with a query string after ".gif" does not.
            val gifDrawable = imageUrl.endsWith("gif", true)
            // RGB_565 has no alpha channel and uses half the memory per pixel of ARGB_8888.
            val f = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
            if (radiusDp > 0) {
                // dip converts dp to pixels by screen density, e.g. 8dp at density 2.0 gives 16px;
                // a radius of 0 or less leaves the corners square.
                val radius = imageView.context.dip(radiusDp)
                f.transform(CenterCrop(), RoundedCorners(radius))
            }
            if (gifDrawable) {
                Glide.with(imageView).asGif().load(imageUrl).centerCrop().transition(circleTransform).apply(f).into(imageView)
            } else {
                Glide.with(imageView).load(imageUrl).centerCrop().transition(circleTransform).apply(f).into(imageView)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showGender(view: TagUserGender, age: String, gender: Int) {
        if (view.isActivityAlive()) return
        view.applyGenderStyle(gender)
        view.setAge(age)
    }

    @JvmStatic
    fun updateFollowState(button: QMUIRoundButton, isFollowed: Boolean) {
        (button.background as? QMUIRoundButtonDrawable)?.apply {
            if (isFollowed) {
                button.text = "已关注"
                button.setTextColor(followColor)
                setBgData(followColor)
            } else {
                button.text = "关注"
                button.setTextColor(unfollowColor)
                setBgData(unfollowColor)
            }
            // Alpha 51 of 255 is 20% opacity on the background fill only, so the text keeps full
            // color over a faint tint of the same color.
            alpha = 51
        }
    }

    @JvmStatic
    fun updateGiftState(button: ImageButton, empty: Boolean) {
        button.setImageResource(if (empty) R.drawable.ic_toy_empty_24dp else R.drawable.ic_toy_24dp)
    }

    @JvmStatic
    fun updateLikeState(view: TextView, liked: Boolean, count: Long) {
        // Counts below 2 show no number, so 0 or 1 like shows only the icon.
        view.text = if (count < 2) "" else FormatUtils.formatCount(count)
        if (liked) {
            view.setCompoundDrawablesWithIntrinsicBounds(likedIcon, null, null, null)
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(unlikedIcon, null, null, null)
        }
    }
}

// 所属 Activity 已销毁或正在结束时返回 true
private fun <T : View> T.isActivityAlive(): Boolean {
    // A context that is not an Activity, such as the application context, yields false, so callers
    // go ahead with the load.
    val act = context as? Activity
    return act != null && (act.isDestroyed || act.isFinishing)
}
