/*
 * Holds the image, button and expandable text views plus the SquareItemVo variable for the header
 * binding, which fills these fields in its constructor and writes mVo in its setter.
 */
package app.databinding.square;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public abstract class SquareItemImageBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageButton button;
    @NonNull
    public final com.meldezo.chacha.view.ExpandableTextView text;
    // variables
    public SquareItemVo mVo;

    public SquareItemImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline squareContentEndGuideline
        , androidx.constraintlayout.widget.Guideline squareContentStartGuideline
        , android.widget.ImageView image
        , android.widget.ImageButton button
        , com.meldezo.chacha.view.ExpandableTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.button = button;
        this.text = text;
    }

    /**
     * Returns the item last passed to the subclass setter, or null before one is set or after null
     * is set.
     */
    @Nullable
    public SquareItemVo getVo() {
        return mVo;
    }
}
