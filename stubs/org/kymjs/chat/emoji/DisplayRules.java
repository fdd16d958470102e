package org.kymjs.chat.emoji;

import android.text.Editable;
import android.widget.EditText;

/** Stand-in for the kymjs chat keyboard's emoji rules: backspace deletes the character before the cursor. */
public final class DisplayRules {
    private DisplayRules() {
    }

    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        if (end > 0) {
            int start = Character.isLowSurrogate(text.charAt(end - 1)) && end > 1 ? end - 2 : end - 1;
            text.delete(start, end);
        }
    }
}
