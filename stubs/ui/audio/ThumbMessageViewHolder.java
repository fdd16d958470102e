package ui.audio;

import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.ysfkit.R;
import sdk.service.app.core.base.util.DensityUtils;
import unicorn.util.image.size.ViewSizeSpec;

/**
 * Stand-in for the customer-service kit's thumbnail row base: fits the picture into at most
 * 150x150 dp keeping its aspect, and shows the local file or else the remote url.
 */
public abstract class ThumbMessageViewHolder extends BaseMessageViewHolder {
    public View thumbContainer;
    public View thumbView;

    public abstract int[] getImageSize();

    public abstract void layoutContent(ViewSizeSpec sizeSpec);

    public abstract String processText(String text);

    @Override
    public void findContentViews() {
        thumbContainer = findView(R.id.message_item_thumb_container);
        thumbView = findView(R.id.message_item_thumb_thumbnail);
    }

    @Override
    public void bindContent() {
        int max = DensityUtils.dp2px(150);
        int[] size = getImageSize();
        int width = size[0] > 0 ? size[0] : max;
        int height = size[1] > 0 ? size[1] : max;
        float scale = Math.min(1f, Math.min((float) max / width, (float) max / height));
        layoutContent(new ViewSizeSpec((int) (width * scale), (int) (height * scale)));
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String source = attachment.getPath() != null ? attachment.getPath() : attachment.getUrl();
        Glide.with(thumbView).load(source).into((ImageView) thumbView);
    }
}
