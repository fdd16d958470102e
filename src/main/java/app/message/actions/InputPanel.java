/*
 * Wires the customer-service input bar to one InputPanelController built over the bottom layout,
 * and passes the fragment's back press and lifecycle calls on to it. The constructor needs the
 * bottom layout and the text, voice and text-switch views in root. reload swaps only the session,
 * so the controller and its views stay the same.
 */
package app.message.actions;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qiyukf.unicorn.ysfkit.R;

import sdk.service.app.core.ui.session.model.SessionInfo;
import ysf.kit.core.sdk.ui.session.Customization;
import ysf.kit.core.sdk.ui.session.module.SessionController;

/**
 * Input bar of the customer-service chat: the text field and the voice/text switch, with the
 * bottom area (keyboard, emoticons, actions, voice button) run by InputPanelController.
 */
public class InputPanel {

    public SessionController sessionController;
    public InputPanelController controller;
    public EditText messageInput;

    public InputPanel(SessionController sessionController, View root, Customization customization) {
        this.sessionController = sessionController;
        LinearLayout bottomLayout = (LinearLayout) root.findViewById(R.id.messageActivityBottomLayout);
        // Built once per panel for the account known at construction; later sessions reach it only
        // through reload.
        controller = new InputPanelController(sessionController.fragment, bottomLayout,
                new SessionInfo(sessionController.account), null, 0xFFFFFFFF);
        messageInput = (EditText) root.findViewById(R.id.editTextMessage);
        // The voice button puts the controller into recording mode; the text button goes back to
        // keyboard input with showTextInput(true).
        root.findViewById(R.id.buttonAudioMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.startAudioRecord();
            }
        });
        root.findViewById(R.id.buttonTextMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.showTextInput(true);
            }
        });
    }

    /**
     * Null or empty text leaves the field as it is.
     */
    public void setInitialText(String text) {
        if (!TextUtils.isEmpty(text)) {
            messageInput.setText(text);
            // Moves the cursor to the end of the preset text so that typing continues after it.
            messageInput.setSelection(text.length());
        }
    }

    public void reload(SessionController sessionController) {
        this.sessionController = sessionController;
        // Only the session changes: the text already typed and any open panel are kept.
        controller.session = new SessionInfo(sessionController.account);
    }

    public void applyCustomization(int style) {
    }

    /**
     * An open emoticon or actions panel takes the back press and closes.
     */
    public boolean consumeBackPress() {
        // Only the emoticon and actions panels count; with just the keyboard up, the back press
        // goes on to the caller.
        if (controller.emoticonShown || controller.actionsShown) {
            collapse();
            return true;
        }
        return false;
    }

    public void collapse() {
        controller.hidePanels();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged() {
        controller.restorePanel();
    }

    public void onPause() {
        // Hides the soft keyboard as the screen pauses.
        controller.hideKeyboard();
    }

    public void onResume() {
    }
}
