/*
 * Mutable user profile holder, mostly strings, that maps its gender text to an icon resource.
 */
package com.meldezo.chacha.server.entity.user

import com.meldezo.chacha.R

class UserFollowerBean {

    var id = 0

    var name: String = ""

    var vip: String = ""

    var score: String = ""

    var avatar: String = ""

    var place: String = ""

    var age: String = ""

    var gender: String = ""

    var distance: String = ""

    var txt_price: String = ""

    var audio_price: String = ""

    var video_price: String = ""

    var cntFollower: String = ""

    var cntBeliked: String = ""

    var cntLiked: String = ""

    var cntFans: String = ""

    /**
     * Only the exact text 男 selects the male icon; any other value, empty included, selects the
     * female one.
     */
    fun getGenderId(): Int {
        return if (gender == "男") R.mipmap.icon_male
        else R.mipmap.icon_female
    }
}
