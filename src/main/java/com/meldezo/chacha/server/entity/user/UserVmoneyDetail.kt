/*
 * Holds one vmoney record as plain mutable fields; numbers default to 0 and texts to empty
 * strings, so no field is ever null.
 */
package com.meldezo.chacha.server.entity.user

class UserVmoneyDetail {

    var id: Int = 0
    var gift: Int = 0
    var target_user: Int = 0
    var society: Int = 0
    var type: Int = 0
    var count: Int = 0
    var icon: Int = 0

    var channel: String = ""         // 渠道
    var date_created: String = ""    // 时间
    var date_update: String = ""     // 时间
    var msg: String = ""             // 信息
    var date: String = ""            // 日期
    var vmoney: String = ""          // 虚拟币

}
