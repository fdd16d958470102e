/*
 * Builds a chatkit message list adapter that shows five custom kinds of message besides the
 * default text and image layouts: gift, missed audio call, missed video call, and audio or video
 * call duration. Each kind is registered under its own byte code with an incoming and an outgoing
 * holder class and layout. chatkit asks CONTENT_CHECKER whether a message belongs to a registered
 * code. Images load through the nested GlideImageLoader, and createAdapter assembles the holders
 * and loader that the constructor needs.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import com.meldezo.chacha.R
import com.meldezo.chacha.adapter.ChatDurationAudioMessageViewHolder
import com.meldezo.chacha.adapter.ChatDurationVideoMessageViewHolder
import com.meldezo.chacha.adapter.ChatGiftMessageViewHolder
import com.meldezo.chacha.adapter.ChatIncomingDurationAudioMessageViewHolder
import com.meldezo.chacha.adapter.ChatIncomingDurationVideoMessageViewHolder
import com.meldezo.chacha.adapter.ChatIncomingGiftMessageViewHolder
import com.meldezo.chacha.adapter.ChatIncomingMissedVideoMessageViewHolder
import com.meldezo.chacha.adapter.ChatIncommingMissedAudioMessageViewHolder
import com.meldezo.chacha.adapter.ChatMissedAudioMessageViewHolder
import com.meldezo.chacha.adapter.ChatMissedVideoMessageViewHolder
import com.meldezo.chacha.server.entity.ChatMessage
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 ** 消息列表适配器
 */
class ChatMessagesAdapter(
        senderId: String,
        holders: MessageHolders,
        imageLoader: ImageLoader)
    : MessagesListAdapter<ChatMessage>(senderId, holders, imageLoader) {

    companion object Factory {

        /**
         * Each registration lists the incoming holder class and layout first, then the outgoing
         * pair, and all five share one checker.
         */
        fun createAdapter(senderId: String, context:Context): ChatMessagesAdapter {
            val holders = MessageHolders()

            //礼物消息
            holders.registerContentType(giftType(),
                    ChatIncomingGiftMessageViewHolder::class.java,
                    R.layout.item_chat_incoming_gift_message_layout,
                    ChatGiftMessageViewHolder::class.java,
                    R.layout.item_chat_outcoming_gift_message_layout,
                    CONTENT_CHECKER)

            //未接音频
            holders.registerContentType(missedAudioType(),
                    ChatIncommingMissedAudioMessageViewHolder::class.java, R.layout.item_chat_incoming_audio_message_layout,
                    ChatMissedAudioMessageViewHolder::class.java, R.layout.item_chat_outcoming_audio_message_layout,
                    CONTENT_CHECKER)

            //未接视频
            holders.registerContentType(missedVideoType(),
                    ChatIncomingMissedVideoMessageViewHolder::class.java, R.layout.item_chat_incoming_video_message_layout,
                    ChatMissedVideoMessageViewHolder::class.java, R.layout.item_chat_outcoming_video_message_layout,
                    CONTENT_CHECKER)

            //音频通话时长
            holders.registerContentType(durationAudioType(),
                    ChatIncomingDurationAudioMessageViewHolder::class.java, R.layout.item_chat_incoming_calling_audio_message_layout,
                    ChatDurationAudioMessageViewHolder::class.java, R.layout.item_chat_outcoming_calling_audio_message_layout,
                    CONTENT_CHECKER)

            //视频通话时长
            holders.registerContentType(durationVideoType(),
                    ChatIncomingDurationVideoMessageViewHolder::class.java, R.layout.item_chat_incoming_calling_audio_message_layout,
                    ChatDurationVideoMessageViewHolder::class.java, R.layout.item_chat_outcoming_calling_audio_message_layout,
                    CONTENT_CHECKER)

            // Messages that no checker claims use these four default incoming and outgoing text
            // and image layouts.
            holders.setIncomingImageLayout(R.layout.item_chat_incoming_image_message_layout)
            holders.setIncomingTextLayout(R.layout.item_chat_incoming_text_message_layout)
            holders.setOutcomingImageLayout(R.layout.item_chat_outcoming_image_message_layout)
            holders.setOutcomingTextLayout(R.layout.item_chat_outcoming_text_message_layout)

            // The loader keeps the passed context and uses it for every image load.
            return ChatMessagesAdapter(senderId, holders,
                    Factory.GlideImageLoader(context)
            )
        }


        /**
         * These accessors expose the private byte codes, so the registrations and the checker
         * compare the same values.
         */
        fun durationAudioType() = TYPE_DURATION_AUDIO
        fun missedAudioType() = TYPE_MISSED_AUDIO
        fun giftType() = TYPE_GIFT
        fun durationVideoType() = TYPE_DURATION_VIDEO
        fun missedVideoType() = TYPE_MISSED_VIDEO

        /**
         * Loads chatkit image URLs with Glide. A null URL leaves the view untouched, and imageView
         * must be non-null whenever url is, because of the !! cast.
         */
        class GlideImageLoader(private val context: Context) : ImageLoader {
            override fun loadImage(imageView: ImageView?, url: String?, payload: Any?) {
                // The image is cropped to fill the view, then its corners are rounded with a
                // 10-pixel radius, and stick_default shows until it arrives.
                url?.let {
                    Glide.with(context)
                            .load(it)
                            .transform(CenterCrop(), RoundedCorners(10))
                            .placeholder(R.drawable.stick_default)
                            .into(imageView!!)
                }
            }

        }

        /**
         * Each custom kind needs its own code because the checker dispatches on it. For example,
         * code 3 is answered by isMissedVideo.
         */
        private val TYPE_GIFT: Byte = 1
        private val TYPE_MISSED_AUDIO: Byte = 2
        private val TYPE_MISSED_VIDEO: Byte = 3
        private val TYPE_DURATION_AUDIO: Byte = 4
        private val TYPE_DURATION_VIDEO: Byte = 5

        /**
         * Maps a type code to the matching flag on the message; for example, code 4 returns
         * isDurationAudio. Any code not listed returns false.
         */
        private val CONTENT_CHECKER = object : MessageHolders.ContentChecker<ChatMessage> {
            override fun hasContentFor(message: ChatMessage, type: Byte): Boolean {
                if (type == giftType()){
                    return message.isGiftMessage
                }else
                    if(type == missedAudioType()) {
                        return message.isMissedAudio
                    }else if(type == missedVideoType()) {
                    return message.isMissedVideo
                }else if (type == durationAudioType()) {
                    return message.isDurationAudio
                }else if (type == durationVideoType()) {
                    return message.isDurationVideo
                }
                return false
            }
        }
    }

}
