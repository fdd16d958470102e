/*
 * Base for chat message rows. findViews locates the shared row views and inflates the subclass
 * layout into the content area. bindMessage stores the message, then runs a fixed sequence of
 * updaters: avatars, time, send and read status, listeners, side and background, recall tips, and
 * UI customization. After that it hands off to the subclass's bindContent. Subclasses supply a
 * layout id, their own view lookup and content binding, and may override hooks such as isCentered,
 * showAvatar, isQuickShown, the background resources and onContentClick. All state lives in the
 * public fields: findViews fills them once, and each bind rewrites them for the current message.
 */
package ui.audio;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nimlib.s.t;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.common.ui.imageview.HeadImageView;
import com.qiyukf.unicorn.ysfkit.uikit.session.viewholder.MsgContainerLayout;

import ui.list.adapter.MessageListAdapter;
import uikit.MessageActionRegistry;
import uikit.common.adapter.AbstractItemViewHolder;
import sdk.service.app.core.unicorn.ChatConfig;
import unicorn.api.UiCustomization;
import ysf.kit.core.sdk.logic.session.ChatSessionHolder;
import unicorn.util.MsgTextUtils;
import sdk.service.app.core.base.manager.ChatViewManager;

public abstract class BaseMessageViewHolder extends AbstractItemViewHolder {
    /**
     * The message currently bound. bindMessage sets it first, and every listener reads it at click
     * time, so listeners on a recycled row act on the latest message rather than the one bound
     * when they were created.
     */
    public IMMessage message;

    /**
     * Created anew by setLongClickListeners on every bind and attached to the content area.
     */
    public View.OnLongClickListener longClickListener;

    public TextView timeView;

    public HeadImageView leftAvatar;

    public HeadImageView rightAvatar;

    public View alertView;

    public TextView nicknameView;

    public MsgContainerLayout contentLayout;

    public ProgressBar progressBar;

    public View trashIcon;

    public TextView trashTipsView;

    public LinearLayout quickContainer;

    public TextView readStatusView;

    @Override
    public final int getBaseLayoutId() {
        // Every subclass shares this outer row layout; getLayoutId supplies only the inner content
        // layout.
        return R.layout.ysf_message_item;
    }

    public abstract int getLayoutId();

    public abstract void findContentViews();

    public boolean isQuickShown() {
        return false;
    }

    /**
     * Unchecked cast: the type the caller expects must match the real view, or a
     * ClassCastException surfaces where the result is used. An id missing from the row yields
     * null.
     */
    public <T extends android.view.View> T findView(int id) {
        return (T) itemView.findViewById(id);
    }

    public final MessageListAdapter getAdapter() {
        // Assumes the holder is always used with a MessageListAdapter; any other adapter type
        // throws ClassCastException here.
        return (MessageListAdapter) adapter;
    }

    @Override
    public final void findViews() {
        timeView = findView(R.id.ysf_message_item_time);
        leftAvatar = findView(R.id.ysf_message_item_portrait_left);
        rightAvatar = findView(R.id.ysf_message_item_portrait_right);
        alertView = findView(R.id.ysf_message_item_alert);
        progressBar = findView(R.id.ysf_message_item_progress);
        nicknameView = findView(R.id.ysf_message_item_nickname);   // 用来显示发送者昵称
        contentLayout = findView(R.id.ysf_message_item_content);
        View v = findView(R.id.ysf_message_item_trash_icon);
        trashIcon = v;
        trashTipsView = findView(R.id.ysf_message_item_trash_tips);
        readStatusView = findView(R.id.tv_message_item_read_status);
        quickContainer = findView(R.id.ysf_ll_message_item_quick_container);
        // The content area must be found before inflation, because the subclass layout from
        // getLayoutId is inflated as its child. findContentViews runs last so that subclass
        // lookups can reach those inflated views.
        contentLayout.setDetachListener(this);
        View.inflate(itemView.getContext(), getLayoutId(), contentLayout);

        findContentViews();
    }

