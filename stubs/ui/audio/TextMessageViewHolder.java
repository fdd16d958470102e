package ui.audio;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import com.qiyukf.unicorn.ysfkit.R;
import ui.text.TextFormatter;

/** Stand-in for the customer-service kit's text row: the message text with its links. */
public class TextMessageViewHolder extends BaseMessageViewHolder {
    public TextView textView;

    @Override
    public int getLayoutId() {
        return R.layout.ysf_message_item_text;
    }

    @Override
    public void findContentViews() {
        textView = findView(R.id.nim_message_item_text_body);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindContent() {
        // Colours are fixed here; the kit takes them from UiCustomization's textMsgColorLeft and
        // textMsgColorRight.
        textView.setTextColor(isIncoming() ? 0xFF222222 : 0xFFFFFFFF);
        TextFormatter.format(context, textView, message.getContent(), message.getSessionId());
    }
}
