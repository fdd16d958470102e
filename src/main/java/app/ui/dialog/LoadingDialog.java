/*
 * A non-cancelable dialog with a spinner and a message, which can be shown for a set time and then
 * closed. Its main-thread handler is created lazily and carries the delayed close. dismiss clears
 * that handler, so a pending close cannot fire after the dialog is gone. The remaining setters
 * restyle the window, the text and the spinner.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qiyukf.unicorn.ysfkit.R;

public class LoadingDialog extends Dialog {

    /**
     * Null until getHandler is first called; dismiss checks for null, so it never creates one.
     */
    public Handler handler;

    public ProgressBar progressBar;

    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.ysf_dialog_default_style);
        initView();
    }

    public final Handler getHandler() {
        if (handler == null) {
            // Bound to the main looper, so the delayed close runs on the UI thread whichever
            // thread scheduled it.
            handler = new Handler(Looper.getMainLooper());
        }

        return handler;
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_progress_dialog, null);
        progressBar = (ProgressBar) view.findViewById(R.id.ysf_progress_dialog_progress);
        messageView = (TextView) view.findViewById(R.id.ysf_progress_dialog_message);
        setContentView(view);
        // Back presses and outside taps cannot close it; only code or the timed close can.
        setCancelable(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }


    /**
     * 展示对话框并在给定延迟后关闭。
     */
    public void showAndDismissAfter(long delayMillis) {
        // A second call while showing does not reshow but replaces the pending delayed close.
        if (!isShowing()) {
            show();
        }
        Handler handler = getHandler();
        // Clearing every pending callback means only the latest delay counts, e.g. calling with
        // 3000 and then 500 closes after 500 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the cancel if the dialog was already closed some other way before the
                // delay ran out.
                if (isShowing()) {
                    cancel();
                }
            }
        }, delayMillis);

    }

    @Override
    public void dismiss() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    public void setWidth(int width) {
        // Keeps the window's current height and changes only the width; setHeight does the
        // reverse.
        getWindow().setLayout(width, getWindow().getAttributes().height);
    }

    public void setHeight(int height) {
        getWindow().setLayout(getWindow().getAttributes().width, height);
    }

    public void setBackgroundColor(int color) {
        getWindow().getDecorView().setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        messageView.setTextColor(color);
    }

    public void setIndicatorColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
