/*
 * Binds one voice-message row in a chat list. It shows the row either as a playable audio bubble
 * or, when the attachment carries auto-transformed text, as a linkified text bubble. bindContent
 * picks the mode. The audio path styles the bubble from UiCustomization with built-in fallbacks,
 * sizes it from the duration, sets the alert, progress and red-dot views, and registers
 * playListener with the AudioPlayer; onDetach and onRecycle remove that listener again. Taps start
 * delayed playback, and updateReadStatus drives the read-receipt label and a one-time failure
 * toast.
 */
package ui.audio;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.s.t;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ysfkit.R;

import ysf.kit.core.sdk.ui.common.media.audio.control.AudioListener;
import ysf.kit.core.sdk.ui.common.media.audio.AudioSession;
import ui.media.AudioPlayEvent;
import ysf.kit.core.sdk.ui.session.audio.AudioPlayer;
import ui.text.TextFormatter;
import ui.link.LinkTouchListener;
import ui.link.LinkifyHelper;
import sdk.service.app.core.unicorn.ChatConfig;
import unicorn.api.UiCustomization;
import sdk.service.app.core.base.config.AppSettings;
import ysf.kit.core.sdk.logic.session.ChatSessionHolder;
import sdk.service.app.core.base.manager.ChatViewManager;
import sdk.service.app.core.base.util.DensityUtils;
import framework.support.app.common.base.util.ToastUtil;

public class AudioMessageViewHolder extends BaseMessageViewHolder {

    public TextView durationView;

    public View containerView;

    public View unreadIndicator;

    public ImageView playingAnim;

    /**
     * Obtained in findContentViews; onContentClick still returns early if it is null.
     */
    public AudioPlayer audioPlayer;

    public TextView textBody;

    /**
     * Set when updateReadStatus sees the sending state and cleared once the failure toast has been
     * shown, so that toast appears at most once per send seen by this holder.
     */
    public boolean wasSending;

    /**
     * Upper bound for the audio bubble: 60% of the screen width.
     */
    public static int maxBubbleWidth() {
        return (int) (DensityUtils.getScreenWidth() * 0.6);
    }

    /**
     * Lower bound for the audio bubble: 18.75% of the screen width.
     */
    public static int minBubbleWidth() {
        return (int) (DensityUtils.getScreenWidth() * 0.1875);
    }

    /**
     * Widths follow an arctangent curve from min toward max for durations up to divide, and snap
     * to max above it. With a 1080-pixel screen (min 202, max 648), duration 10 gives atan(1)·2/π
     * = 0.5, so 202 + 446·0.5 = 425; duration 120 gives about 624; 121 gives 648; 0 or less gives
     * 202.
     */
    public final int calcBubbleWidth(long duration, int divide) {
        int panWidth = maxBubbleWidth();
        int min = minBubbleWidth();
        int max = panWidth;
        int result;
        if (duration <= 0) {
            result = min;
        }
        else if (duration > 0 && duration <= divide) {
            result = (int) (min + (max - min) * (2 / Math.PI) * Math.atan(duration / 10.0));
        }
        else {
            result = max;
        }
        if (result < min) {
            result = min;
        }

        else if (result > max) {
            result = max;
        }

        return result;
    }

    /**
     * Both return 0 because this holder sets its own backgrounds on containerView and textBody
     * through getLeftBgRes and getRightBgRes.
     */
    @Override
    public int getLeftBackgroundRes() {
        return 0;
    }

    @Override
    public int getRightBackgroundRes() {
        return 0;
    }

    /**
     * The value is passed through t.b first. A non-negative result shows as the number followed by
     * a double-quote mark, e.g. 7 becomes 7"; a negative one clears the text.
     */
    public final void setDurationText(long duration) {
        duration = t.b(duration);
        if (duration >= 0) {
            durationView.setText(duration + "\"");
        }
        else {
            durationView.setText("");
        }
    }

