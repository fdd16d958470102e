/*
 * Abstract data-binding holder for a post layout with a RecyclerView. It keeps that view, the
 * title text and the expandable content text plus the bound SquareItemVo, which getItem returns.
 */
package app.databinding.square;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public abstract class SquareListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final com.meldezo.chacha.view.ExpandableTextView contentText;
    /**
     * Stays null until an implementation assigns it.
     */
    public SquareItemVo mItem;

    public SquareListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline startGuideLine, androidx.constraintlayout.widget.Guideline endGuideline, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView titleText, com.meldezo.chacha.view.ExpandableTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    public SquareItemVo getItem() {
        return mItem;
    }
}
