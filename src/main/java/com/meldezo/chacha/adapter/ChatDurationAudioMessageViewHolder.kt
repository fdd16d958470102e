/*
 * Binds an outgoing chat row that shows a message's text and its send time. onBind does not call
 * super, so the base holder's own binding is skipped and only the two text views below are set on
 * each bind.
 */
package com.meldezo.chacha.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

class ChatDurationAudioMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.OutcomingTextMessageViewHolder<ChatMessage>(itemView,payload) {

    @SuppressLint("ResourceAsColor")
    override fun onBind(message: ChatMessage) {

        ViewLayoutHelper.scaleViewTree(itemView)

        val messageText = itemView.findViewById<TextView>(R.id.messageTextA)
        messageText.text = message.text

        val timeText =  itemView.findViewById<TextView>(R.id.messageTime)
        // Template.TIME keeps only hours and minutes, so a message created at 14:05 shows 14:05
        // with no date.
        timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    }

}
