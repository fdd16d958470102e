/*
 * Binds an incoming chat row with the message text and time. Unlike the incoming video variant, it
 * first runs the base image holder's onBind, then scales the view tree and overwrites the text and
 * time views.
 */
package com.meldezo.chacha.adapter

import android.view.View
import android.widget.TextView
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

class ChatIncomingDurationAudioMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.IncomingImageMessageViewHolder<ChatMessage>(itemView,payload) {
    override fun onBind(message: ChatMessage) {
        super.onBind(message)

        ViewLayoutHelper.scaleViewTree(itemView)

        val messageText = itemView.findViewById<TextView>(R.id.messageTextA)
        messageText.text = message.text

        val timeText = itemView.findViewById<TextView>(R.id.messageTime)
         timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    }
}
