/*
 * Mutable holder for one dialog list row, holding actor profile, latest content fields, counters
 * and prices. Counters and prices are Strings: every counter defaults to "0" except cntLiked,
 * which, like the prices, defaults to empty.
 */
package com.meldezo.chacha.server.entity.dialog

class DialogListBean {
    var actor: Int = 0
    var actor_gender: Int = 0 //性别
    var actor_level: Int = 0//用户等级
    var actor_vip: Int = 0//是否为VIP
    var distance: Float = 0f //与自己距离
    var new: Int = 0 //是否有新消息
    var dialog: String = ""//关联会话
    var actor_avatar: String = "" //用户头像
    /**
     * Age defaults to a non-numeric label, so it cannot always be parsed as a number.
     */
    var actor_age: String = "保密" //用户年龄
    var actor_nickname: String = "" //昵称
    var create: String = "" //会话创建时间
    var updated: String = "" //会话最后更新时间
    var content: String = ""
    var content_type: String = ""
    var content_id: String = ""
    var content_src: String = ""
    var content_extra: String = ""
    var content_from: String = ""

    var cntFans: String = "0" //粉丝数
    var cntFollower: String = "0" // 关注数
    var cntBeliked: String = "0" // 热度
    var cntLiked: String = "" //喜欢数
    var txt_price: String = "" //文本消息单价数
    var audio_price: String = "" //音频消息单价数
    var video_price: String = "" // 视频消息单价数
    var isFollowed: String = "0"
}
