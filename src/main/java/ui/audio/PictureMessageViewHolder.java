/*
 * Shows an image message using ThumbMessageViewHolder, optionally with a button under the image
 * that is driven by an "action" object in the remote extension. bindContent binds the button
 * first, which sets actionUrl, then runs the parent's bindContent. layoutContent chooses its
 * sizing from actionUrl. Tapping the image opens a viewer over every image message in the adapter,
 * and tapping the button previews actionUrl.
 */
package ui.audio;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nimlib.s.h_2;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.session.activity.WatchMessagePictureActivity;

import ui.preview.ImagePreviewHelper;
import unicorn.util.image.size.ViewSizeSpec;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 图片消息
 */
public class PictureMessageViewHolder extends ThumbMessageViewHolder {

    public TextView thumbButton;

    /**
     * Set by bindThumbButton for each bound message; null or empty selects the layout without a
     * button.
     */
    public String actionUrl;

    @Override
    public int[] getImageSize() {
        // The cast assumes an ImageAttachment; returns its width and height, in that order.
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        return new int[]{attachment.getWidth(), attachment.getHeight()};
    }

    @Override
    public void layoutContent(ViewSizeSpec sizeSpec) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Without a url, the container is vertically centered and the image takes exactly the
        // given size. With one, the container is top-aligned and 152 extra pixels go to the
        // button. Example: a 300x200 spec gives the image view 300x352 and the button 300x152.
        if (TextUtils.isEmpty(actionUrl)) {
            params.gravity = Gravity.CENTER_VERTICAL;
            thumbContainer.setLayoutParams(params);
            setSize(sizeSpec.width, sizeSpec.height, thumbView);
        } else {
            params.gravity = Gravity.TOP;
            thumbContainer.setLayoutParams(params);
            setSize(sizeSpec.width, sizeSpec.height + 152, thumbView);
            setSize(sizeSpec.width, 152, thumbButton);
        }
    }
    /**
     * 设置图片下的按钮文本（默认为：知道了）及点击事件
     */
    public final void bindThumbButton() {
        // With no remote extension or no "action" entry, the url is cleared and the button is
        // hidden with no listener, so a recycled row drops the previous message's button.
        if (message.getRemoteExtension() == null || message.getRemoteExtension().get("action") == null) {
            actionUrl = null;
            thumbButton.setOnClickListener(null);
            thumbButton.setVisibility(View.GONE);
            return;
        }
        // The entry must be a JSONObject, or this cast throws ClassCastException.
        JSONObject action = (JSONObject) message.getRemoteExtension().get("action");
        if (action == null) {
            thumbButton.setOnClickListener(null);
            thumbButton.setVisibility(View.GONE);
        }
        thumbButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(h_2.e(action, "label"))) {
            thumbButton.setText(h_2.e(action, "label"));
        } else {
            thumbButton.setText("知道了");
        }
        actionUrl = h_2.e(action, "url");
        // The button gets a click handler only when a url is present; otherwise it shows its text
        // but does nothing on tap.
        if (!TextUtils.isEmpty(actionUrl)) {
            thumbButton.setOnClickListener(thumbClickListener);
        } else {
            thumbButton.setOnClickListener(null);
        }
    }

    @Override
    public void bindContent() {
        // The button binds first, so layoutContent sees this message's actionUrl.
        bindThumbButton();
        super.bindContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ysf_message_item_picture;
    }

    @Override
    public void findContentViews() {
        super.findContentViews();
        thumbButton = findView(R.id.tv_nim_message_item_thumb_button);
    }

    @Override
    public void onContentClick() {
        // 将用户已经发送或接收到的所有图片消息收集起来
        ArrayList<IMMessage> messages = new ArrayList<>();
        // Example: adapter messages [text, image A, image B] with B bound give the list [A, B] and
        // index 1. If the bound message is not found, the index stays 0.
        int index = 0;
        for (IMMessage item : getAdapter().getMessages()) {
            if (item.getMsgType() == MsgTypeEnum.image) {
                if (item.isTheSame(message)) {
                    index = messages.size();
                }
                messages.add(item);
            }
        }
        // 当前图片消息在图片消息列表中的位置（索引）
        int currIndex = index;
        WatchMessagePictureActivity.start(context, messages, currIndex);
    }

    @Override
    public String processText(String text) {
        // Returns the text unchanged.
        return text;
    }

    public View.OnClickListener thumbClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads actionUrl at click time, so it uses the url of whichever message is bound at
            // that moment.
            ImagePreviewHelper.show(context, actionUrl, "");
        }
    };
}
