/*
 * Mutable holder of extra attributes; every field is a String defaulting to empty, except t, which
 * defaults to "0".
 */
package com.meldezo.chacha.server.entity.dialog

class DialogDetailExtra {
    var d: String = ""
    var t: String = "0"
    var name: String = ""
    var md5: String = ""
    var url: String = ""
    var ext: String = ""
    /**
     * Width and height are strings, so callers must parse them.
     */
    var width: String = ""
    var height: String = ""
    var size: String = "" //图片或视频的文件大小
    var dur: String = "" //语音或视频的播放时间
    var title: String = ""
    var lng: String = "" //经度
    var lat: String = ""
    var g: String = ""
}
