/*
 * Keeps reply fields non-null and Serializable; toJson writes the whole object to JSON with Gson.
 */
package com.meldezo.chacha.server.entity.user

import com.google.gson.Gson

import java.io.Serializable

/**
 *
 * 微信服务器返回的授权登录返回信息
 */
class WechatToken : Serializable {
    var error: Int = 0
    var access_token: String = ""
    var expires_in: String = ""
    var openid: String = ""
    var refresh_token: String = ""
    var scope: String = ""
    var unionid: String = ""

    fun toJson(isCompel: Boolean): String {
        // Gson uses the field names, underscores included, as the JSON keys.
        return Gson().toJson(this)
    }
}
