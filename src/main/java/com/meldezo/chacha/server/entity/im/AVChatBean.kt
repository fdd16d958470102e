package com.meldezo.chacha.server.entity.im

//音视频通话信息
data class AVChatBean(
    val dialogId: String,//会话id
    val is_anchor: Int = 0,//是否是主播 为0是普通用户   1是主播
    val vmoney: Int = 0,//余额
    var charge_unit: Int = 0,//每分钟多少钱
    var total_vmoney: String = "",
    var total_time: String = "",
    var consumer: Int = 0,//是否进行收费计算
    var popup: Int = 0,
    var charge_type: String = "",//计费方式
    var msg: String = "",//文本框提示
    var gid: String = ""
)
