/*
 * Abstract data-binding holder for a card layout. It keeps final references to the root, follow
 * button, avatar, gender tag, name and bio views plus the bound SquareItemVo, and leaves setItem
 * to the implementation that writes the item's fields into those views.
 */
package app.databinding.square;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public abstract class SquareCardBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton followButton;
    public final android.widget.ImageView avatarView;
    public final com.meldezo.chacha.view.TagUserGender genderTag;
    public final android.widget.TextView nameText;
    public final android.widget.TextView bioText;
    /**
     * Assigned by the implementation's setItem and read when bindings execute.
     */
    public SquareItemVo mItem;

    public SquareCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton followButton, android.widget.ImageView avatarView, View topDivider, com.meldezo.chacha.view.TagUserGender genderTag, android.widget.TextView nameText, android.widget.TextView bioText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.followButton = followButton;
        this.avatarView = avatarView;
        this.genderTag = genderTag;
        this.nameText = nameText;
        this.bioText = bioText;
    }

    public abstract void setItem(SquareItemVo item);
}
