package com.meldezo.chacha.server.entity.im

/**
 * String fields default to empty, never null; width and height are strings, not numbers.
 */
class NIMCustomMessageExtra {
    var dur = 0 //视频/音频有效, 视频/音频时长,  秒数
    var size = 0  //文件,图片,音频,视频有效, 文件尺寸, 字节数
    var d: String = ""   //info用于 用户程序展示
    var t: String = ""  //info用于 区分功能
    var g: String = ""  // T 用户区分是谁
    var name: String = ""  //文件,图片,音频,视频有效, 文件的名字
    var md5: String = ""  //文件,图片,音频,视频有效, 文件的md5
    var url: String = "" //文件,图片,音频,视频有效, 文件url地址
    var ext: String = ""  //文件, 图片,音频,视频有效,扩展信息
    var width: String = ""//视频有效, 图片有效,  视频或图片,宽度
    var height: String = ""//视频有效, 图片有效, 视频或图片有效, 高度
    var title: String = ""  // 地理位置使用
    var lng: String = ""  // 地理位置使用
    var lat: String = ""    // 地理位置使用

}