    /**
     * Text-mode styling: left background and color for incoming, right ones plus ChatViewManager's
     * style for outgoing, then the optional custom size.
     */
    public final void applyTextStyle() {
        if (isIncoming()) {
            textBody.setBackgroundResource(getLeftBgRes());
            textBody.setTextColor(getLeftTextColor());
        }
        else {
            textBody.setBackgroundResource(getRightBgRes());
            textBody.setTextColor(getRightTextColor());
            ChatViewManager.getInstance().applyStyle(textBody);
        }
        applyTextSize();
    }

    /**
     * The layout is mirrored per side: incoming puts the animation at the left and the duration at
     * the right, and outgoing does the reverse. Outgoing also hides the red dot, which
     * updateAttachStatus only ever shows for incoming messages.
     */
    public final void applyBubbleStyle() {
        if (isIncoming()) {
            setGravity(playingAnim, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            setGravity(durationView, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            containerView.setBackgroundResource(getLeftBgRes());
            playingAnim.setBackgroundResource(getLeftAnimRes());
            durationView.setTextColor(getLeftTextColor());

        } else {
            setGravity(playingAnim, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            setGravity(durationView, Gravity.LEFT | Gravity.CENTER_VERTICAL);

            unreadIndicator.setVisibility(View.GONE);

            containerView.setBackgroundResource(getRightBgRes());
            ChatViewManager.getInstance().applyStyle(containerView);
            playingAnim.setBackgroundResource(getRightAnimRes());
            durationView.setTextColor(getRightTextColor());
        }
    }

    /**
     * Each resource getter returns the UiCustomization id when one is set and positive, and
     * otherwise the built-in drawable.
     */
    public final int getLeftAnimRes() {
        UiCustomization ui = ChatConfig.getOptions().uiCustomization;
        int layoutResId = R.drawable.ysf_audio_animation_list_left;
        if (ui != null) {
            if (ui.audioMsgAnimationLeft > 0) {
                layoutResId = ui.audioMsgAnimationLeft;
            }
        }

        return layoutResId;
    }

    public final int getLeftBgRes() {
        UiCustomization ui = ChatConfig.getOptions().uiCustomization;
        int layoutResId = R.drawable.ysf_msg_back_left_selector;
        if (ui != null) {
            if (ui.msgItemBackgroundLeft > 0) {
                layoutResId = ui.msgItemBackgroundLeft;
            }
        }

        return layoutResId;
    }

    /**
     * Custom colors count as set when non-zero rather than positive, because opaque ARGB ints such
     * as 0xFF000000 are negative; a value of exactly 0 falls back to the default.
     */
    public final int getLeftTextColor() {
        UiCustomization ui = ChatConfig.getOptions().uiCustomization;
        int color = Color.BLACK;
        if (ui != null) {
            if (ui.textMsgColorLeft != 0) {
                color = ui.textMsgColorLeft;
            }
        }

        return color;
    }

    public final int getRightAnimRes() {
        UiCustomization ui = ChatConfig.getOptions().uiCustomization;
        int layoutResId = R.drawable.ysf_audio_animation_list_right;
        if (ui != null) {
            if (ui.audioMsgAnimationRight > 0) {
                layoutResId = ui.audioMsgAnimationRight;
            }
        }

        return layoutResId;
    }

    public final int getRightBgRes() {
        UiCustomization ui = ChatConfig.getOptions().uiCustomization;
        int layoutResId = R.drawable.ysf_msg_blue_back_rigth_selector;
        if (ui != null) {
            if (ui.msgItemBackgroundRight > 0) {
                layoutResId = ui.msgItemBackgroundRight;
            }
        }

        return layoutResId;
    }

    public final int getRightTextColor() {
        UiCustomization ui = ChatConfig.getOptions().uiCustomization;
        int color = Color.WHITE;
        if (ui != null) {
            if (ui.textMsgColorRight != 0) {
                color = ui.textMsgColorRight;
            }
        }
        return color;
    }

    /**
     * Does nothing unless the background is an AnimationDrawable, which depends on the animation
     * resource set in applyBubbleStyle.
     */
    public final void startAnimation() {
        if (playingAnim.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) playingAnim.getBackground()).start();
        }
    }

    public final void stopAnimation() {
        if (playingAnim.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) playingAnim.getBackground();
            animation.stop();

            // Selects the last frame, so the stopped icon always rests on the same frame instead
            // of wherever playback stopped it.
            animation.selectDrawable(animation.getNumberOfFrames() - 1);
        }
    }

