/*
 * Coordinates the chat input area: the soft keyboard, the emoticon picker, a paged actions panel
 * and the text/audio toggle, all found by id inside one root layout. Three flags record which of
 * keyboard, emoticons or actions was last requested, and restorePanel replays them in that
 * priority order. The actions panel is inflated lazily on first show or on setActions, and its
 * listener must be set before actions are shown. A static, clamped bottom-panel height is cached
 * in memory and persisted through AppSettings.
 */
package app.message.actions;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.unicorn.ysfkit.uikit.session.module.input.MessageBottomContainer;

import sdk.service.app.core.ui.session.model.SessionInfo;
import sdk.service.app.core.base.config.AppSettings;
import sdk.service.app.core.base.log.LogUtil;
import sdk.service.app.core.base.manager.ChatViewManager;
import sdk.service.app.core.base.media.audio.record.AudioPermission;
import sdk.service.app.core.base.util.DensityUtils;
import sdk.service.app.core.base.util.FragmentUtils;
import sdk.service.app.core.base.util.PermissionRequest;
import framework.support.app.common.base.util.ToastUtil;
import sdk.service.app.core.base.api.message.action.MessageAction;

import java.util.ArrayList;
import java.util.List;

public class InputPanelController {

    /**
     * Shared by all instances; 0 means not yet read from AppSettings, so the first getCachedHeight
     * call loads it.
     */
    public static int cachedBottomHeight;

    public static final int maxBottomHeight = DensityUtils.dp2px(380);

    public static final int minBottomHeight = DensityUtils.dp2px(200);

    public boolean emoticonShown = false;
    public boolean keyboardShown = false;
    public boolean actionsShown = false;

    public LinearLayout container;
    public Fragment fragment;

    public MessageBottomContainer bottomContainer;
    public EmoticonPickerView emoticonPicker;
    public View textMessageLayout;
    public EditText messageInput;
    public LinearLayout editAndEmojiParent;
    public View audioButton;
    public View textButton;
    public TextView audioRecordView;

    public View actionsView;

    public SessionInfo session;
    public List<MessageAction> actions;
    public int backgroundColor;

    public static int getCachedHeight() {
        if (cachedBottomHeight == 0) {
            // Falls back to minBottomHeight when nothing is stored.
            cachedBottomHeight = AppSettings.getBottomHeight(minBottomHeight);
        }
        return cachedBottomHeight;
    }

    public static int getValidBottomHeight() {
        int h = getCachedHeight();
        // getCachedHeight returns the stored value unchecked, so it is clamped here into the range
        // from minBottomHeight to maxBottomHeight.
        h = Math.max(minBottomHeight, h);
        h = Math.min(maxBottomHeight, h);
        LogUtil.log("getValidBottomHeight:" + h);
        return h;
    }

    /**
     * Clamps the requested height, then compares it with the persisted value rather than the
     * cache. Only a difference writes both, and the return value tells whether anything changed.
     * For example, a request for 500dp in pixels becomes 380dp, and if 380dp is already stored
     * nothing is written and false is returned.
     */
    public static boolean updateBottomHeight(int h) {
        h = Math.min(h, maxBottomHeight);
        h = Math.max(h, minBottomHeight);
        int old = AppSettings.getBottomHeight(minBottomHeight);
        if (old != h) {
            cachedBottomHeight = h;
            AppSettings.setBottomHeight(h);
        }
        return (old != h);
    }

    public InputPanelController(Fragment fragment, LinearLayout mainRoot,
                         SessionInfo session, List<MessageAction> actions, int backgroundColor) {
        this.actions = new ArrayList<>();
        this.fragment = fragment;
        this.session = session;
        // When ChatViewManager reports actions always shown, the caller's list is kept by
        // reference, so setActions later clears and refills that same list. Otherwise a copy is
        // taken, and a null list leaves it empty.
        if (ChatViewManager.getInstance().isActionsAlwaysShown()) {
            this.actions = actions;
        } else {
            if (actions != null) {
                this.actions.addAll(actions);
            }
        }
        this.backgroundColor = backgroundColor;
        this.container = mainRoot;

        bottomContainer = (MessageBottomContainer) mainRoot.findViewById(R.id.nim_message_emoticon_container);
        emoticonPicker = (EmoticonPickerView) mainRoot.findViewById(R.id.emoticon_picker_view);
        textMessageLayout = mainRoot.findViewById(R.id.textMessageLayout);
        messageInput = (EditText) mainRoot.findViewById(R.id.editTextMessage);
        editAndEmojiParent = (LinearLayout) mainRoot.findViewById(R.id.ysf_fl_edit_and_emoji_parent);
        audioButton = mainRoot.findViewById(R.id.buttonAudioMessage);
        textButton = mainRoot.findViewById(R.id.buttonTextMessage);
        audioRecordView = (TextView) mainRoot.findViewById(R.id.audioRecord);
    }

    public final void inflateActions() {
        // Inflates with the container as parent, so the layout is attached directly; actionsLayout
        // is then looked up inside it.
        View.inflate(fragment.getContext(), R.layout.ysf_message_activity_actions_layout, container);
        actionsView = container.findViewById(R.id.actionsLayout);
        actionsView.setBackgroundColor(backgroundColor);
        ActionPageIndicator.bindActions(actionsView, actions);
    }

    public View getActionsView() {
        return actionsView;
    }


    /**
     * Must be non-null before showActions, and before setActionsVisible while actions are marked
     * shown, since both call it without a check.
     */
    public ActionsVisibilityListener callback;


