/*
 * Binds an outgoing row that shows only the message's creation time, formatted as hours and
 * minutes. super.onBind is not called, so the base text holder's binding is skipped and only the
 * time view is set.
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

class ChatMissedAudioMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.OutcomingTextMessageViewHolder<ChatMessage>(itemView,payload) {

    @SuppressLint("ResourceAsColor")
    override fun onBind(message: ChatMessage) {

        ViewLayoutHelper.scaleViewTree(itemView)

        val timeText =  itemView.findViewById<TextView>(R.id.messageTime)
        timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    }

}
