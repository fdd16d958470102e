/*
 * Static shortcuts that build, configure and show a two-button confirm dialog or a list dialog in
 * one chained call, reporting the tapped position to the given listener.
 */
package app.ui.dialog;

import android.content.Context;

public class DialogHelper {

    public static void showConfirmDialog(Context context, String title, String message, CharSequence leftBtn,
                                         CharSequence rightBtn, boolean cancelable, OnItemSelectListener listener) {
        new DoubleButtonDialogBuilder(context).setTitle(title).setMessage(message).setButtonTexts(leftBtn,
                rightBtn).setCancelable(cancelable).setListener(listener).show();
    }

    public static void showSimpleConfirmDialog(Context context, String title, String message, boolean cancelable,
                                               OnItemSelectListener listener) {
        // Null button texts leave both buttons with their layout's own labels.
        showConfirmDialog(context, title, message, null, null, cancelable, listener);
    }

    public static void showListDialog(Context context, CharSequence title, CharSequence message,
                                      CharSequence[] items, boolean cancelable, OnItemSelectListener listener) {
        // An empty list shows nothing, because ListDialogBuilder.show needs setItems to have added
        // at least one item.
        if (items.length == 0) {
            return;
        }
        new ListDialogBuilder(context).setTitle(title).setMessage(message)
                .setItems(items).setCancelable(cancelable).setListener(listener).show();
    }

    public interface OnItemSelectListener {

        /**
         * Receives 0 or 1 from the two-button dialog, or the tapped item's index from the list
         * dialog.
         */
        void onSelect(int position);
    }
}
