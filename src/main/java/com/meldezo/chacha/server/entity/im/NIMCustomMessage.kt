/*
 * Custom attachment for the NetEase IM SDK that records the sender's and recipient's ids, names
 * and VIP levels plus an extra payload, renders a one-line summary, and serializes itself to JSON
 * with Gson. Call setBothUser first, because getFormattedMessage compares fromUser with
 * currentUser; with the defaults (both 0) it yields the system-message text. The gift, draw and
 * perform types look up their gift in SessionManager.bootstrap.giftItems through getGiftItem, and
 * fall through to the plain text when no gift matches.
 */
package com.meldezo.chacha.server.entity.im

import com.meldezo.chacha.server.entity.system.GiftItem
import com.meldezo.chacha.server.entity.user.UserInfo
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.google.gson.Gson
import app.config.SessionManager
import app.config.MessageType

/*
    设置了附件的自定义数据
 */
class NIMCustomMessage : MsgAttachment {
    var currentUser = 0//我
    var fromUser = 0
    var toUser = 0//对面
    var msg = ""
    var extra = NIMCustomMessageExtra() //扩展字段
    var uuid = ""//消息的唯一标识
    var fromUserName = ""
    var toUserName = ""
    var fromlevel = "0"
    var toLevel = "0"
    //设置交互双方的信息,自定义消息附加数据
    // fromAccount 为空时发送方是我
    fun setBothUser(
        currentUserInfo: UserInfo,
        targetUserInfo: UserInfo,
        fromAccount: String = ""
    ) {
        //目前选中的用户
        currentUser = currentUserInfo.id
        // An empty fromAccount means the local user sent the message; otherwise toInt throws
        // NumberFormatException on a non-numeric account.
        fromUser = if (fromAccount == "") {
            currentUser
        } else {
            fromAccount.toInt()
        }
        //如果当前用户是我
        if (fromUser == currentUser) {
            fromUserName = currentUserInfo.name
            fromlevel = currentUserInfo.vip.toString()
            //当前用户是我方
            toUser = targetUserInfo.id
            toUserName = targetUserInfo.name
            toLevel = targetUserInfo.vip.toString()

        } else {
            // For a received message the target is the sender and the current user becomes the
            // recipient, so the names and levels swap sides.
            fromUserName = targetUserInfo.name
            toUser = currentUserInfo.id
            toUserName = currentUserInfo.name
            fromlevel = targetUserInfo.vip.toString()
            toLevel = currentUserInfo.vip.toString()
        }

    }

    //获得格式化消息
    fun getFormattedMessage(): String {
        // A sender id of 0, which is the field's default, marks a system message and skips every
        // other branch.
        if (fromUser == 0) {
            return "系统消息:" + msg
        }
        //赠送
        if (extra.t == MessageType.giftType) {
            val giftItem = getGiftItem()
            if (giftItem != null) {
                if (fromUser == currentUser) {
                    return "你赠送给" + toUserName + "  " + giftItem.name + " * " + extra.size
                } else {
                    return fromUserName + " 赠送给你  " + giftItem.name + " * " + extra.size
                }
            }

        }

        if (extra.t == MessageType.drawType) {
            val giftItem = getGiftItem()
            if (giftItem != null) {
                if (fromUser == currentUser) {
                    return "抽到个" + giftItem.name + " 送给小姐姐了"
                } else {
                    return "恭喜，收到个" + giftItem.name
                }
            }

        }
        if (extra.t == MessageType.drawPerformType) {
            val giftItem = getGiftItem()
            if (giftItem != null) {
                if (fromUser == currentUser) {
                    return "抽到主播" + giftItem.name + " 表演开始了"
                } else {
                    return "抽到个 " + giftItem.name + "，该你表演了."
                }
            }

        }

        if (fromUser == currentUser) {
            return "我:" + msg
        } else {
            //收到的消息
            return fromUserName + ":" + msg
        }

    }

    fun getGiftItem(): GiftItem? {
        if (extra.g != "") {
            // toInt throws if g holds non-numeric text; the first gift with a matching id wins,
            // otherwise the result is null.
            val giftItemId = extra.g.toInt()
            for (giftItem in SessionManager.bootstrap.giftItems) {
                if (giftItem.id == giftItemId) {
                    return giftItem
                }
            }
        }
        return null
    }

    override fun toJson(b: Boolean): String {
        // Serializes every field of this object with a new Gson instance; the boolean argument is
        // not used.
        return Gson().toJson(this)
    }
}
