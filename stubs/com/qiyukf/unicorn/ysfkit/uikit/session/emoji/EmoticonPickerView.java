package com.qiyukf.unicorn.ysfkit.uikit.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import sdk.service.app.core.ui.session.model.SessionInfo;

/** Stand-in for the customer-service kit's emoticon picker (no emoticon set here): knows the chat it writes to. */
public class EmoticonPickerView extends LinearLayout {
    private SessionInfo session;

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSession(SessionInfo session) {
        this.session = session;
    }
}
