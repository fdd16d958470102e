package com.meldezo.chacha.server.entity.im

//发送消息的结果
data class MessageResult(
    var msgid: String = "",
    var timetag: String = "",
    var antispam: Boolean = false,//是否敏感消息
    var dialog: String = ""
)
