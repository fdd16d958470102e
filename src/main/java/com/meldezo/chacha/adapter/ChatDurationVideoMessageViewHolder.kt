/*
 * Binds an outgoing chat row by writing the message text and its creation time into two text views
 * found by id. Super is not called, so each bind sets only these views, which a reused holder must
 * overwrite.
 */
package com.meldezo.chacha.adapter

import android.view.View
import android.widget.TextView
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

class ChatDurationVideoMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.OutcomingTextMessageViewHolder<ChatMessage>(itemView,payload) {

    override fun onBind(message: ChatMessage) {

        ViewLayoutHelper.scaleViewTree(itemView)

        val messageText = itemView.findViewById<TextView>(R.id.messageTextA)
        messageText.text = message.text

        val timeText =  itemView.findViewById<TextView>(R.id.messageTime)

        timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    }

}
