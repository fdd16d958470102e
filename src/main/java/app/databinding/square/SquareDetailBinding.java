/*
 * Abstract data-binding holder for a detail layout. It keeps the avatar image, follow image
 * button, name text and expandable bio text plus the bound SquareItemVo, which getItem returns as
 * last stored.
 */
package app.databinding.square;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public abstract class SquareDetailBinding extends ViewDataBinding {
    public final android.widget.ImageView avatarView;
    public final android.widget.ImageButton followButton;
    public final android.widget.TextView nameText;
    public final com.meldezo.chacha.view.ExpandableTextView bioText;
    /**
     * Stays null until an implementation assigns it.
     */
    public SquareItemVo mItem;

    public SquareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline startGuideLine, androidx.constraintlayout.widget.Guideline endGuideline, android.widget.ImageView avatarView, android.widget.ImageButton followButton, android.widget.TextView nameText, com.meldezo.chacha.view.ExpandableTextView bioText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.followButton = followButton;
        this.nameText = nameText;
        this.bioText = bioText;
    }

    public SquareItemVo getItem() {
        return mItem;
    }
}