    // 文件类附件时下载附件
    public void downloadAttachmentIfNeeded() {
        // The instanceof test already rejects null, so only file attachments are passed to the
        // message service for download.
        if( (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment)) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }

    // 重新绑定当前消息
    public void refresh() {
        // Before the first bind the field is null and nothing happens; otherwise the whole bind
        // sequence reruns for the same message.
        IMMessage current = message;
        if (current != null) {
            bindMessage(current);
        }
    }

    @Override
    public final void bindMessage(Object msg) {
        // Stored first because every updater below reads this field.
        this.message = (IMMessage) msg;

        updateAvatars();

        hideNicknameView();

        updateQuickContainer();

        updateTime();

        updateReadStatus();

        bindClickListeners();

        setLongClickListeners();

        // Side and background are settled here, before bindContent, so subclasses bind into the
        // final position of the content area.
        updateLayout();

        bindClickListeners();

        // Runs after updateReadStatus so that a non-empty recall or delete tip can hide the read
        // label that step may have shown.
        updateTrash(); // 撤销消息文本提示

        // Runs after updateAvatars so that the customization's hide flags and session-state check
        // override the visibility chosen there.
        applyUiCustomization();

        // 会话页面的子类PictureMessageViewHolder的bindContent()(父类是 ThumbMessageViewHolder)和子类 FileMessageViewHolder 的bindContent()
        bindContent();
    }

    public abstract void bindContent();

    public void onRecycle() {
    }

    public int getLeftBackgroundRes() {
        return R.drawable.ysf_msg_back_left_selector;
    }

    public int getRightBackgroundRes() {
        return R.drawable.ysf_msg_blue_back_rigth_selector;
    }

    public boolean isCentered() {
        return false;
    }

