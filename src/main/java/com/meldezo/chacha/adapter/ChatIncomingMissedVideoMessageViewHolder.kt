/*
 * Binds an incoming row that shows only the message's creation time. super.onBind is not called
 * and no text is written, so any other views in the layout keep their inflated or previously bound
 * state.
 */
package com.meldezo.chacha.adapter

import android.view.View
import android.widget.TextView
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

class ChatIncomingMissedVideoMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.IncomingImageMessageViewHolder<ChatMessage>(itemView,payload) {

    override fun onBind(message: ChatMessage) {

        ViewLayoutHelper.scaleViewTree(itemView)

        val timeText = itemView.findViewById<TextView>(R.id.messageTime)

         timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    }
}
