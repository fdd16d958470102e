/*
 * Binds an outgoing row that carries only a time stamp. After scaling the view tree, it writes the
 * creation time as hours and minutes without calling super.onBind.
 */
package com.meldezo.chacha.adapter

import android.view.View
import android.widget.TextView
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

class ChatMissedVideoMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.OutcomingTextMessageViewHolder<ChatMessage>(itemView,payload) {

    override fun onBind(message: ChatMessage) {

        ViewLayoutHelper.scaleViewTree(itemView)

        val timeText =  itemView.findViewById<TextView>(R.id.messageTime)

        timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    }

}
