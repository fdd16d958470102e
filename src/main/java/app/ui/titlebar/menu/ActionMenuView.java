/*
 * Builds a title-bar action menu inside a ViewGroup the caller supplies: a horizontal bar of item
 * views and, when there are too many items, an overflow button that opens a dropdown PopupWindow
 * listing them. The constructor replaces the parent's children with the bar. updateMenu or
 * updateMoreItems then rebuild the bar only when the items or the selected item differ from what
 * is shown, resolving icons before createItemView inflates each view. createItemView serves both
 * the bar and the popup and passes clicks to the OnItemClickListener after closing the popup.
 * Showing the popup dims the host Activity window, and dismissing it restores full opacity.
 */
package app.ui.titlebar.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.unicorn.ysfkit.R;

import sdk.service.app.core.unicorn.ChatConfig;
import unicorn.api.UiCustomization;
import app.ui.rating.RatingIconController;
import app.util.CollectionUtils;
import sdk.service.app.core.base.util.DensityUtils;
import kit.chat.app.sdk.core.util.ViewUtils;

import sdk.service.app.core.ui.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActionMenuView {
    public Context context;
    public OnItemClickListener itemClickListener;
    public List<ActionMenuItem> items;
    public LinearLayout barLayout;
    public ViewGroup parentView;
    public UiCustomization uiConfig;
    public ActionMenuItem selectedItem;
    public RatingIconController actionListener;

    /**
     * With a null parent nothing is set up, and both update methods return early because
     * parentView stays null.
     */
    public ActionMenuView(ViewGroup parent) {
        if (parent != null) {
            parentView = parent;
            context = parent.getContext();
            initLayout();
        }
    }

    /**
     * Read only when views are created, so set it before calling either update method.
     */
    public void setUiConfig(UiCustomization uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The selected item comes first, then items: one item is shown inline, two or more go behind
     * the overflow button. With 3 items the bar shows the selected item and the button, and the
     * popup lists all 3 rows, because startIndex 1 starts at index 0.
     */
    public void updateMenu(ActionMenuItem selectedItem, List<ActionMenuItem> items) {
        if (parentView == null) {
            return;
        }
        if (CollectionUtils.isEmpty(items) && selectedItem == null) {
            parentView.setVisibility(View.GONE);
            return;
        } else {
            parentView.setVisibility(View.VISIBLE);
        }
        // A null selectedItem forces a rebuild on every call. So does a selected item whose type
        // or enabled state differs from the previous one.
        if (isItemsChanged(items) || selectedItem == null || !selectedItem.equals(this.selectedItem)) {
            // Closes any open popup before its content is replaced. The old popup object is kept
            // until addMoreButton builds a new one.
            dismissPopup();
            barLayout.removeAllViews();

            this.selectedItem = selectedItem;
            // The selected view is added without the 10dp left margin that the other inline items
            // get.
            if (selectedItem != null) {
                this.selectedItem.resolveIcons();
                View itemView = createItemView(this.selectedItem, false);
                barLayout.addView(itemView);
            }

            if (!CollectionUtils.isEmpty(items)) {
                this.items = items;
                for (ActionMenuItem item : items) {
                    item.resolveIcons();
                }
                if (this.items.size() < 2) {
                    addAllItemViews();
                } else {
                    addMoreButton(1);
                }
            } else {
                // Stores an empty list so the next isItemsChanged compares against size 0 rather
                // than null.
                this.items = new ArrayList<>();
            }
        }
    }

    /**
     * There is no selected item here and the threshold is 3. Two items go inline. With 4 items,
     * item 0 goes inline followed by the button, and the popup lists items 1 to 3 with dividers
     * before items 2 and 3.
     */
    public void updateMoreItems(List<ActionMenuItem> items) {
        if (parentView == null) {
            return;
        }
        if (CollectionUtils.isEmpty(items)) {
            parentView.setVisibility(View.GONE);
            return;
        } else {
            parentView.setVisibility(View.VISIBLE);
        }

        // A list equal by type and enabled state keeps the existing views, even if titles or icons
        // changed.
        if (isItemsChanged(items)) {
            this.items = items;
            dismissPopup();

            for (ActionMenuItem item : this.items) {
                item.resolveIcons();
            }

            barLayout.removeAllViews();
            if (this.items.size() < 3) {
                addAllItemViews();
            } else {
                addMoreButton(2);
            }
        }
    }

    public void setActionListener(RatingIconController actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Popup rows use the folded layout with a title and always the dark icon. Bar views have no
     * title and use the light icon only in title-bar style 1. A non-empty iconUrl replaces the
     * resource in both cases and is loaded at the title-bar icon size.
     */
    public final View createItemView(final ActionMenuItem item, boolean forPopup) {
        int layoutId = forPopup ? R.layout.ysf_service_action_menu_item_folded : R.layout.ysf_service_action_menu_item;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        final ImageView icon = (ImageView) view.findViewById(R.id.ysf_action_menu_icon);
        if (forPopup) {
            final TextView title = (TextView) view.findViewById(R.id.ysf_action_menu_title);
            title.setText(item.getTitle());
            if (TextUtils.isEmpty(item.getIconUrl())) {
                icon.setImageResource(item.getDarkIconRes());
            }
            applyTitleTextColor(title, R.color.ysf_title_bar_text_color_dark_selector);
            title.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            if (TextUtils.isEmpty(item.getIconUrl())) {
                if (isTitleBarStyleOne()) {
                    icon.setImageResource(item.getLightIconRes());
                } else {
                    icon.setImageResource(item.getDarkIconRes());
                }
            }
        }

        if (!TextUtils.isEmpty(item.getIconUrl())) {
            int size = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
            ImageLoader.load(item.getIconUrl(), icon, size, size);
        }
        ViewUtils.setEnabled(view, item.isEnabled());
        // Evaluation items start disabled whatever their flag, and the view and link URL are
        // handed to the rating controller if one is set.
        if (item.getType() == ActionMenuItem.ActionType.EVALUATE) {
            ViewUtils.setEnabled(view, false);
            if (actionListener != null) {
                actionListener.addMenuItem(view, item.getLinkUrl());
            }
        }

        // Closing the popup first means picking a dropdown row also hides it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        return view;
    }

    public final void initLayout() {
        barLayout = new LinearLayout(context);
        barLayout.setOrientation(LinearLayout.HORIZONTAL);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);
        barLayout.setPadding(DensityUtils.dp2px(15), 0, DensityUtils.dp2px(15), 0);
        parentView.removeAllViews();
        parentView.addView(barLayout);
    }

    public PopupWindow morePopup;

    /**
     * A startIndex above 1 means item 0 is already in the bar, so rows begin at index 1. Otherwise
     * every item becomes a row. A 0.5dp divider goes before each row except the first one.
     */
    public final void buildMorePopup(List<ActionMenuItem> items, int startIndex) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.ysf_menu_panel_background);
        if (startIndex > 1) {
            for (int i = 1; i < items.size(); i++) {
                final ActionMenuItem item = items.get(i);
                if (i > 1) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, layout, false);
                    layout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f));
                }
                View itemView = createItemView(item, true);
                layout.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                final ActionMenuItem item = items.get(i);
                if (i > 0) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, layout, false);

                    layout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f));
                }
                View itemView = createItemView(item, true);
                layout.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        morePopup = new PopupWindow(context);
        morePopup.setWidth(DensityUtils.dp2px(140));
        morePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopup.setContentView(layout);

        morePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        morePopup.setOutsideTouchable(false);
        morePopup.setFocusable(true);
        // Restores the window alpha that the overflow button lowered to 0.5.
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });
    }

    /**
     * Reads this.items, so it must run after that list is set. It builds a new popup each time it
     * is called.
     */
    public final void addMoreButton(int startIndex) {
        if (startIndex > 1) {
            View firstItemView = createItemView(items.get(0), false);
            barLayout.addView(firstItemView);
        }
        ImageView more = new ImageView(context);
        more.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (isTitleBarStyleOne()) {
            more.setImageResource(R.drawable.ysf_ic_menu_more_light);
        } else {
            more.setImageResource(R.drawable.ysf_ic_menu_more_dark);
        }
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (morePopup != null) {
                    // Anchored below the bar, shifted 30dp left and 10dp down.
                    morePopup.showAsDropDown(barLayout, -DensityUtils.dp2px(30), DensityUtils.dp2px(10));
                    setWindowAlpha(0.5f);
                }
                if (itemClickListener != null) {
                    // The listener is also told about the button tap, through a new DROP_DOWN
                    // item.
                    itemClickListener.onItemClick(new ActionMenuItem(ActionMenuItem.ActionType.DROP_DOWN));
                }
            }
        });
        int size = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(size, size);
        moreParams.leftMargin = DensityUtils.dp2px(10);
        barLayout.addView(more, moreParams);
        buildMorePopup(items, startIndex);
    }

    /**
     * Dimming happens only when the context is an Activity. Otherwise the popup shows with no
     * dimming.
     */
    public final void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    /**
     * A non-zero titleBarRightTextColor in the shared config wins. Zero or a null config falls
     * back to the color state list resource.
     */
    public final void applyTitleTextColor(TextView textView, int colorId) {
        if (ChatConfig.getOptions().titleBarConfig == null || ChatConfig.getOptions().titleBarConfig.titleBarRightTextColor == 0) {
            textView.setTextColor(context.getResources().getColorStateList(colorId));
        } else {
            textView.setTextColor(ChatConfig.getOptions().titleBarConfig.titleBarRightTextColor);
        }
    }

    /**
     * Each view gets a 10dp left margin, the same spacing used before the overflow button.
     */
    public final void addAllItemViews() {
        for (int i = 0; i < items.size(); i++) {
            View itemView = createItemView(items.get(i), false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtils.dp2px(10);
            itemView.setLayoutParams(params);
            barLayout.addView(itemView);
        }
    }

    /**
     * A null items counts as empty. A null current list counts as changed. Elements are compared in
     * order with equals, so the same entries in a new order count as changed.
     */
    public final boolean isItemsChanged(List<ActionMenuItem> items) {
        if (this.items == null || this.items.size() != (items == null ? 0 : items.size())) {
            return true;
        }
        // The sizes match at this point, so indexing items stays in range. equals compares only
        // type and enabled state.
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).equals(items.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when no popup was built or it is not showing.
     */
    public final void dismissPopup() {
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
    }

    public final boolean isTitleBarStyleOne() {
        // A null uiConfig counts as not style 1, so dark icons are used.
        return uiConfig != null && uiConfig.titleBarStyle == 1;
    }

    public interface OnItemClickListener {
        void onItemClick(ActionMenuItem item);
    }
}
