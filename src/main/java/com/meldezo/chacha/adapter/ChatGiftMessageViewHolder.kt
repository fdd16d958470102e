/*
 * Binds an outgoing gift row. The message's gift id is resolved to a gift entry, whose name goes
 * into the label and whose icon Glide loads into the image view. The count and the send time
 * follow.
 */
package com.meldezo.chacha.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.GiftLookup
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

class ChatGiftMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.OutcomingTextMessageViewHolder<ChatMessage>(itemView,payload) {

    override fun onBind(message: ChatMessage) {
        ViewLayoutHelper.scaleViewTree(itemView)

        val item = GiftLookup.findGiftItem(message.giftId)

        val itemMessageText = itemView.findViewById<TextView>(R.id.item_message)
        itemMessageText.text = "赠送"+ item.name

        Glide.with(itemView).load(item.iconUrl).into(itemView.findViewById<ImageView>(R.id.giftIconView))

        val giftNumText = itemView.findViewById<TextView>(R.id.giftNumText)

        // Holders are reused across rows, so the count is hidden explicitly when absent. For
        // example, giftNum 3 shows " * 3", while 0 or a negative value hides it.
        if (message.giftNum >=1){
            giftNumText.text = " * " + message.giftNum
            giftNumText.visibility = View.VISIBLE
        }else {
            // INVISIBLE rather than GONE keeps the count's space in the layout, so the row does
            // not shift.
            giftNumText.visibility =View.INVISIBLE
        }

        val timeText =  itemView.findViewById<TextView>(R.id.messageTime)
        timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    }

}
