/*
 * Builds a dialog with an optional title, message and a replaceable content area through chained
 * setters. The constructor creates the ContentDialog at once, so subclasses can fill its content
 * container in their own constructors. The stored listener is read only by subclass click
 * handlers. Each setter writes straight into the dialog views, so the calls may come in any order
 * before show.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qiyukf.unicorn.ysfkit.R;

import app.ui.dialog.DialogHelper.OnItemSelectListener;

/**
 * T is the concrete subclass, so each setter casts this to T and a chain keeps the subclass type,
 * e.g. setTitle(...).setItems(...) on a ListDialogBuilder.
 */
public abstract class DialogBuilder<T extends DialogBuilder> {

    public ContentDialog dialog;

    public Context context;

    public OnItemSelectListener listener;

    public DialogBuilder(Context context) {
        this.context = context;
        dialog = new ContentDialog(context);
    }

    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return (T) this;
    }

    public T setListener(OnItemSelectListener listener) {
        this.listener = listener;
        return (T) this;
    }

    public T setMessage(CharSequence message) {
        // TextUtils.isEmpty treats null and empty alike, so either hides the view;
        // ListDialogBuilder reads this visibility at show time.
        dialog.messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.messageView.setText(message);
        return (T) this;
    }

    public T setTitle(CharSequence title) {
        dialog.titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        dialog.titleView.setText(title);
        return (T) this;
    }

    public void show() {
        dialog.show();
    }

    public static class ContentDialog extends Dialog {

        public ViewGroup contentContainer;

        public TextView titleView;

        public TextView messageView;

        public ContentDialog(Context context) {
            super(context, R.style.ysf_dialog_default_style);
            // Inflated without a parent and then set as the whole content view; the three lookups
            // expose the areas that builders fill.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_base, null);
            contentContainer = (ViewGroup) view.findViewById(R.id.ysf_dialog_content);
            titleView = (TextView) view.findViewById(R.id.ysf_tv_dialog_title);
            messageView = (TextView) view.findViewById(R.id.ysf_tv_dialog_message);
            setContentView(view);
        }
    }
}
