/*
 * Mutable holder of a chat text's sender, recipient, text and type; level starts at "1".
 */
package com.meldezo.chacha.server.entity.im

class AVChatText {
    var fromUser = ""
    var fromName = ""
    var toUser = ""
    var toName = ""
    var text = ""
    var level = "1"
    var type = ""
    var user = ""
    fun getTextMessage(): String {
        return ""

    }
}
