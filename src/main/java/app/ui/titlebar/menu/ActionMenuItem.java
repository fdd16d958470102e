/*
 * Holds one title-bar menu action: its type, enabled flag, optional icon URL, title, extra text
 * and link URL, plus two drawable ids picked later. The ids stay 0 until resolveIcons runs, which
 * picks a dark and a light drawable by type and prefers a non-zero resource from the shared
 * title-bar config. ActionMenuView calls resolveIcons on each item before building its views, and
 * uses equals to decide whether to rebuild.
 */
package app.ui.titlebar.menu;

import com.qiyukf.unicorn.ysfkit.R;

import sdk.service.app.core.unicorn.ChatConfig;
import app.config.custom.titlebar.TitleBarConfig;

public class ActionMenuItem {
    public ActionType type;
    public String iconUrl;
    /**
     * Stays 0 until resolveIcons sets it. resolveIcons leaves it unchanged for DROP_DOWN, CUSTOM
     * and ACTION_OPEN_LINK.
     */
    public int darkIconRes;
    public int lightIconRes;
    public String title;
    public boolean enabled;
    public String extra;
    /**
     * No constructor sets this, so it is null until setLinkUrl or a direct write fills it.
     */
    public String linkUrl;

    /**
     * Enabled, with a null icon URL, title and extra.
     */
    public ActionMenuItem(ActionType type) {
        this(type, null, true, null);
    }

    public ActionMenuItem(ActionType type, boolean enabled) {
        this(type, null, enabled, null);
    }

    public ActionMenuItem(ActionType type, String iconUrl, boolean enabled, String title) {
        this(type, iconUrl, enabled, null, title);
    }

    public ActionMenuItem(ActionType type, String iconUrl, boolean enabled, String extra, String title) {
        this.type = type;
        this.iconUrl = iconUrl;
        this.enabled = enabled;
        this.extra = extra;
        this.title = title;
    }

    public ActionType getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getDarkIconRes() {
        return darkIconRes;
    }

    public int getLightIconRes() {
        return lightIconRes;
    }

    /**
     * Only type and enabled are compared. Two enabled CUSTOM items with different titles are
     * equal, so a title-only change does not count as a change when the menu view compares lists.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ActionMenuItem) {
            if (this.type == ((ActionMenuItem) o).type && this.enabled == ((ActionMenuItem) o).enabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the shared config on every call. A non-zero custom resource sets both the dark and the
     * light id to the same value, and 0 falls back to the bundled pair.
     */
    public void resolveIcons() {
        //如果标题栏自定义的,就用标题栏的,否则按黑款处理
        TitleBarConfig titleBarConfig = ChatConfig.getOptions().titleBarConfig;
        switch (type) {
            // The shop entrance ignores the config and always uses the bundled drawables.
            case SHOP_ENTRANCE:
                darkIconRes = R.drawable.ysf_default_shop_logo_dark1;
                lightIconRes = R.drawable.ysf_default_shop_logo_light;
                break;
            case SWITCH_HUMAN:
                if (titleBarConfig != null && titleBarConfig.titleBarRightHumanBtnBack != 0) {
                    darkIconRes = titleBarConfig.titleBarRightHumanBtnBack;
                    lightIconRes = titleBarConfig.titleBarRightHumanBtnBack;
                } else {
                    darkIconRes = R.drawable.ysf_human_service_dark1;
                    lightIconRes = R.drawable.ysf_human_service_light;
                }
                break;
            case EVALUATE:
                if (titleBarConfig != null && titleBarConfig.titleBarRightEvaluatorBtnBack != 0) {
                    darkIconRes = titleBarConfig.titleBarRightEvaluatorBtnBack;
                    lightIconRes = titleBarConfig.titleBarRightEvaluatorBtnBack;
                } else {
                    darkIconRes = R.drawable.ysf_evaluation_star_level_list_dark;
                    lightIconRes = R.drawable.ysf_evaluation_star_level_list_light;
                }
                break;
            case CLOSE:
                if (titleBarConfig != null && titleBarConfig.titleBarRightQuitBtnBack != 0) {
                    darkIconRes = titleBarConfig.titleBarRightQuitBtnBack;
                    lightIconRes = titleBarConfig.titleBarRightQuitBtnBack;
                } else {
                    darkIconRes = R.drawable.ysf_ic_menu_close_dark_selector;
                    lightIconRes = R.drawable.ysf_ic_menu_close_light_selector;
                }
                break;
            // For these types, an item without an iconUrl gets resource 0 in its view.
            default:
                break;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getExtra() {
        return extra;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public enum ActionType {
        DROP_DOWN, SHOP_ENTRANCE, SWITCH_HUMAN, EVALUATE, CLOSE, CUSTOM, ACTION_OPEN_LINK
    }
}
