/*
 * Holds app-wide startup settings and persists them. save2Cache writes the whole object as JSON to
 * secure preferences under bsKey. loadFromCache reads it back and falls back to a default instance
 * when nothing is stored or parsing fails.
 */
package com.meldezo.chacha.server.entity.system

import android.util.Log
import app.util.PrefsStore
import com.google.gson.Gson
import com.meldezo.chacha.server.entity.user.UserInfo

class Bootstrap {
    val system_user = 1
    var version: String = ""
    var download: String = ""
    var imageHost: String = ""
    var mHost: String = ""
    var images: Array<String> = arrayOf()
    var tagsHobby: HashMap<Int, String> = hashMapOf()
    var tagsFavor: HashMap<Int, String> = hashMapOf()
    var defaultVideo = UserInfo.VideoInfo()
    var giftItems: List<GiftItem> = listOf()
    var isNewUser: Int = 0
    var agreement: String = ""
    var versionForceUpgrade: Boolean = false
    var versionTitle: String = ""
    var versionDesc: String = ""
    var versionDownload: String = ""
    var kefu: String = ""
    var enableWechatPay: Int = 0
    var enableAliPay: Int = 1
    var pop_window: String = ""
    var third_login: Int = 0
    var check_image_b: Int = 1
    var check_image_c: Int = 0
    var registCheckBox: Int = 0

    /**
     * Plain concatenation with no separator added: mHost "a/" with path "b" gives "a/b", while
     * mHost "a" gives "ab".
     */
    fun getH5Url(path: String): String {
        return "$mHost$path"
    }

    fun save2Cache() {
        val prefsStore = PrefsStore.instance
        val key = prefsStore.bsKey
        val value = Gson().toJson(this)

        prefsStore.putSecureString(key, value)
    }

    companion object {
        fun loadFromCache(): Bootstrap {
            val prefsStore = PrefsStore.instance
            val str = prefsStore.getSecureString(prefsStore.bsKey, "")
            // Only a non-empty stored string is parsed; otherwise a fresh Bootstrap with its field
            // defaults is returned.
            if (str != "") {
                try {
                    return Gson().fromJson(str, Bootstrap::class.java)
                } catch (e: Exception) {
                    // A parse failure is only logged, then control falls through to the default
                    // instance below.
                    Log.d("Exception", e.message + " userInfo loadFromCache")
                }
            }
            return Bootstrap()
        }
    }
}
