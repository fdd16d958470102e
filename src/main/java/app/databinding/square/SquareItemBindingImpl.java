/*
 * Binds a SquareItemVo's like count, gifted flag and liked flag to a footer row. It follows the
 * same dirty-flag cycle as the other bindings: setItem, onChangeItem and invalidateAll set bits
 * under the lock. executeBindings then takes the bits, reads the item and calls ViewStyler to
 * style the action button and the title text. The list and text layouts use it as their nested
 * footer: their executeBindings calls setItem on it and then runs it.
 */
package app.databinding.square;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.ViewStyler;

import com.meldezo.chacha.pojo.SquareItemVo;

public class SquareItemBindingImpl extends SquareItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views found by resource id fill slots 3 to 5, while slots 0 to 2 hold the views
        // that carry bindings.
        sViewsWithIds.put(2131296605, 3);
        sViewsWithIds.put(2131297280, 4);
        sViewsWithIds.put(2131297279, 5);
    }
    /**
     * All bits start set, so the first executeBindings() applies every binding.
     */
    public long mDirtyFlags = -1L;

    public SquareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings builds a 6-slot array, which the next constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SquareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is the action button, slot 1 the title
        // and slot 0 the root.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            );
        // Tags were needed only while the views were mapped, so they are cleared once the fields
        // hold them.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than OR-ing. That bit alone still passes the
                // 0x3 mask in executeBindings() and forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setItem and executeBindings() use to change the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.item is the item for this layout. Any other id returns false.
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
        // Only local field 0, the item registered in setItem, is observed.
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
        // Only fieldId 0, a change of all properties, marks the item dirty.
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
        // Copy and clear happen under the lock, so a setItem that arrives mid-update sets new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldezo.chacha.pojo.SquareItemVo item = mItem;
        long textViewText = 0;
        boolean tagGiftValue = false;
        boolean giftedDb = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item, a count of 0 and both flags false reach the views.
                if (item != null) {
                    // read Item.cntLike
                    textViewText = item.getCntLike();
                    // read Item.gifted
                    tagGiftValue = item.isGifted();
                    // read Item.liked
                    giftedDb = item.isLiked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewStyler.updateGiftState(this.actionButton, tagGiftValue);
            // tagGiftValue holds isGifted and goes to the action button. giftedDb holds isLiked
            // and goes, with the like count, to the title text.
            ViewStyler.updateLikeState(this.titleText, giftedDb, textViewText);
        }
    }
}