    /**
     * Always hides the actions panel whatever show is; show only decides whether the keyboard
     * opens in its place. Does nothing until the panel has been inflated, and notifies the
     * listener only if actions were marked shown.
     */
    public final void setActionsVisible(boolean show) {
        if (actionsView == null) {
            return;
        }
        if (actionsShown) {
            callback.onActionsVisibilityChanged(false);
        }
        actionsShown = false;
        actionsView.setVisibility(View.GONE);
        if (show) {
            showKeyboard();
        }
    }

    public void hidePanels() {
        hideKeyboard();
        setEmoticonVisible(false);
        setActionsVisible(false);
    }

    /**
     * Like setActionsVisible, this always hides the picker and its bottom container; show only
     * opens the keyboard afterwards.
     */
    public final void setEmoticonVisible(boolean show) {
        if (emoticonPicker == null) {
            return;
        }
        emoticonShown = false;
        emoticonPicker.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        if (show) {
            showKeyboard();
        }

    }

    public final void hideKeyboard() {
        keyboardShown = false;
        FragmentUtils.hideSoftInput(messageInput);
    }

    /**
     * Refills the existing list in place, then inflates the panel on first use or rebuilds the
     * pager adapter over the new list.
     */
    public void setActions (List<MessageAction> actions) {
        this.actions.clear();
        this.actions.addAll(actions);
        if (actionsView == null) {
            inflateActions();
        } else {
            ActionPageIndicator.bindActions(actionsView, this.actions);
        }
    }

    /**
     * Emoticons take priority over actions, and actions over the keyboard. In the keyboard case
     * both calls hide their panels and each one opens the keyboard.
     */
    public void restorePanel() {
        if (emoticonShown) {
            showEmoticonPanel();
        } else if (actionsShown) {
            showActions();
        } else if (keyboardShown) {
            setEmoticonVisible(true);
            setActionsVisible(true);
        } else {
            setEmoticonVisible(false);
            setActionsVisible(false);
        }
    }

    public interface ActionsVisibilityListener {
        void onActionsVisibilityChanged(boolean show);
    }

    public void setCallback(ActionsVisibilityListener callback) {
        this.callback = callback;
    }


    /**
     * The listener hears of the change before the panel is inflated or made visible; emoticons and
     * keyboard are dismissed before the panel appears.
     */
    public final void showActions() {
        actionsShown = true;
        callback.onActionsVisibilityChanged(true);
        if (actionsView == null) {
            inflateActions();
        }
        setEmoticonVisible(false);
        hideKeyboard();
        actionsView.setVisibility(View.VISIBLE);
    }

    /**
     * Switches between the record view and the text field with its emoji parent, and swaps which
     * of the two mode buttons is shown.
     */
    public final void setAudioMode(boolean show) {
        audioRecordView.setVisibility(show ? View.VISIBLE : View.GONE);
        editAndEmojiParent.setVisibility(show ? View.GONE : View.VISIBLE);
        textButton.setVisibility(show ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void startAudioRecord() {
        // The keyboard is closed before the permission prompt; panels and audio mode change only
        // once the permission is granted.
        hideKeyboard();
        PermissionRequest request = PermissionRequest.of(fragment);
        request.setPermissions(AudioPermission.AUDIO_PERMISSIONS);
        request.setListener(new PermissionRequest.Listener() {
            @Override
            public void onPermissionGranted() {
                // Runs inside the listener, so the static helpers are given the enclosing
                // controller explicitly.
                applyEmoticonVisible(InputPanelController.this, false);
                applyActionsVisible(InputPanelController.this, false);
                applyAudioMode(InputPanelController.this, true);
            }

            @Override
            public void onPermissionDenied() {
                ToastUtil.showToast(R.string.ysf_no_permission_send_audio);
            }
        });
        request.request();
    }

    /**
     * With change false the panels are closed and the keyboard is left as it is. With change true
     * each hiding call also opens the keyboard, and it is opened once more at the end.
     */
    public void showTextInput(boolean change) {
        setAudioMode(false);
        setEmoticonVisible(change);
        setActionsVisible(change);
        textMessageLayout.setVisibility(View.VISIBLE);
        if (change) {
            showKeyboard();
        }
    }

    public final void showEmoticonPanel() {
        // Sets the flag first so restorePanel can bring the picker back; the input is given focus
        // while the keyboard stays hidden.
        emoticonShown = true;
        setAudioMode(false);
        hideKeyboard();
        setActionsVisible(false);
        messageInput.requestFocus();
        emoticonPicker.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
        // The picker receives the session on every show.
        emoticonPicker.setSession(session);
    }

    public final void showKeyboard() {
        keyboardShown = true;
        FragmentUtils.showSoftInput(messageInput);
    }

    /**
     * A panel that was never inflated counts as hidden; hiding a visible one through
     * setActionsVisible(true) also brings up the keyboard.
     */
    public void toggleActions() {
        if (actionsView == null || actionsView.getVisibility() == View.GONE) {
            showActions();
        } else {
            setActionsVisible(true);
        }
    }

    /**
     * The same toggle as toggleActions, applied to the emoticon picker; closing the picker opens
     * the keyboard.
     */
    public void toggleEmoticonPanel() {
        if (emoticonPicker == null || emoticonPicker.getVisibility() == View.GONE) {
            showEmoticonPanel();
        } else {
            setEmoticonVisible(true);
        }
    }

    /**
     * Forwarders used by the permission listener; each calls the matching instance method on the
     * given controller.
     */
    private static void applyAudioMode(InputPanelController controller, boolean show) {
        controller.setAudioMode(show);
    }

    private static void applyActionsVisible(InputPanelController controller, boolean show) {
        controller.setActionsVisible(show);
    }

    private static void applyEmoticonVisible(InputPanelController controller, boolean show) {
        controller.setEmoticonVisible(show);
    }
}
