/*
 * Abstract data-binding holder for a text-only post layout. It keeps the expandable content text
 * and title text plus the bound SquareItemVo returned by getItem.
 */
package app.databinding.square;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public abstract class SquareTextBinding extends ViewDataBinding {
    public final com.meldezo.chacha.view.ExpandableTextView contentText;
    public final android.widget.TextView titleText;
    /**
     * Stays null until an implementation assigns it.
     */
    public SquareItemVo mItem;

    public SquareTextBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline startGuideLine, androidx.constraintlayout.widget.Guideline endGuideline, com.meldezo.chacha.view.ExpandableTextView contentText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public SquareItemVo getItem() {
        return mItem;
    }
}
