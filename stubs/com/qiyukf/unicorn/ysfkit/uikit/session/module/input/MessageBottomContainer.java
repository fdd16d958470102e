package com.qiyukf.unicorn.ysfkit.uikit.session.module.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the customer-service kit's container under the input bar. */
public class MessageBottomContainer extends FrameLayout {
    public MessageBottomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
