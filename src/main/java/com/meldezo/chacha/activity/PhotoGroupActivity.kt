/*
 * Shows a list of image URLs as a swipeable banner that opens at a chosen photo. The companion
 * start packs the list and index into the launching Intent under two keys, and the activity reads
 * them back lazily. onCreate must set the layout before setupBanner looks up the banner view,
 * since that lookup is made in this layout. PhotoAdapter inflates one page per URL and loads each
 * image with a corner radius of 0.
 */
package com.meldezo.chacha.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.adapter.ViewStyler

import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.BaseIndicator

/**
 * 图片浏览器
 */
class PhotoGroupActivity : BaseActivity() {
    companion object {
        /**
         * 启动
         * @param photoList 图片列表 [url]
         * @param startIndex 起始索引
         */
        fun start(context: Context, photoList: List<String>, startIndex: Int) {
            val intent = Intent(context, PhotoGroupActivity::class.java);
            // The list is copied into an ArrayList because putExtra takes no plain List.
            intent.putExtra("trans_flag_1", ArrayList(photoList))
            intent.putExtra("trans_flag_2", startIndex)
            context.startActivity(intent)

        }

    }

    /**
     * This is null when the extra is absent, and setupBanner then sets no adapter.
     */
    val photoList by lazy { intent.getStringArrayListExtra("trans_flag_1") }
    /**
     * This falls back to 0, the first photo, when no index was passed.
     */
    val startIndex by lazy { intent.getIntExtra("trans_flag_2", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_photo_group)
        setupBanner()

    }

    fun setupBanner() {
        // The safe call means nothing happens if the layout has no banner view.
        findViewById<Banner<String, PhotoAdapter>>(R.id.banner)?.apply {
            addBannerLifecycleObserver(this@PhotoGroupActivity)
            // The local copy lets Kotlin smart-cast it to non-null inside let, which the lazy
            // property cannot do.
            val photoList = this@PhotoGroupActivity.photoList
            photoList?.let {
                // Opens at the photo tapped; in the looping banner the first real page is 1.
                setStartPosition(startIndex + 1)
                setAdapter(PhotoAdapter(photoList))
                setIndicator(BaseIndicator(context))
            }

        }
    }

    class PhotoAdapter(dataList: List<String>) : BannerAdapter<String, ScalableImageHolder>(dataList) {
        override fun onBindView(holder: ScalableImageHolder, data: String, position: Int, size: Int) {
            // The image view is looked up again on every bind, because the holder keeps only its
            // root view.
            val imageView = holder.rootView.findViewById<ImageView>(R.id.iv_image_column)
            ViewStyler.loadImageWithRadius(imageView, data, 0)

        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ScalableImageHolder {
            return ScalableImageHolder(
               LayoutInflater.from(parent.context).inflate(
                  R.layout.layout_scalable_image_2, parent, false)
            )
        }

    }

    data class ScalableImageHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

}
