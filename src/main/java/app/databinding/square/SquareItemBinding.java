/*
 * Abstract data-binding holder for a footer row that shows gift and like state. It keeps the
 * action button, title text and root layout plus the bound SquareItemVo, and the implementation
 * supplies setItem.
 */
package app.databinding.square;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public abstract class SquareItemBinding extends ViewDataBinding {
    public final android.widget.ImageButton actionButton;
    public final android.widget.TextView titleText;
    public final ConstraintLayout rootLayout;
    /**
     * Assigned by the implementation's setItem and read when bindings execute.
     */
    public SquareItemVo mItem;

    public SquareItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton actionButton, android.widget.TextView titleText, TextView bioText, ConstraintLayout rootLayout, ImageButton giftButton, ImageButton menuButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(SquareItemVo item);
}
