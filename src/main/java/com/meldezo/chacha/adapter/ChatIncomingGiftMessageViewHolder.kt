/*
 * Binds an incoming gift row. The message's gift id is looked up to get a name and an icon URL.
 * The name is shown after a fixed label and the icon is loaded with Glide, then the count and the
 * time are filled in.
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

class ChatIncomingGiftMessageViewHolder(itemView: View,payload: Any?) : MessageHolders.IncomingImageMessageViewHolder<ChatMessage>(itemView,payload) {

    override fun onBind(message: ChatMessage) {
        ViewLayoutHelper.scaleViewTree(itemView)

        val item = GiftLookup.findGiftItem(message.giftId)

        val itemMessageText = itemView.findViewById<TextView>(R.id.item_message)
        itemMessageText.text = "收到"+item.name

        Glide.with(itemView).load(item.iconUrl).into(itemView.findViewById<ImageView>(R.id.giftIconView))

        val giftNumText = itemView.findViewById<TextView>(R.id.giftNumText)

        // A count of 1 or more shows as " * n", so 2 gives " * 2". Anything lower hides the view,
        // which a recycled row needs so that a previous message's count does not linger.
        if (message.giftNum >=1){
            giftNumText.text = " * " + message.giftNum
            giftNumText.visibility = View.VISIBLE
        }else {
            giftNumText.visibility =View.INVISIBLE
        }

        val timeText =  itemView.findViewById<TextView>(R.id.messageTime)
         timeText.text= DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)
    }
}
