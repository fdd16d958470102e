/*
 * Feeds BannerItem entries to the banner library's pager. For each item it uses either a full-size
 * centre-cropped ImageView or an inflated video player layout. getItemViewType maps the pager
 * position through getRealPosition to the item and returns its type, so onCreateHolder and
 * onBindView branch on the same BannerItem codes. Images and video thumbnails load through Glide.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.meldezo.chacha.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.youth.banner.adapter.BannerAdapter
import com.bumptech.glide.Glide

class ImageBannerAdapter(
        val context: Context,
        mDatas: List<BannerItem>) :
        BannerAdapter<BannerItem, RecyclerView.ViewHolder>(mDatas) {

    /**
     * Shown while a banner image loads. setPlaceholderRes changes it only for binds that happen
     * afterwards.
     */
    private var placeholderRes = R.drawable.stick_default

    /**
     * Types other than image or video also get an ImageView, but onBindView has no branch for
     * them, so they receive no content.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            BannerItem.imageType() -> {
                val imageView = createImageView(parent)
                ImageViewHolder(imageView)
            }
            BannerItem.videoType() -> {
                val videoView = LayoutInflater.from(context).inflate(R.layout.item_video_stick_index, parent, false)
                VideoViewHolder(videoView)
            }
            else -> {
                val imageView = createImageView(parent)
                ImageViewHolder(imageView)
            }
        }
    }

    /**
     * Built in code rather than inflated, with MATCH_PARENT in both directions so it fills the
     * banner page.
     */
    fun createImageView(group: ViewGroup): ImageView = ImageView(group.context).also {
        it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        it.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun setPlaceholderRes(placeholderRes: Int) {
        this.placeholderRes = placeholderRes
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: BannerItem, position: Int, size: Int) {
        // The holder's view type came from this same item's type, so each cast below matches the
        // holder that onCreateHolder built for it.
        val type = holder.itemViewType
        when(type) {
            BannerItem.imageType() -> {
                val imageView: ImageView = (holder as ImageViewHolder).imageView
                Glide.with(imageView)
                    .load(data.imageUrl)
                    .centerCrop()
                    .placeholder(placeholderRes)
                    .into(imageView)
            }
            BannerItem.videoType() -> {
                val videoHolder = holder as VideoViewHolder
                videoHolder.player.setUp(data.imageUrl, true, null)
                videoHolder.player.backButton.visibility = View.GONE

                // Each bind creates a new thumbnail view that starts with the default drawable. An
                // empty thumbnailUrl keeps that drawable; otherwise Glide replaces it with the
                // loaded thumbnail.
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.setImageResource(R.drawable.stick_default)

                if (data.thumbnailUrl != "") {
                    Glide.with(context)
                            .load(data.thumbnailUrl)
                            .centerCrop()
                            .into(imageView)
                }

                videoHolder.player.thumbImageView = imageView
            }
        }
    }

    /**
     * The raw pager position is converted to a data index with the banner library's
     * getRealPosition before the type is read.
     */
    override fun getItemViewType(position: Int): Int {
        val realPosition = getRealPosition(position)
        return getData(realPosition).type
    }

    class ImageViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var player: StandardGSYVideoPlayer = view.findViewById(R.id.player)
    }

    fun onPageSelected(position: Int) {
    }
}
