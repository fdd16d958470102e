/*
 * Two fixed lists of beauty-panel tiles, each FilterBean giving a renderer key, a label and an
 * icon drawable.
 */
package app.beauty

import com.meldezo.chacha.R

/** The tiles of the beauty panel: skin tuning (with "origin", which resets it) and face shape. */
object FilterPresets {
    /**
     * The ids are the BeautyConfig levels in snake case, e.g. "blur_level" for blurLevel. No tile
     * sets resourceChecked, so selection shows as a border.
     */
    val skinFilters: List<FilterBean> = listOf(
        FilterBean("origin", "原图", R.drawable.beauty_origin),
        FilterBean("blur_level", "磨皮", R.drawable.beauty_skin),
        FilterBean("color_level", "美白", R.drawable.beauty_skin),
        FilterBean("red_level", "红润", R.drawable.beauty_skin),
        FilterBean("eye_bright", "亮眼", R.drawable.beauty_skin),
        FilterBean("tooth_whiten", "美牙", R.drawable.beauty_skin)
    )

    /**
     * All face-shape tiles share one icon; only the id and label tell them apart.
     */
    val shapeFilters: List<FilterBean> = listOf(
        FilterBean("cheek_thinning", "瘦脸", R.drawable.beauty_shape),
        FilterBean("eye_enlarging", "大眼", R.drawable.beauty_shape),
        FilterBean("intensity_chin", "下巴", R.drawable.beauty_shape),
        FilterBean("intensity_forehead", "额头", R.drawable.beauty_shape),
        FilterBean("intensity_nose", "瘦鼻", R.drawable.beauty_shape),
        FilterBean("intensity_mouth", "嘴型", R.drawable.beauty_shape)
    )
}
