/*
 * Shows a notification message as centered text with no avatar, and hides the text view when the
 * message content is empty. Text size and color from the UI customization are applied once, when
 * the views are found. Each bind formats the content with links tied to the message's session.
 */
package ui.audio;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.unicorn.ysfkit.R;

import ui.text.TextFormatter;
import sdk.service.app.core.unicorn.ChatConfig;
import unicorn.api.UiCustomization;

public class NotificationMessageViewHolder extends BaseMessageViewHolder {
    public TextView notificationText;

    @Override
    public boolean showAvatar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ysf_message_item_notification;
    }

    @Override
    public void findContentViews() {
        // The custom size and color are set here rather than per bind, so they apply once for each
        // created row.
        notificationText = (TextView) itemView.findViewById(R.id.ysf_message_item_notification_label);
        // Unicorn UI 自定义
        final UiCustomization customization = ChatConfig.getOptions().uiCustomization;
        if (customization != null) {
            if (customization.tipsTextSize > 0) { // 判断自定义 UI
                notificationText.setTextSize(customization.tipsTextSize); // 设置 提示文字 大小
            }
            if (customization.tipsTextColor != 0) {
                notificationText.setTextColor(customization.tipsTextColor); // 设置 提示文字 颜色
            }
        }
    }

    @Override
    public void bindContent() {
        // Null or empty content hides the label entirely.
        if (TextUtils.isEmpty(getText())) {
            notificationText.setVisibility(View.GONE);
        } else {
            notificationText.setVisibility(View.VISIBLE);
            renderText(getText());
        }
    }

    @Override
    public boolean isCentered() {
        return true;
    }

    public String getText() {
        return message.getContent();
    }

    public final void renderText(String text) {
        // 设置消息内容的text  和 超链接方式
        TextFormatter.format(context, notificationText, text, message.getSessionId());
        // Without LinkMovementMethod, the link spans set by the formatter would not respond to
        // taps.
        notificationText.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
