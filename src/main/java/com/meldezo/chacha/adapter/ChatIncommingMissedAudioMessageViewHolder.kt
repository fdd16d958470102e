/*
 * Binds an incoming row that shows only the message time. It runs the base image holder's onBind
 * first, then scales the view tree, so the time written last replaces any value the base binding
 * set.
 */
package com.meldezo.chacha.adapter

import android.view.View
import android.widget.TextView
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

class ChatIncommingMissedAudioMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.IncomingImageMessageViewHolder<ChatMessage>(itemView,payload) {

    override fun onBind(message: ChatMessage) {
        super.onBind(message)
        ViewLayoutHelper.scaleViewTree(itemView)


        val timeText =  itemView.findViewById<TextView>(R.id.messageTime)
        timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    }

}
