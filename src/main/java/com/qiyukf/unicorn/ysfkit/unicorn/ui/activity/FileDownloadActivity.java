/*
 * Shows one file message's attachment and lets the user download it, open it or cancel the
 * download. launch puts the message in the intent, and onCreate rejects anything that is not a
 * FileAttachment before it touches the views. While the activity lives, it is registered as the
 * listener of the shared FileDownloadHelper. Its callbacks are filtered against the held message,
 * and they switch the screen between button mode and progress mode through showProgress,
 * updateProgress and setDownloadState. The button either opens the downloaded file with
 * ACTION_VIEW or starts the download flow; the stop icon cancels it.
 */
package com.qiyukf.unicorn.ysfkit.unicorn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nimlib.s.l_2;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.provider.UnicornProvider;
import com.qiyukf.unicorn.ysfkit.unicorn.widget.FileNameTextView;

import framework.support.app.common.base.util.file.FileDownloadHelper;
import framework.support.app.common.base.util.file.FileIconResolver;
import framework.support.app.common.base.util.file.FileSizeFormatter;
import framework.support.app.common.base.util.ToastUtil;
import app.ui.dialog.DialogHelper;

import java.io.File;

/**
 * 文件下载
 */
public class FileDownloadActivity extends com.qiyukf.unicorn.ysfkit.uikit.common.activity.BaseActivity
        implements
        View.OnClickListener,
        FileDownloadHelper.FileDownloadListener {

    /**
     * launch writes this key and onCreate reads it back with getSerializableExtra, so both sides
     * must use the same key.
     */
    private static final String EXTRA_MESSAGE = "extra_message";

    public ImageView iconView;

    public FileNameTextView fileNameView;

    public TextView sizeView;

    public Button downloadButton;

    public LinearLayout progressLayout;

    public ProgressBar progressBar;

    public ImageView stopDownloadView;

    public TextView tipsView;

    /**
     * This is replaced by the instance delivered in the success and failure callbacks, so later
     * isFileDownloaded and path lookups see the updated attachment state.
     */
    public IMMessage message;

    // ///////////////////////  Start Activity/////////////////////////////////////////////////////////////////////////
    public static void launch(Context context, IMMessage message) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.setClass(context, FileDownloadActivity.class);
        context.startActivity(intent);
    }

    // ///////////////////////  FileDownloadListener  /////////////////////////////////////////////////////////////////////////
    @Override
    public void onProgress(AttachmentProgress progress) {
        // A null progress is dropped before the uuid comparison.
        if (progress == null) {
            return;
        }

        // The helper may report progress for other messages; only an entry whose uuid matches this
        // message updates the views.
        if (TextUtils.equals(message.getUuid(), progress.getUuid())) {
            updateProgress(progress);
        }
    }

    @Override
    public void onDownloadSuccess(IMMessage message) {
        // The callback's message is adopted so that the attach status and the file path reflect
        // the finished download.
        if (this.message.isTheSame(message)) {
            this.message = message;
            setDownloadState(true);
        }
    }

    @Override
    public void onDownloadFailed(IMMessage message) {
        if (this.message.isTheSame(message)) {
            this.message = message;

            ToastUtil.showToast(R.string.ysf_file_download_fail);
            setDownloadState(false);
        }
    }

    public final void setDownloadState(boolean isDownloaded) {
        // Returns to button mode; updateProgress(null) takes its else branch and shows the static
        // total size instead of "x / y".
        showProgress(false);
        updateProgress(null);

        downloadButton.setText(isDownloaded ? R.string.ysf_file_open : R.string.ysf_file_download);
        tipsView.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
    }

    public final void onDownloadClick() {
        if (FileDownloadHelper.isFileExpired(message)) {
            // 文件过期
            ToastUtil.showToast(R.string.ysf_file_out_of_date);

            // An expired file disables the button for the rest of this screen, and no download is
            // attempted.
            downloadButton.setEnabled(false);
            return;
        }

        if (!l_2.b(this)) {
            // 网络不可用
            ToastUtil.showToast(R.string.ysf_download_network_not_available);
            return;
        }

        // 不在 wifi 下时，显示提示框
        if (!l_2.e(this) && !l_2.f(this)) {
            startDownload();
        } else {
            DialogHelper.showConfirmDialog(this, getString(R.string.ysf_download_tips_title), getString(R.string.ysf_download_tips_message), getString(R.string.ysf_download_tips_sure), getString(R.string.ysf_cancel), true, new DialogHelper.OnItemSelectListener() {

                @Override
                public void onSelect(int which) {
                    // Only option 0 starts the download; any other choice leaves the button
                    // visible and nothing starts.
                    if (which == 0) {
                        startDownload();
                    }
                }
            });
        }
    }

    public final void startDownload() {
        // The progress layout is shown before the request is made, so the button disappears at
        // once; progress and the result arrive later through the listener callbacks.
        showProgress(true);
        FileDownloadHelper.getInstance().download(message);
    }

    // ///////////////////////  Activity  /////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_activity_file_download);
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        // After this guard, every method casts getAttachment() to FileAttachment without checking
        // it again.
        if (message == null || message.getAttachment() == null || !(message.getAttachment() instanceof FileAttachment)) {
            // 无效参数
            ToastUtil.showToast(R.string.ysf_file_invalid);
            finish();
            return;
        }

        // Views must be found before refreshFileInfo writes to them. The listener is registered
        // last, so no callback can reach null view fields.
        findViews();

        refreshFileInfo();

        setListeners();

        setProgressListener(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Passes null to the helper so that it stops calling into this destroyed activity.
        setProgressListener(false);
    }

    public final void findViews() {
        iconView = findViewById(R.id.iv_file_icon);
        fileNameView = findViewById(R.id.tv_file_name);
        sizeView = findViewById(R.id.tv_file_size);
        downloadButton = findViewById(R.id.download_btn);
        progressLayout = findViewById(R.id.ll_download_progress);
        progressBar = findViewById(R.id.pb_download);
        stopDownloadView = findViewById(R.id.iv_stop_download);
        tipsView = findViewById(R.id.tv_tips);
    }

    public final void refreshFileInfo() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // icon
        int iconResId = FileIconResolver.getIconRes(attachment.getDisplayName(), true);
        iconView.setImageResource(iconResId);

        // name
        fileNameView.setText(attachment.getDisplayName());

        // 下载状态
        tipsView.setVisibility(FileDownloadHelper.isFileDownloaded(message) ? View.VISIBLE : View.GONE);

        // A download that is already in progress is shown at once, with the helper's current
        // progress for this message.
        if (message.getAttachStatus() == AttachStatusEnum.transferring) {
            // 下载中
            showProgress(true);

            AttachmentProgress progress = FileDownloadHelper.getInstance().getProgress(message);
            onProgress(progress);
            updateProgress(progress);

        } else {
            // When nothing is transferring, the button reads "open" if the file exists locally and
            // "download" otherwise.
            downloadButton.setText(FileDownloadHelper.isFileDownloaded(message) ? R.string.ysf_file_open : R.string.ysf_file_download);
            updateProgress(null);
        }
    }

    /**
     * First tries a plain file Uri. Where the platform rejects that with FileUriExposedException,
     * it retries with a content Uri from UnicornProvider. Any other failure, such as no app
     * handling the MIME type, only shows a toast.
     */
    public final void openFile(String path, String fileName) {
        File file = new File(path);
        String mime = FileSizeFormatter.getMimeType(fileName);

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setDataAndType(Uri.fromFile(file), mime);

            startActivity(intent);
        } catch (Exception e) {
            // Matching the exception by class name avoids referring to that class directly, since
            // older platform versions lack it.
            if (TextUtils.equals(e.getClass().getName(), "android.os.FileUriExposedException")) {
                // 通过 FileProvider 打开
                if (!UnicornProvider.isAvailable(this)) {
                    ToastUtil.showToast(R.string.ysf_file_open_fail);
                    return;
                }

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri fileUri = UnicornProvider.getUriForFile(this, file);

                    intent.setDataAndType(fileUri, mime);
                    // Without this grant, the receiving app could not read the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(intent);
                } catch (Exception ex) {
                    ToastUtil.showToast(R.string.ysf_file_open_fail);
                }
            } else {
                ToastUtil.showToast(R.string.ysf_file_open_fail);
            }
        }
    }

    public final void setProgressListener(boolean enable) {
        FileDownloadHelper.getInstance().setListener(enable ? this : null);
    }

    public final void setListeners() {
        downloadButton.setOnClickListener(this);
        stopDownloadView.setOnClickListener(this);
    }

    public final void showProgress(boolean showProgress) {
        // The button and the progress layout are never visible together.
        downloadButton.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        progressLayout.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    public final void updateProgress(AttachmentProgress progress) {
        // The "x / y" text and the bar are used only while the status is transferring and a
        // progress exists; otherwise the attachment's size is shown. Example: with 524288 of
        // 2097152 bytes transferred, the bar max is 2097152 and the bar sits at one quarter.
        if (message.getAttachStatus() == AttachStatusEnum.transferring && progress != null) {
            // 下载中
            String hasDownload = FileSizeFormatter.formatSize(progress.getTransferred());
            String total = FileSizeFormatter.formatSize(progress.getTotal());

            sizeView.setText(getString(R.string.ysf_file_download_progress, hasDownload, total));
            progressBar.setMax((int) progress.getTotal());
            progressBar.setProgress((int) progress.getTransferred());
        } else {
            FileAttachment attachment = (FileAttachment) message.getAttachment();
            String size = FileSizeFormatter.formatSize(attachment.getSize());
            sizeView.setText(getString(R.string.ysf_file_download_file_size, size));
        }
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity against the fields set in findViews.
        if (view == downloadButton) {
            if (FileDownloadHelper.isFileDownloaded(message)) {
                // 文件已存在
                FileAttachment attachment = (FileAttachment) message.getAttachment();
                openFile(attachment.getPath(), attachment.getDisplayName());
            } else {
                // 开始下载
                onDownloadClick();
            }
        } else if (view == stopDownloadView) {
            // The UI is reset to the not-downloaded state at once, without waiting for a failure
            // callback.
            FileDownloadHelper.getInstance().cancelDownload(message);
            setDownloadState(false);
        }
    }
}
