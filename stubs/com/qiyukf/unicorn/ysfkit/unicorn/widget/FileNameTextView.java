package com.qiyukf.unicorn.ysfkit.unicorn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the customer-service kit's file-name label: long names are cut in the middle, keeping the extension. */
public class FileNameTextView extends TextView {
    public FileNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }
}
