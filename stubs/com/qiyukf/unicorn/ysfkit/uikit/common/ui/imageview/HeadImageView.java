package com.qiyukf.unicorn.ysfkit.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the customer-service kit's avatar view. No user directory is reachable here, so the
 * avatar is a colour chosen from the account, in the shape asked for (0 circle, 1 rounded square).
 */
public class HeadImageView extends ImageView {
    private int shape;
    private String account;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAvatar(String account, String messageUuid) {
        this.account = account;
        updateDrawable();
    }

    public void setShape(int shape) {
        this.shape = shape;
        updateDrawable();
    }

    private void updateDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape == 0 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(shape == 0 ? 0 : 8);
        int hash = account == null ? 0 : account.hashCode();
        drawable.setColor(Color.HSVToColor(new float[]{Math.abs(hash % 360), 0.45f, 0.85f}));
        setImageDrawable(drawable);
    }
}
