/*
 * Turns the base dialog into a vertical list of tappable text items, each preceded by a divider.
 * setItems builds the rows and keeps the first divider. show then decides, from whether the title
 * or message is visible, if that divider appears and which background each item gets, so the
 * header and items can be set in either order. setItems must run with at least one item before
 * show, since dividerView is only assigned there.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.ysfkit.R;

import sdk.service.app.core.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表弹窗建造器。
 */
public class ListDialogBuilder extends DialogBuilder<ListDialogBuilder> {

    /**
     * Holds dividers and items alternately, in the order divider, item, divider, item.
     */
    public LinearLayout listContainer;

    /**
     * The divider above the first item, separating the list from the title or message.
     */
    public View dividerView;

    public ListDialogBuilder(Context context) {
        super(context);
        listContainer = new LinearLayout(context);
        listContainer.setOrientation(LinearLayout.VERTICAL);
        listContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.contentContainer.removeAllViews();
        dialog.contentContainer.addView(listContainer, -1, -2);
    }

    @Override
    public void show() {
        // Decided here rather than in setItems because the title and message may be set after the
        // items.
        dividerView.setVisibility(hasTitleOrMessage() ? View.VISIBLE : View.GONE);
        updateItemBackgrounds();
        super.show();
    }

    public final boolean hasTitleOrMessage() {
        return dialog.titleView.getVisibility() == View.VISIBLE || dialog.messageView.getVisibility() == View.VISIBLE;
    }

    public final void updateItemBackgrounds() {
        // Collects only TextView children, so dividers that are not TextViews do not shift the
        // item positions used below.
        List<TextView> textViews = new ArrayList<>(listContainer.getChildCount());
        for (int i = 0; i < listContainer.getChildCount(); i++) {
            View view = listContainer.getChildAt(i);
            if (view instanceof TextView) {
                textViews.add((TextView) view);
            }
        }
        // Example with three items under a visible title: middle, middle, bottom; with no title or
        // message: top, middle, bottom. A lone item gets bottom under a header, otherwise single.
        for (int i = 0; i < textViews.size(); i++) {
            TextView view = textViews.get(i);
            if (i == 0) {
                if (textViews.size() == 1) {
                    view.setBackgroundResource(hasTitleOrMessage() ? R.drawable.ysf_dialog_item_bottom_selector : R.drawable.ysf_dialog_item_single_selector);
                } else {
                    view.setBackgroundResource(hasTitleOrMessage() ? R.drawable.ysf_dialog_item_middle_selector : R.drawable.ysf_dialog_item_top_selector);
                }
            } else {
                if (i == textViews.size() - 1) {
                    view.setBackgroundResource(R.drawable.ysf_dialog_item_bottom_selector);
                } else {
                    view.setBackgroundResource(R.drawable.ysf_dialog_item_middle_selector);
                }
            }
        }
    }

    public ListDialogBuilder setItems(CharSequence[] contents) {
        // Clearing first makes a repeated call replace the list instead of appending to it.
        listContainer.removeAllViews();
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(-1, -2);
        // Dividers fill the width, at a height from DensityUtils.dp2px(0.5f).
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(0.5f));
        for (int i = 0; i < contents.length; ++i) {
            View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, listContainer, false);
            listContainer.addView(divider, dividerParams);

            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_dialog_content_item_list_item, listContainer, false);
            view.setText(contents[i]);
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap closes the dialog first.
                    dialog.cancel();
                    if (listener != null) {
                        // An item whose text equals the literal "取消" closes the dialog without
                        // calling the listener; with no listener, no item reports anything.
                        if ("取消".equals(contents[index])) {
                            if (dialog != null) {
                                dialog.cancel();
                            }
                        } else {
                            listener.onSelect(index);
                        }
                    }
                }
            });
            listContainer.addView(view, parentParams);
            // Only the first divider is kept, so show can hide it when there is no header.
            if (i == 0) {
                dividerView = divider;
            }
        }

        return this;
    }
}
