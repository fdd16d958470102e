/*
 * Holds the RecyclerView, the expandable text and the SquareItemVo variable for the list binding,
 * which stores the item in mVo and reads it back through getVo.
 */
package app.databinding.square;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public abstract class SquareItemListBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.meldezo.chacha.view.ExpandableTextView text;
    // variables
    public SquareItemVo mVo;

    /**
     * The local field count goes to ViewDataBinding; only the list and the text become fields.
     */
    public SquareItemListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline squareContentEndGuideline
        , androidx.constraintlayout.widget.Guideline squareContentStartGuideline
        , androidx.recyclerview.widget.RecyclerView list
        , com.meldezo.chacha.view.ExpandableTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.text = text;
    }

    /**
     * Returns the item last set on the subclass, or null before that.
     */
    @Nullable
    public SquareItemVo getVo() {
        return mVo;
    }
}
