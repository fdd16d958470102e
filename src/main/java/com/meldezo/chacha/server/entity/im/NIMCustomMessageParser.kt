/*
 * Turns a custom-message attachment JSON string into an NIMCustomMessage for the messaging SDK. It
 * returns an empty message for null, empty or unparseable input instead of throwing.
 */
package com.meldezo.chacha.server.entity.im

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

class NIMCustomMessageParser : MsgAttachmentParser {
    override fun parse(json: String?): MsgAttachment {
        if (json == null || json.isEmpty()) return NIMCustomMessage()

        try {
            val gson = Gson()
            return gson.fromJson(json, NIMCustomMessage::class.java)
        } catch (e: JsonParseException) {
            // 解析失败时返回空消息
        }

        return NIMCustomMessage()
    }
}
