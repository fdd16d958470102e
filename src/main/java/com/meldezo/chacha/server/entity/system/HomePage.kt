/*
 * Holds home screen data in mutable fields with defaults: counters, an unread dialog count, and
 * lists of ad entries and user entries, each nested class holding display strings and numeric
 * flags.
 */
package com.meldezo.chacha.server.entity.system

import com.meldezo.chacha.R

class HomePage {

    var cur: Int = 0
    var ncur: Int = 0
    var cnt_unread_dialog: Int = 0
    var ad_list = listOf<AdCommend>()
    var user_list = listOf<UserInfo>()

    class UserInfo {
        var nickname = ""
        var avatar = ""
        var user: Int = 0
        var gender = ""

        // Only the exact string "1" selects the male icon; any other value, empty included, gives
        // the female one.
        val genderId get() = if (gender == "1") R.drawable.sex_male else R.drawable.sex_female

        var distance = ""
        var memo = "这家伙很懒"
        var city = ""
        var age = "28"
        var image: String = ""

        var online: Int = 0
        var hot: String = ""

        var vip: Int = 0
        var cnt_follower: String = ""
        var cnt_fans: String = ""
        var cnt_beliked: String = ""

        var isFollowed: Int = 0

        var txt_price = ""
        var audio_price = ""
        var video_price = ""
    }

    class AdCommend {
        var image = ""
        var url = ""
        var title = ""
        var type = 0
    }
}
