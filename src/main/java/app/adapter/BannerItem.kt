/*
 * Holds one banner entry's image and video URLs, title and type code, where the banner adapter
 * reads 1 as an image and 2 as a video.
 */
package app.adapter

class BannerItem(

        var imageUrl: String?,
        var title: String?,
        var type: Int,
        /**
         * Video URL
         *
         * */
        var videoUrl: String = "",

        val thumbnailUrl:String = ""
) {
    companion object {
        private val TYPE_VIDEO = 2
        private val TYPE_IMAGE = 1

        fun imageType(): Int {
            return TYPE_IMAGE
        }

        fun videoType(): Int {
            return TYPE_VIDEO
        }
    }
}
