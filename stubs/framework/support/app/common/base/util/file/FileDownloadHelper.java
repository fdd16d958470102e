package framework.support.app.common.base.util.file;

import android.os.Handler;
import android.os.Looper;
import framework.support.app.common.base.util.AppContext;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the customer-service kit's file-attachment downloader: fetches the attachment url
 * over HTTP into the app's cache, reporting progress, success and failure on the main looper to one
 * listener; the attachment's path is set when the file is complete.
 */
public class FileDownloadHelper {
    private static final FileDownloadHelper INSTANCE = new FileDownloadHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AttachmentProgress> progresses = new HashMap<>();
    private final Map<String, Thread> downloads = new HashMap<>();
    private FileDownloadListener listener;

    public static FileDownloadHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isFileDownloaded(IMMessage message) {
        String path = ((FileAttachment) message.getAttachment()).getPath();
        return path != null && new File(path).isFile();
    }

    public static boolean isFileExpired(IMMessage message) {
        long expire = ((FileAttachment) message.getAttachment()).getExpire();
        return expire > 0 && System.currentTimeMillis() > expire;
    }

    public void setListener(FileDownloadListener listener) {
        this.listener = listener;
    }

    public AttachmentProgress getProgress(IMMessage message) {
        return progresses.get(message.getUuid());
    }

    public void cancelDownload(IMMessage message) {
        Thread thread = downloads.remove(message.getUuid());
        if (thread != null) {
            thread.interrupt();
        }
        progresses.remove(message.getUuid());
    }

    public void download(final IMMessage message) {
        final FileAttachment attachment = (FileAttachment) message.getAttachment();
        final String uuid = message.getUuid();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(AppContext.get().getCacheDir(), "ysf_file_" + uuid);
                File part = new File(target.getPath() + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(attachment.getUrl()).openConnection();
                    long total = connection.getContentLengthLong() > 0 ? connection.getContentLengthLong() : attachment.getSize();
                    long done = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            if (Thread.currentThread().isInterrupted()) {
                                throw new InterruptedException();
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            post(new AttachmentProgress(uuid, done, total), null);
                        }
                    }
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("rename failed");
                    }
                    attachment.setPath(target.getPath());
                    post(null, Boolean.TRUE);
                } catch (Exception e) {
                    part.delete();
                    if (!(e instanceof InterruptedException)) {
                        post(null, Boolean.FALSE);
                    }
                }
            }

            private void post(final AttachmentProgress progress, final Boolean success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progresses.put(uuid, progress);
                        } else {
                            progresses.remove(uuid);
                            downloads.remove(uuid);
                        }
                        if (listener == null) {
                            return;
                        }
                        if (progress != null) {
                            listener.onProgress(progress);
                        } else if (success) {
                            listener.onDownloadSuccess(message);
                        } else {
                            listener.onDownloadFailed(message);
                        }
                    }
                });
            }
        });
        downloads.put(uuid, thread);
        thread.start();
    }

    public interface FileDownloadListener {
        void onProgress(AttachmentProgress progress);

        void onDownloadSuccess(IMMessage message);

        void onDownloadFailed(IMMessage message);
    }
}
