/*
 * Binds an incoming chat row by putting the message text and its creation time into two text
 * views. It skips super.onBind, so the base incoming holder's binding is not run and only these
 * views are refreshed on reuse.
 */
package com.meldezo.chacha.adapter

import android.view.View
import android.widget.TextView
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

class ChatIncomingDurationVideoMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.IncomingImageMessageViewHolder<ChatMessage>(itemView,payload) {

    override fun onBind(message: ChatMessage) {

        ViewLayoutHelper.scaleViewTree(itemView)

        val messageText = itemView.findViewById<TextView>(R.id.messageTextA)
        messageText.text = message.text

        val timeText = itemView.findViewById<TextView>(R.id.messageTime)
         timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    }
}