    /**
     * Every branch sets progressBar, alertView and readStatusView, so nothing is left over from
     * the message this row showed before. A read or unread label appears only when the session's
     * read-receipt setting exists and its switch value is "1".
     */
    @Override
    public void updateReadStatus() {
        switch (message.getStatus()){
            case unread:
                if (ChatSessionHolder.getInstance().getReadReceiptSetting(message.getSessionId()) != null
                        && "1".equals(ChatSessionHolder.getInstance().getReadReceiptSetting(message.getSessionId()).getSwitchValue())) {
                    progressBar.setVisibility(View.GONE);
                    alertView.setVisibility(View.GONE);

                    readStatusView.setVisibility(View.VISIBLE);
                    readStatusView.setText("未读");
                    // Unread label is blue (0x3388FF).
                    readStatusView.setTextColor(Color.rgb(0x33, 0x88, 0xFF));
                } else {
                    progressBar.setVisibility(View.GONE);
                    alertView.setVisibility(View.GONE);
                    readStatusView.setVisibility(View.GONE);
                }
                break;
            case fail:
                progressBar.setVisibility(View.GONE);
                alertView.setVisibility(View.VISIBLE);
                readStatusView.setVisibility(View.GONE);
                // Toasts only for an auto-transformed message that this holder saw in the sending
                // state. Clearing wasSending stops later rebinds of the same failed message from
                // toasting again.
                if (((AudioAttachment) message.getAttachment()).getAutoTransform() && wasSending) {
                    ToastUtil.showToast(R.string.ysf_audio_translate_to_text_failed);
                    wasSending = false;
                }
                break;
            case read:
                if (ChatSessionHolder.getInstance().getReadReceiptSetting(message.getSessionId()) != null
                        && "1".equals(ChatSessionHolder.getInstance().getReadReceiptSetting(message.getSessionId()).getSwitchValue())) {

                    progressBar.setVisibility(View.GONE);
                    alertView.setVisibility(View.GONE);

                    readStatusView.setVisibility(View.VISIBLE);
                    readStatusView.setText("已读");
                    // Read label is grey (0xB1B1B1).
                    readStatusView.setTextColor(Color.rgb(0xB1, 0xB1, 0xB1));
                } else {
                    progressBar.setVisibility(View.GONE);
                    alertView.setVisibility(View.GONE);
                    readStatusView.setVisibility(View.GONE);
                }
                break;
            case sending:
                progressBar.setVisibility(View.VISIBLE);
                alertView.setVisibility(View.GONE);
                readStatusView.setVisibility(View.GONE);
                // Remembered so that a later fail state can tell that this holder watched the
                // send.
                wasSending = true;
                break;
            default:
                progressBar.setVisibility(View.GONE);
                alertView.setVisibility(View.GONE);
                readStatusView.setVisibility(View.GONE);
                break;
        }
    }

    public final void setBubbleWidth(long duration) {
        long s = t.b(duration);
        // A divide of 120 marks where the curve ends and the width snaps to the maximum.
        int width = calcBubbleWidth(s, 120);
        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        params.width = width;
        containerView.setLayoutParams(params);
    }

