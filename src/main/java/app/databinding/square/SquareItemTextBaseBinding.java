/*
 * Holds the expandable text view and the SquareItemVo variable for the text-only binding, which
 * writes mVo in its setter.
 */
package app.databinding.square;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public abstract class SquareItemTextBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.meldezo.chacha.view.ExpandableTextView text;
    // variables
    public SquareItemVo mVo;

    public SquareItemTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline squareContentEndGuideline
        , androidx.constraintlayout.widget.Guideline squareContentStartGuideline
        , com.meldezo.chacha.view.ExpandableTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    /**
     * Returns the item last set through the subclass, or null before then.
     */
    @Nullable
    public SquareItemVo getVo() {
        return mVo;
    }
}
