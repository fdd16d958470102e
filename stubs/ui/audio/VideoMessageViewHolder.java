package ui.audio;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.ysfkit.R;
import ui.preview.ImagePreviewHelper;
import unicorn.util.image.size.ViewSizeSpec;

/** Stand-in for the customer-service kit's video row: a square thumbnail; a tap opens the video in a viewer app. */
public class VideoMessageViewHolder extends ThumbMessageViewHolder {
    @Override
    public int getLayoutId() {
        return R.layout.ysf_message_item_picture;
    }

    @Override
    public int[] getImageSize() {
        return new int[]{0, 0};
    }

    @Override
    public void layoutContent(ViewSizeSpec sizeSpec) {
        setSize(sizeSpec.width, sizeSpec.height, thumbView);
    }

    @Override
    public String processText(String text) {
        return text;
    }

    @Override
    public void onContentClick() {
        ImagePreviewHelper.show(context, ((FileAttachment) message.getAttachment()).getUrl(), "");
    }
}