    /**
     * The alert is only changed while the attachment has no local path; if it has one, the alert
     * keeps whatever updateReadStatus or an earlier bind set.
     */
    public final void updateAttachStatus() {
        FileAttachment attachment = (AudioAttachment) message.getAttachment();
        MsgStatusEnum msgStatus = message.getStatus();
        AttachStatusEnum attachStatus = message.getAttachStatus();

        // alert
        if (TextUtils.isEmpty(attachment.getPath())) {
            // 没有下载,但是没失败
            if (attachStatus == AttachStatusEnum.fail || msgStatus == MsgStatusEnum.fail) {
                alertView.setVisibility(View.VISIBLE);
            } else {
                alertView.setVisibility(View.GONE);
            }
        }

        // progress
        if (msgStatus == MsgStatusEnum.sending
                || attachStatus == AttachStatusEnum.transferring) {
            // Progress is shown while the message is sending or its attachment is transferring.
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // 显示红点
        if (isIncoming() && attachStatus == AttachStatusEnum.transferred
                && msgStatus != MsgStatusEnum.read) {
            // The red dot needs an incoming message whose audio has transferred and whose status
            // is not read. For example, a downloaded, unread incoming clip shows it, and an
            // outgoing clip never does.
            unreadIndicator.setVisibility(View.VISIBLE);
        } else {
            unreadIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * In audio mode the dot is only shown for now: bindContent then runs applyBubbleStyle and
     * updateAttachStatus, and the latter sets its final visibility.
     */
    public final void setTextMode(boolean textMode) {
        textBody.setVisibility(textMode ? View.VISIBLE : View.GONE);
        containerView.setVisibility(textMode ? View.GONE : View.VISIBLE);
        unreadIndicator.setVisibility(textMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs the attachment's text through TextFormatter and then adds link spans with
     * LinkifyHelper. bindContent calls it only after checking that getText() is non-null.
     */
    public final CharSequence buildTranslatedText() {
        SpannableString content = TextFormatter.toSpannable(context,
                ((AudioAttachment) message.getAttachment()).getText());
        return LinkifyHelper.linkify(context, content);
    }

    /**
     * Only a positive custom size overrides the size from the layout.
     */
    public final void applyTextSize() {
        UiCustomization ui = ChatConfig.getOptions().uiCustomization;
        if (ui != null) {
            if (ui.textMsgSize > 0) {
                textBody.setTextSize(ui.textMsgSize);
            }
        }
    }

    /**
     * A non-zero custom link color for the row's side wins. Otherwise the label's text color is
     * used unless its RGB part is zero: Color.BLACK (0xFF000000) masks to 0 and falls back to the
     * blue link resource, while white is kept. bindContent calls this after applyTextStyle, so the
     * label already has its side's text color.
     */
    public final int getLinkColor(TextView label) {
        UiCustomization ui = ChatConfig.getOptions().uiCustomization;
        if (ui != null) {
            if (isIncoming() && ui.hyperLinkColorLeft != 0) {
                return ui.hyperLinkColorLeft;
            }
            else if (!isIncoming() && ui.hyperLinkColorRight != 0) {
                return ui.hyperLinkColorRight;
            }
        }
        int linkColor = label.getCurrentTextColor();
        if ((linkColor & 0x00FFFFFF) == 0) {
            linkColor = label.getContext().getResources().getColor(R.color.ysf_text_link_color_blue);
        }
        return linkColor;
    }

    /**
     * Each callback first checks isPlayingThisMessage, so playback of other messages leaves this
     * row unchanged. On end, the duration text is reset from the session's duration.
     */
    public AudioListener playListener = new AudioListener() {
        @Override
        public void onAudioStart(AudioSession session) {
            if (isPlayingThisMessage(session)) {
                startAnimation();
            }
        }

        @Override
        public void onAudioProgress(AudioSession session, long position) {
        }

        @Override
        public void onAudioEnd(AudioSession session) {
            if (isPlayingThisMessage(session)) {
                setDurationText(session.getDuration());
                stopAnimation();
            }
        }
    };

    /**
     * Compares with isTheSame, like isSameMessage, so a reloaded copy of the bound message counts.
     */
    public final boolean isPlayingThisMessage(AudioSession sessionInfo) {
        // A session that is not an AudioPlayEvent, or that carries no message, never matches.
        return (sessionInfo instanceof AudioPlayEvent)
                && ((AudioPlayEvent) sessionInfo).getMessage() != null
                && ((AudioPlayEvent) sessionInfo).getMessage().isTheSame(message);
    }

    public final boolean isSameMessage(AudioPlayer audioPlayer, IMMessage message) {
        // A null playing message means nothing is playing, which gives false.
        return audioPlayer.getPlayingMessage() != null && audioPlayer.getPlayingMessage().isTheSame(message);
    }

    /**
     * A row whose message is not playing is reset to its static duration and the last animation
     * frame. A row rebound while its message plays starts the animation again. The listener is
     * added on every bind and removed in onDetach and onRecycle.
     */
    public final void bindAudioPlayer() {
        AudioAttachment attach = (AudioAttachment) message.getAttachment();
        long duration = attach.getDuration();
        setBubbleWidth(duration);

        if (!isSameMessage(audioPlayer, message)) {
            setDurationText(duration);
            stopAnimation();
        } else {
            startAnimation();
        }

        // listen
        audioPlayer.addListener(playListener);
    }

    /**
     * **************************** 生命周期 ***************************
     */

    @Override
    public int getLayoutId() {
        return R.layout.ysf_message_item_audio;
    }

    @Override
    public void findContentViews() {
        durationView = (TextView) findView(R.id.message_item_audio_duration);
        containerView = findView(R.id.message_item_audio_container);
        unreadIndicator = findView(R.id.message_item_audio_unread_indicator);
        playingAnim = (ImageView) findView(R.id.message_item_audio_playing_animation);
        textBody = (TextView) findView(R.id.nim_message_item_text_body);
        audioPlayer = AudioPlayer.getInstance(context);
    }

    @Override
    public void bindContent() {
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        // Text mode needs both the auto-transform flag and non-null text; an auto-transformed
        // message that still has no text is shown as audio. In audio mode, updateAttachStatus runs
        // after setTextMode and applyBubbleStyle, so its red-dot decision is the one that sticks.
        if (attachment.getAutoTransform() && attachment.getText() != null) {
            setTextMode(true);
            applyTextStyle();
            textBody.setText(buildTranslatedText());
            textBody.setLinkTextColor(getLinkColor(textBody));
            textBody.setOnTouchListener(LinkTouchListener.getInstance());
        } else {
            setTextMode(false);
            applyBubbleStyle();
            updateAttachStatus();
            bindAudioPlayer();
        }
    }

    @Override
    public void onDetach() {
        // Removing the listener stops a detached holder from animating for later playback; the
        // animation is then left on its last frame.
        audioPlayer.removeListener(playListener);
        stopAnimation();
        super.onDetach();
    }

    @Override
    public void onRecycle() {
        // Same cleanup as onDetach, because a recycled holder will be bound to a different
        // message.
        audioPlayer.removeListener(playListener);
        stopAnimation();
        super.onRecycle();
    }

    @Override
    public void onContentClick() {
        // A hidden container means the row is in text mode, so there is nothing to play.
        if (containerView.getVisibility() != View.VISIBLE || audioPlayer == null) {
            return;
        }

        // if message is incoming message, response for first check audio permission
        if (isIncoming() && message.getAttachStatus() != AttachStatusEnum.transferred) {
            // An incoming clip must have finished transferring before it can play; until then a
            // tap only shows a toast.
            ToastUtil.showToast(R.string.ysf_no_permission_audio_error);
            return;
        }

        if (message.getStatus() != MsgStatusEnum.read) {
            // Hides the red dot at once; this method does not change the message status.
            unreadIndicator.setVisibility(View.GONE);
        }

        // play audio
        int streamType = AppSettings.isEarphoneMode() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
        audioPlayer.startPlayDelayed(500L, message, streamType);
        audioPlayer.setPlayNext(true, adapter, message);
    }
}
