/*
 * Renders a file message as an icon and a file name, plus a line with size and download state for
 * incoming files. Tapping opens the download screen unless the file has expired without being
 * downloaded. The file attachment provides the name and size. FileDownloadHelper supplies the
 * downloaded and expired checks used both for the status text and for the click decision.
 */
package ui.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.unicorn.ui.activity.FileDownloadActivity;
import com.qiyukf.unicorn.ysfkit.unicorn.widget.FileNameTextView;

import framework.support.app.common.base.util.file.FileDownloadHelper;
import framework.support.app.common.base.util.file.FileIconResolver;
import framework.support.app.common.base.util.file.FileSizeFormatter;

public class FileMessageViewHolder extends BaseMessageViewHolder {

    public LinearLayout fileContentLayout;

    public ImageView fileIcon;

    public FileNameTextView fileNameView;

    public TextView statusView;

    @Override
    public void bindContent() {
        // The background goes on the inner file layout; the outer content area gets none, because
        // both background getters return 0.
        int backgroundRes = getBackgroundRes();
        fileContentLayout.setBackgroundResource(backgroundRes);

        // The cast assumes the message carries a FileAttachment, as the factory maps that
        // attachment type to this holder.
        final FileAttachment attachment = (FileAttachment) message.getAttachment();
        int iconResId = FileIconResolver.getIconRes(attachment.getDisplayName(), false);
        fileIcon.setImageResource(iconResId);
        fileNameView.setText(attachment.getDisplayName());
        updateStatus(attachment);
    }

    public final void updateStatus(FileAttachment attachment) {
        // Outgoing files show no status line at all.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append(FileSizeFormatter.formatSize(attachment.getSize())).append("  ");
            // Downloaded is checked before expired, so a file that is both reads as downloaded.
            // The text is the formatted size, two spaces, then the state string.
            if (FileDownloadHelper.isFileDownloaded(message)) {
                sb.append(context.getString(R.string.ysf_msg_file_downloaded));
            } else if (FileDownloadHelper.isFileExpired(message)) {
                sb.append(context.getString(R.string.ysf_msg_file_expired));
            } else {
                sb.append(context.getString(R.string.ysf_msg_file_not_downloaded));
            }
            statusView.setText(sb.toString());
        }
    }

    public final int getBackgroundRes() {
        return isIncoming() ? R.drawable.ysf_msg_back_left_selector : R.drawable.ysf_msg_white_back_right_selector;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ysf_message_item_file;
    }

    @Override
    public int getLeftBackgroundRes() {
        // Returning 0 makes updateLayout clear the content area's background on either side.
        return 0;
    }

    @Override
    public int getRightBackgroundRes() {
        return 0;
    }

    @Override
    public void findContentViews() {
        fileContentLayout = findView(R.id.ll_content);
        fileIcon = findView(R.id.message_item_file_icon_image);
        fileNameView = findView(R.id.message_item_file_name_label);
        statusView = findView(R.id.message_item_file_status_label);
    }

    @Override
    public void onContentClick() {
        // Opens for any downloaded file and for any file not yet expired; only an expired,
        // undownloaded file ignores the tap.
        if (FileDownloadHelper.isFileDownloaded(message) || !FileDownloadHelper.isFileExpired(message)) {
            FileDownloadActivity.launch(context, message);
        }
    }

}
