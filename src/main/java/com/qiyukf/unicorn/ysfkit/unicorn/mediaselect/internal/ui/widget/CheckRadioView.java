/*
 * Shows a radio-style icon that is drawn either "on" or "off" and tinted with a checked or a
 * disabled color. Both colors are read from theme resources when the view is built, and the view
 * then starts unchecked. setChecked swaps the image and retints it, while setColor only retints
 * the current drawable.
 */
package com.qiyukf.unicorn.ysfkit.unicorn.mediaselect.internal.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.qiyukf.unicorn.ysfkit.R;

public class CheckRadioView extends ImageView {

    /**
     * Holds the drawable that was last tinted; each setChecked call replaces it, so a tint from
     * setColor lasts only until the next setChecked.
     */
    public Drawable iconDrawable;
    public int checkedColor;
    public int disabledColor;


    public CheckRadioView(Context context) {
        super(context);
        initColors();
    }

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    /**
     * Both colors must be resolved before setChecked(false), because that call reads
     * disabledColor; if the order were swapped, the initial tint would be 0.
     */
    public final void initColors() {
        checkedColor = ResourcesCompat.getColor(getResources(), R.color.ysf_blue_337EFF, getContext().getTheme());
        disabledColor = ResourcesCompat.getColor(getResources(), R.color.ysf_check_original_radio_disable, getContext().getTheme());
        setChecked(false);
    }

    public void setChecked(boolean isChecked) {
        if (isChecked) {
            setImageResource(R.drawable.ysf_ic_preview_radio_on);
            iconDrawable = getDrawable();
            // SRC_IN keeps the icon's alpha shape and fills it with one solid color.
            iconDrawable.setColorFilter(checkedColor, PorterDuff.Mode.SRC_IN);
        } else {
            setImageResource(R.drawable.ysf_ic_preview_radio_off);
            iconDrawable = getDrawable();
            iconDrawable.setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setColor(int color) {
        // Covers the case where setColor runs before any setChecked has stored a drawable.
        if (iconDrawable == null) {
            iconDrawable = getDrawable();
        }
        iconDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

}
