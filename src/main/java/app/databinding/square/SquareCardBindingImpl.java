/*
 * Binds one SquareItemVo to a card's views through a dirty-flag scheme. setItem, invalidateAll and
 * onChangeItem set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, reads the item's fields and passes them to
 * ViewStyler helpers and TextViewBindingAdapter. Bit 0x1 marks a changed item and 0x2 a full
 * invalidation; either bit triggers the same update of every view.
 */
package app.databinding.square;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.ViewStyler;

import com.meldezo.chacha.pojo.SquareItemVo;

public class SquareCardBindingImpl extends SquareCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider, found by its resource id, fills slot 6 and has no binding expression; the
        // other slots hold the views that carry bindings.
        sViewsWithIds.put(com.meldezo.chacha.R.id.top_divider, 6);
    }
    /**
     * All bits start set, so the first executeBindings() applies every binding.
     */
    public long mDirtyFlags = -1L;

    public SquareCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array, which the next constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SquareCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (View) bindings[6]
            , (com.meldezo.chacha.view.TagUserGender) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were needed only while mapBindings located the views, so they are cleared once
        // the views are held in fields.
        this.rootLayout.setTag(null);
        this.followButton.setTag(null);
        this.avatarView.setTag(null);
        this.genderTag.setTag(null);
        this.nameText.setTag(null);
        this.bioText.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so the first executeBindings writes every view even before any item
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which passes the 0x3 mask in executeBindings() and forces a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including those left from the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.item is the item for this layout. Other ids return false.
        if (com.meldezo.chacha.BR.item == variableId) {
            // The cast throws ClassCastException if a non-SquareItemVo is passed under BR.item;
            // null passes.
            setItem((com.meldezo.chacha.pojo.SquareItemVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered by setItem, and this binding observes no other
        // fields.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((SquareItemVo) object, fieldId);
    }

    public void setItem(com.meldezo.chacha.pojo.SquareItemVo Item) {
        // Registers the item as observable field 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldezo.chacha.BR.item);
        super.requestRebind();
    }

    public final boolean onChangeItem(SquareItemVo Item, int fieldId) {
        // Only fieldId 0, a change of all properties, marks the item dirty. A change to a single
        // named property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setItem that arrives while the
            // views are updating therefore sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldezo.chacha.pojo.SquareItemVo item = mItem;
        int itemGender = 0;
        java.lang.String itemAge = null;
        java.lang.String itemAvatar = null;
        boolean itemFollowed = false;
        java.lang.String itemName = null;
        java.lang.String itemPosted = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the defaults stay (gender 0, followed false and null strings),
                // so the views are reset rather than keeping the previous item's values.
                if (item != null) {
                    // read Item.gender
                    itemGender = item.getGender();
                    // read Item.age
                    itemAge = item.getAge();
                    // read Item.followed
                    itemFollowed = item.isFollowed();
                    // read Item.avatar
                    itemAvatar = item.getAvatar();
                    // read Item.posted
                    itemPosted = item.getPosted();
                    // read Item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are written on any dirty pass; no view is skipped based on which
            // field changed.
            ViewStyler.updateFollowState(this.followButton, itemFollowed);
            ViewStyler.loadAvatar(this.avatarView, itemAvatar);
            ViewStyler.showGender(this.genderTag, itemAge, itemGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            // bioText shows the item's posted value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, itemPosted);
        }
    }
}
