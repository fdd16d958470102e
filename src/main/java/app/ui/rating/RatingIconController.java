/*
 * Drives the rating entry icons of a chat view for one session. Menu items are registered with
 * addMenuItem. refresh reads the rating level from RatingStore, or forces 0 when disabled, passes
 * it to the registered level callbacks and then to the icons, and may shake the first icon. Level
 * 0 hides every menu item, level 1 lets submitRating open the rating dialog, and level 2 loads an
 * item's image url when one was given. The icon, view and text lists are created together and
 * appended in step, so one index names the same menu item in all three.
 */
package app.ui.rating;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.ysfkit.R;

import sdk.service.app.core.ui.ImageLoader;
import kit.chat.app.sdk.core.ServiceHolder;
import kit.chat.app.sdk.core.event.listener.ListenerHolder;
import ysf.kit.core.sdk.logic.session.ChatSessionHolder;
import kit.chat.app.sdk.core.session.RatingStore;
import sdk.service.app.core.base.util.FragmentUtils;
import framework.support.app.common.base.util.ToastUtil;
import kit.chat.app.sdk.core.util.ViewUtils;
import kit.chat.app.sdk.ui.rating.RatingDialog;

import java.util.ArrayList;
import java.util.List;

public class RatingIconController {
    /**
     * Taken from the first registered view, and needed to size url icons.
     */
    public Context                 context;
    /** 动作按钮图标集合 */
    public List<ImageView>         iconViews;
    /** 动作按钮控件集合 */
    public List<View>              menuViews;
    /** 动作按钮图标url集合 */
    public List<String>            iconTexts;

    /** 满意度评价对话框 */
    public BaseDialog              dialog;
    /** 满意度抽取等级 */
    public int                     level       = 0;
    /** 是否启用满意度评价 */
    public boolean                 enabled     = false;
    /** 会话ID */
    public String                  sessionId;
    public Fragment            fragment;

    public RatingIconController(Fragment fragment,String sessionId) {
        this.fragment = fragment;
        this.sessionId = sessionId;
    }

    public void submitRating() {
        // With nothing registered there is no entry point to rate from.
        if (menuViews == null) {
            return;
        }
        // Hides the keyboard before the dialog or toast appears.
        FragmentUtils.hideSoftInput(fragment);
        if (level == 1) {
            // The dialog is kept so that startIconAnimation can skip the shake while it is
            // showing.
            dialog = new RatingDialog(fragment.getContext(), ChatSessionHolder.getInstance().getRatingManager().getRatingInfo(sessionId));
            dialog.show();
        } else {
            // Any level other than 1 shows a toast instead.
            ToastUtil.showToast("当前状态不能评价");
        }
    }

    /**
     * 增加一个动作项
     */
    public void addMenuItem(View displayView, String text) {
        if (displayView == null) {
            return;
        }
        // The first call creates all three lists together, which keeps their indexes aligned.
        if (menuViews == null) {
            iconViews = new ArrayList<>();
            menuViews = new ArrayList<>();
            iconTexts = new ArrayList<>();
            context = displayView.getContext();
        }
        menuViews.add(displayView);
        iconTexts.add(text);
        // The icon is the ysf_action_menu_icon child of the given view, stored at the same index
        // as the view and its text.
        iconViews.add((ImageView) displayView.findViewById(R.id.ysf_action_menu_icon));
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 启用满意度评价时可能触发icon抖动
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Reapplies the level at once, so disabling hides the icons immediately.
        refresh();
    }

    public void refresh() {
        if (enabled) {
            // The level comes from RatingStore only while enabled; disabled forces 0, which hides
            // every menu item in updateIcons.
            level = RatingStore.getLevel(sessionId);
        } else {
            level = 0;
        }
        updateIcons();
        // Only a stored animation state of 4 starts the shake, and only while enabled.
        boolean autoAnimation = RatingStore.getAnimationState(sessionId) == 4;
        if (enabled && autoAnimation) {
            startIconAnimation();
        }
    }

    public void startIconAnimation() {
        if (menuViews == null) {
            return;
        }

        if (level == 1) {
            // No shake while the rating dialog is open.
            if (dialog == null || !dialog.isShowing()) {
                // Writing -1 before animating keeps later refresh calls from replaying the shake
                // unless the state is set to 4 again.
                RatingStore.setAnimationState(sessionId, -1);
                // Rotates up to 8 degrees counter-clockwise about the icon centre;
                // CycleInterpolator(3) swings it back and forth three times in each 400 ms run,
                // after an 800 ms delay, and a repeat count of 4 gives five runs.
                RotateAnimation anim = new RotateAnimation(0, -8, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                CycleInterpolator cycleInterpolator = new CycleInterpolator(3f);
                anim.setInterpolator(cycleInterpolator);
                anim.setDuration(400);
                anim.setStartOffset(800);
                anim.setRepeatCount(4);
                if (iconViews != null && iconViews.get(0) != null) {
                    // Only the first icon shakes.
                    iconViews.get(0).startAnimation(anim);
                }
            }
        }
    }

    public final void updateIcons() {
        // 通知评价图标状态改变
        if (ServiceHolder.getInstance().getLevelCallback() != null) {
            ServiceHolder.getInstance().getLevelCallback().onLevelChanged(level);
        }
        // 通知评价条提示改变
        if (ListenerHolder.getInstance().getLevelListener() != null) {
            ListenerHolder.getInstance().getLevelListener().onLevelChanged(level);
        }
        if (menuViews == null) {
            return;
        }
        // 控制图标是否隐藏
        for (View view : menuViews) {
            // Any non-zero level shows every menu item.
            ViewUtils.setVisible(view, level != 0);
        }
        if (iconViews != null && menuViews != null) {
            for (int i = 0; i < iconViews.size(); i++) {
                ImageView ivIcon = iconViews.get(i);
                // A url is used only at level 2 and only when the item has text; it is loaded
                // square, at the ysf_title_bar_icon_size dimension.
                if (level == 2 && !TextUtils.isEmpty(iconTexts.get(i)) && context != null) {
                    // 优先取指定url图片
                    int size = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
                    ImageLoader.load(iconTexts.get(i), ivIcon, size, size);
                } else {
                    // 没有自定义icon取内置level图片
                    ivIcon.setImageLevel(level);
                }
            }
            for (ImageView icon : iconViews) {
            }
            // Dropping to level 0 stops any shake still running on the first icon.
            if (level == 0 && iconViews.get(0) != null) {
                iconViews.get(0).clearAnimation();
            }
        }

    }
}