    public boolean isIncoming() {
        // Only the In direction counts as incoming; any other direction is laid out as outgoing on
        // the right.
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public boolean showAvatar() {
        return true;
    }

    public final void updateAvatars() {    // 先设置ui
        // Direction picks which side's avatar is used and the opposite one is always hidden, so at
        // most one avatar shows per row.
        HeadImageView showAvatar = isIncoming() ? leftAvatar : rightAvatar;
        ImageView hideAvatar = isIncoming() ? rightAvatar : leftAvatar;

        if (!showAvatar()) {
            showAvatar.setVisibility(View.GONE);
        } else {
            showAvatar.setVisibility(View.VISIBLE);
            // The avatar is loaded with the sender's account and the message uuid.
            showAvatar.loadAvatar(message.getFromAccount(), message.getUuid());
        }

        hideAvatar.setVisibility(View.GONE);
    }

    public void setSize(int width, int height, View... views) {
        for (View view : views) {
            // Applies the same width and height to every view given. With no views nothing
            // happens, and each view must already have layout params or this throws.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public final void setGravity(View view, int gravity) {    // 控制聊天信息框位置
        // The cast requires the view's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
    }

    public boolean shouldBlockLongClick() {
        return false;
    }

    public final void setLongClickListeners() {
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A subclass veto returns false, leaving the long press unconsumed.
                if (shouldBlockLongClick()) {
                    return false;
                }

                // The press is consumed, by returning true, only when the adapter has a listener
                // to take it.
                if (getAdapter().getLongClickListener() != null) {
                    getAdapter().getLongClickListener().onMessageLongClick(contentLayout, itemView, message);
                    return true;
                } else {
                    return false;
                }
            }
        };

        // 给聊天区域的view设置长按监听
        contentLayout.setOnLongClickListener(longClickListener);

        // With no registry, the avatars get no new long-click listener and keep whatever they held
        // before.
        if (MessageActionRegistry.getInstance() == null) {
            return;
        }
        // 创建了一个新的OnLongClickListener实例，并将其赋值给onLongClickListener变量
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            // 当长按监听器被触发时 onLongClick 方法会被调用
            @Override
            public boolean onLongClick(View view) {
                MessageActionRegistry.getInstance().onMessageLongClick(context, message);  // 用户长按头像时执行 MessageActionRegistry.getInstance().onMessageLongClick方法
                return true;
            }
        };
        // 分别为左右两边的头像设置 onLongClickListener
        leftAvatar.setOnLongClickListener(onLongClickListener);
        rightAvatar.setOnLongClickListener(onLongClickListener);
    }

    public final void hideNicknameView() {
        nicknameView.setVisibility(View.GONE);
    }

    /**
     * ****************************** 点击事件处理 ********************************
     */

    public final void bindClickListeners() {
        // The alert icon gets a click handler only when the adapter has a listener, and that same
        // listener object receives onMessageClick.
        if (getAdapter().getLongClickListener() != null) {
            alertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAdapter().getLongClickListener().onMessageClick(message); // 执行代理类中onMessageClick方法
                }
            });
        }

        // 会话聊天区域的view
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the onContentClick hook, which does nothing unless a subclass
                // overrides it.
                onContentClick();
            }
        });

        // 为左右两边的头像设置 onclicklistener
        if (MessageActionRegistry.getInstance() == null) {
            // Same rule as for long clicks: without a registry, the avatars keep their earlier
            // click listeners.
            return;
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageActionRegistry.getInstance().onMessageClick(context, message);
            }
        };
        leftAvatar.setOnClickListener(onClickListener);
        rightAvatar.setOnClickListener(onClickListener);
    }

    /**
     * 内容区域被点击
     */
    public void onContentClick() {
    }

    public final void updateQuickContainer() {
        if (isQuickShown()) {
            quickContainer.setVisibility(View.VISIBLE);
        } else {
            quickContainer.setVisibility(View.GONE);
        }
    }

    /**
     * ****************************** 时间 ********************************
     */

    public final void updateTime() {
        // The adapter decides per message whether the time row appears; when hidden it is GONE, so
        // it takes no space.
        if (getAdapter().shouldShowTime(message)) {
            timeView.setVisibility(View.VISIBLE);
            String time = t.a(message.getTime(), false);
            timeView.setText(time);
        } else {
            timeView.setVisibility(View.GONE);
        }
    }

    /**
     * ****************************** 已读未读 ********************************
     */
    public void updateReadStatus() {
        MsgStatusEnum msgStatusEnum = message.getStatus();  //获取消息的状态枚举，fail、sending、read等
        // Each case sets all three indicators, so state left over from a previously bound message
        // never shows through. Failed shows only the alert, and sending shows only the progress
        // bar.
        switch (msgStatusEnum) {
            case fail:  //发送失败
                progressBar.setVisibility(View.GONE);
                alertView.setVisibility(View.VISIBLE);
                readStatusView.setVisibility(View.GONE);
                break;
            case sending:   //正在发送状态
                progressBar.setVisibility(View.VISIBLE);
                alertView.setVisibility(View.GONE);
                readStatusView.setVisibility(View.GONE);
                break;
            // The read label shows only when the session's read receipt setting exists and its
            // switch value is exactly "1". Otherwise all three indicators are hidden, as in the
            // default case.
            case unread:    //未读
                // 获取会话中的配置数据
                if (ChatSessionHolder.getInstance().getReadReceiptSetting(message.getSessionId()) != null &&
                        "1".equals(ChatSessionHolder.getInstance().getReadReceiptSetting(message.getSessionId()).getSwitchValue())) {
                    progressBar.setVisibility(View.GONE);
                    alertView.setVisibility(View.GONE);
                    readStatusView.setVisibility(View.VISIBLE);
                    readStatusView.setText("未读");
                    readStatusView.setTextColor(context.getResources().getColor(R.color.ysf_blue_337EFF));
                } else {
                    progressBar.setVisibility(View.GONE);
                    alertView.setVisibility(View.GONE);
                    readStatusView.setVisibility(View.GONE);
                }
                break;
            // Same setting check as for unread; read uses a grey label, while unread uses a blue
            // one.
            case read:      //已读
                // 获取会话中的配置数据
                if (ChatSessionHolder.getInstance().getReadReceiptSetting(message.getSessionId()) != null &&
                        "1".equals(ChatSessionHolder.getInstance().getReadReceiptSetting(message.getSessionId()).getSwitchValue())) {
                    progressBar.setVisibility(View.GONE);
                    alertView.setVisibility(View.GONE);
                    readStatusView.setVisibility(View.VISIBLE);
                    readStatusView.setText("已读");
                    readStatusView.setTextColor(Color.rgb(177, 177, 177));
                } else {
                    progressBar.setVisibility(View.GONE);
                    alertView.setVisibility(View.GONE);
                    readStatusView.setVisibility(View.GONE);
                }
                break;
            // Any other status hides all three indicators.
            default:
                progressBar.setVisibility(View.GONE);
                alertView.setVisibility(View.GONE);
                readStatusView.setVisibility(View.GONE);
                break;
        }
    }
    /* ****************************** 撤回或删除 ******************************** */

    public final void updateTrash() {
        // The text comes from MsgTextUtils for this message; null or empty means no tip, and both
        // the icon and the tip view are hidden.
        String trashText = MsgTextUtils.getMessageText(message);
        trashIcon.setVisibility(TextUtils.isEmpty(trashText) ? View.GONE : View.VISIBLE);
        trashTipsView.setVisibility(TextUtils.isEmpty(trashText) ? View.GONE : View.VISIBLE);
        trashTipsView.setText(trashText);

        if (!TextUtils.isEmpty(trashText)) {
            readStatusView.setVisibility(View.GONE);
        }
    }

    /* ****************************** UI Customization ******************************** */

    /**
     * 为消息视图自定义某些属性
     */
    public final void applyUiCustomization() {
        UiCustomization uiCustomization = ChatConfig.getOptions().uiCustomization;
        // With no customization, nothing in this method changes any view.
        if (uiCustomization != null) {
            // 设置左右头像的形状
            leftAvatar.setShape(uiCustomization.avatarShape);
            rightAvatar.setShape(uiCustomization.avatarShape);

            // Both avatars are hidden when the active session's state equals 1, whatever the hide
            // flags below say.
            if (ChatViewManager.getInstance().isSessionActive() &&  ChatViewManager.getInstance().getSession().getState() == 1) {
                leftAvatar.setVisibility(View.GONE);
                rightAvatar.setVisibility(View.GONE);
            }

            if (uiCustomization.hideLeftAvatar) {
                leftAvatar.setVisibility(View.GONE);
            }
            if (uiCustomization.hideRightAvatar) {
                rightAvatar.setVisibility(View.GONE);
            }

            // A size of zero or less and a color of 0 are treated as unset, so a fully transparent
            // color can't be applied this way.
            if (uiCustomization.tipsTextSize > 0) {
                timeView.setTextSize(uiCustomization.tipsTextSize);
            }

            if (uiCustomization.tipsTextColor != 0) {
                timeView.setTextColor(uiCustomization.tipsTextColor);
            }
        }
    }

    public final void updateLayout() {
        LinearLayout container = findView(R.id.ysf_message_item_body);  // 消息内容容器
        // Incoming rows put the content first in the body and outgoing rows put it last. For
        // example, a body with three children gives index 0 for incoming and 2 for outgoing. The
        // content is moved only when it is not already at that index.
        int contentIndex =  isIncoming() ? 0 : container.getChildCount() - 1;
        if (container.getChildAt(contentIndex) != contentLayout) {   //是否为内容容器
            // The view must be removed before it is re-added, because a view can have only one
            // parent. For outgoing rows, the index computed before removal equals the child count
            // after it, so the content is appended at the end.
            container.removeView(contentLayout);
            container.addView(contentLayout, contentIndex);  // 添加进 消息内容容器
        }

        // layout parent
        if (isCentered()) {
            setGravity(container, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else if (isIncoming()) {
            setGravity(container, Gravity.LEFT);
            contentLayout.setBackgroundResource(getLeftBackgroundRes());

        } else {
            setGravity(container, Gravity.RIGHT);
            contentLayout.setBackgroundResource(getRightBackgroundRes());
            // Only outgoing, non-centered content is registered with ChatViewManager.
            ChatViewManager.getInstance().registerView(contentLayout);

        }
    }


}
