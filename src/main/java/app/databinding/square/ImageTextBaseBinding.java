/*
 * Holds the image view and the text variable for the image-with-text binding, whose subclass
 * supplies all of the binding logic.
 */
package app.databinding.square;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView image;
    // variables
    public String mText;

    /**
     * The local field count goes straight to ViewDataBinding, and the image view is kept as a
     * final public field.
     */
    public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
