/*
 * Holds one feed entry as read from JSON with Gson. Field names match the JSON keys except userId,
 * and which media fields matter depends on type.
 */
package com.meldezo.chacha.server.entity.moment

import com.google.gson.annotations.SerializedName

class Moment {
    var feed: String? = null
    /**
     * Gson reads and writes this field under the JSON key "user", so renaming the Kotlin property
     * does not change the wire format.
     */
    @SerializedName("user")
    var userId = 0
    var name: String? = null
    var posted: String? = null  // Date String
    var gender = 1    // 0:女  1:男
    var age: String? = ""
    var type = 0    // 0: 图片, 1: 视频
    var isFollowed = 0  // 是否关注
    var content: String? = null //动态描述
    var cntLike: Long = 0// 赞数
    var isGifted = 0  // 是否送过礼物
    var isLiked = 0  // 是否已点赞
    var isReported = 0  // 是否已举报
    var images: List<String>? = null   // type==0 时有效
    var video: String? = null    // type==1 时有效
    var videoCover: String? = null  // type==1 时有效
    var audio: String? = null //语音
    var audioLength = 0
    var place: String? = null // 约会地点
    var avatar: String? = ""

    /**
     * Lists every field except avatar, so avatar never appears in logged output.
     */
    override fun toString(): String {
        return "Moment(feed=$feed, userId=$userId, name=$name, posted=$posted, gender=$gender, age=$age, type=$type, isFollowed=$isFollowed, content=$content, cntLike=$cntLike, isGifted=$isGifted, isLiked=$isLiked, isReported=$isReported, images=$images, video=$video, videoCover=$videoCover, audio=$audio, audioLength=$audioLength, place=$place)"
    }
}
