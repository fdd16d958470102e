/*
 * Holds a user's profile, counters, prices, balances and media as one serializable bean. It is
 * persisted as Gson JSON in PrefsStore's secure strings under the key from getUcKey. save2Cache
 * writes the whole object. loadFromCache reads it back and returns a fresh default UserInfo when
 * nothing is stored or parsing throws. Several getters put display text in place of empty or coded
 * values.
 */
package com.meldezo.chacha.server.entity.user

import android.util.Log
import app.util.PrefsStore
import com.google.gson.Gson
import java.io.Serializable

open class UserInfo(var id: Int = 0): Serializable {
    var loaded: Boolean = false
    var nimAccount = ""
    var nimToken = ""
    var name = ""
    var phone = ""
    var isAnchor: Int = 0
    var vip = 0
    var gender = 0 //0 male, 1 female
    /**
     * A blank avatar reads back as a fixed placeholder image address. Gson serializes the backing
     * field through reflection, so the stored JSON still holds the empty value.
     */
    var avatar = ""
        get() = if (field == "") "http://pic-bucket.ws.126.net/photo/0001/2020-06-08/FEJ62TTN00AP0001NOS.jpg" else field
    var images = ""

    var tagsFavor: List<UserTag> = emptyList()
    var tagsHobby: List<UserTag> = emptyList()
    var cntFans: String = "0"
    var cntFollower: String = "0"
    var cntBeliked: String = "0"
    var cntLiked: String = "0"
    var birth: String = ""
    var enabled = 1

    data class VideoInfo(val cover: String = "", val address: String = "", val id: Int = 0): Serializable

    var video: VideoInfo? = null

    data class AudioInfo(val duration: Int, val address: String = "", val id: Int = 0) :
        Serializable

    var audio: AudioInfo? = null
    var age = ""
    var place = ""
    var memo = ""
        get() = if (field == "") "这家伙很懒，什么也没留下。" else field
    var isFollowed: String = "0"
    var txt_price: String = ""
    var audio_price: String = ""
    var video_price: String = ""
    var show_wallet: String = "0"
    var agreement: Int=0

    var real_name: String = ""
    var idcard: String = ""

    data class GiftInfo(val id: Int, val name: String = "", val num: Int = 0, val url: String = "") :
        Serializable

    var idVerify: Int = 0
    var cash = 0
     var diamond = 0
    var point = 0
    val isIdVerified get() = idVerify == 1
    /**
     * Divides cash by 100 for display; for example, cash 1234 gives "￥12.34".
     */
    val strCash get() = "￥${cash/100F}"  //balance for UI display: cash
    val genderText get() = if (gender == 0) "帅哥" else "美女"
    var videoPending: VideoInfo? = null
    var videos: List<VideoInfo> = emptyList()
    var videoAudit = 0
    val videoAuditText get() = if (videoAudit==0) "未认证" else "已认证"

    fun save2Cache() {
        val us = PrefsStore.instance
        us.putSecureString(us.getUcKey(), this.toJson());
    }

    /**
     * images is a comma-separated list that is padded with empty entries to at least six slots
     * before writing. For example, "a,b" with position 3 and image "x" becomes "a,b,,x,,".
     * Position must be inside the padded list or the write throws.
     */
    fun setImage(image: String, position: Int) {
        val imgs = images.split(",").toMutableList()
        if (imgs.size != 6) {
            for (i in 0..5) {
                if (i >= imgs.size) imgs.add("")
            }
        }
        imgs[position] = image
        images = imgs.joinToString(",")
    }

    fun toJson(): String = Gson().toJson(this)

    companion object {
        fun loadFromCache(): UserInfo {
            val us = PrefsStore.instance
            val jsonData = us.getSecureString(us.getUcKey(), "")
            // An empty string means nothing is cached; a parse failure is only logged before the
            // default is returned.
            if (jsonData != "") {
                try {
                    return Gson().fromJson(jsonData, UserInfo::class.java);
                } catch (e: Exception) {
                    Log.d("Exception", "${e.message} userInfo loadFromCache");
                }
            }
            return UserInfo()
        }
    }
}
