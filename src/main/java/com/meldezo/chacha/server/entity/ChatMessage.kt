/*
 * Adapts a chat message to ChatKit's IMessage and image content type. It can be built directly
 * from an id, a user and text, from a DialogDetailBean, or as a gift. The DialogDetailBean
 * constructor copies the bean's id and content, then loadDialogDetail derives the timestamp and
 * either one kind flag or the gift data from the bean's extra fields. Image and user stay mutable
 * after construction and feed the getters that ChatKit reads.
 */
package com.meldezo.chacha.server.entity

import android.annotation.SuppressLint
import app.config.MessageType
import com.meldezo.chacha.server.entity.dialog.DialogDetailBean
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Date

class ChatMessage(private val id: String, user: ChatUser, private val text: String) : IMessage,
    MessageContentType.Image, MessageContentType {
    var image: Image? = null
    var isDurationAudio: Boolean = false
    var isDurationVideo: Boolean = false
    var isMissedAudio: Boolean = false
    var isMissedVideo: Boolean = false
    var messageDate: Long = 0
    private var voice: Voice? = null
    var isGiftMessage: Boolean = false
    var giftId: Int = 0
    var giftNum: Int = 0
    private var dialogDetail: DialogDetailBean? = null
    private var user: ChatUser? = user

    constructor(user: ChatUser, dialogDetail: DialogDetailBean) : this(
        dialogDetail.id,
        user,
        dialogDetail.content
    ) {
        this.dialogDetail = dialogDetail
        this.user = user
        // Must run after dialogDetail is assigned, since loadDialogDetail reads that field and
        // does nothing while it is null.
        loadDialogDetail()
    }

    /**
     * Gift messages carry an empty id and text, so only the gift fields identify them.
     */
    constructor(user: ChatUser, giftId: Int, giftNum: Int) : this("", user, "") {
        this.isGiftMessage = true
        this.giftId = giftId
        this.giftNum = giftNum
    }

    private fun loadDialogDetail() {
        val data = dialogDetail
        if (data != null) {
            // created is scaled by 1000, so 5 becomes 5000, the millisecond value that Date
            // expects in getCreatedAt.
            messageDate = data.created * 1000
            if (data.extra.t == MessageType.giftType || data.extra.t == MessageType.multiGiftType) {
                // Defaults to one gift when size is empty; a non-numeric g or size makes toInt
                // throw NumberFormatException.
                giftNum = 1
                if (data.extra.g.length > 0) {
                    giftId = data.extra.g.toInt()
                }
                if (data.extra.size.length > 0) {
                    giftNum = data.extra.size.toInt()
                }
                isGiftMessage = true
            } else if (data.extra.t == MessageType.missedAudioType) {
                isMissedAudio = true
            } else if (data.extra.t == MessageType.missedVideoType) {
                isMissedVideo = true
            } else if (data.extra.t == MessageType.videoDurationType) {
                isDurationVideo = true
            } else if (data.extra.t == MessageType.audioDurationType) {
                isDurationAudio = true
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun getCreatedAt(): Date {
        // Zero means no date was loaded, so the current time is returned instead, and it differs
        // on every call.
        return if (messageDate != 0L) Date(messageDate) else Date()
    }

    override fun getId(): String {
        return id
    }

    override fun getText(): String {
        return text
    }

    override fun getUser(): IUser {
        // Throws NullPointerException if setUser was last given null.
        return user!!
    }

    fun getChatUser(): ChatUser? {
        return user
    }

    fun setUser(user: ChatUser?) {
        this.user = user
    }

    override fun getImageUrl(): String? {
        return if (image == null) null else image!!.url
    }

    /**
     * Even the default argument creates an Image, so after any call getImageUrl returns a string
     * rather than null.
     */
    fun setImage(url: String = "") {
        this.image = Image(url)
    }

    data class Voice(val utl: String = "", val duration: Int = 0)

    data class Image(val url: String = "")
}
