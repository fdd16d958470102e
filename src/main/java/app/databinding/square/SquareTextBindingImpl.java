/*
 * Binds a SquareItemVo post to a text-only layout with a title, expandable content text and an
 * included footer row. setItem, onChangeItem and invalidateAll set dirty bits under the lock.
 * invalidateAll and hasPendingBindings also cover the nested footer binding. executeBindings
 * writes the title and content, hides the content when its text is empty, gives the footer the
 * same item and then runs the footer's bindings in the same pass.
 */
package app.databinding.square;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public class SquareTextBindingImpl extends SquareTextBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The footer layout is included inside the view at slot 0, and its binding fills slot 3 of
        // the 6-slot array.
        sIncludes.setIncludes(0, new String[] {"layout_square_item_atomic_common_footer"}, new int[] {3}, new int[] {com.meldezo.chacha.R.layout.layout_square_item_atomic_common_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meldezo.chacha.R.id.start_guide_line, 4);
        // The two guidelines are found by resource id and fill slots 4 and 5.
        sViewsWithIds.put(com.meldezo.chacha.R.id.end_guide_line, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final app.databinding.square.SquareItemBinding footerBinding;

    public SquareTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings builds a 6-slot array, which the next constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SquareTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.meldezo.chacha.view.ExpandableTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept as a field here, since the base class does not store it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The footer is a nested SquareItemBinding from slot 3. It is passed to setContainedBinding before the first
        // invalidateAll().
        this.footerBinding = (app.databinding.square.SquareItemBinding) bindings[3];
        setContainedBinding(this.footerBinding);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The footer is invalidated as well, so a full rebind also refreshes its gift and like
        // state.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, so the footer is not left stale when
        // the parent's pending bindings run.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vo (the post) is the item here, as in the list layout. Other ids return false.
        if (com.meldezo.chacha.BR.vo == variableId) {
            // The cast throws ClassCastException if a non-SquareItemVo is passed under BR.vo; null
            // passes.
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

    public void setItem(com.meldezo.chacha.pojo.SquareItemVo Item) {
        // Registers the item as observable field 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldezo.chacha.BR.vo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under the lock, so an update arriving mid-pass sets new bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        com.meldezo.chacha.pojo.SquareItemVo item = mItem;
        boolean contentTextViewEmpty = false;
        java.lang.String itemPosted = null;
        int contentTextViewEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item both the title and the content stay null.
                if (item != null) {
                    // read Item.posted
                    itemPosted = item.getPosted();
                    // read Item.content
                    itemContent = item.getContent();
                }


                // read Item.content.empty
                contentTextViewEmpty = (itemContent != null) ? itemContent.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                // contentTextViewEmpty is false for null content, so only an empty string hides
                // the view: "" gives GONE, while null or any non-empty text gives VISIBLE.
                if(contentTextViewEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Item.content.empty ? View.GONE : View.VISIBLE
                contentTextViewEmptyViewGONEViewVISIBLE = ((contentTextViewEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing the item to the footer marks the footer dirty, and its views update in the
            // executeBindingsOn call below.
            this.footerBinding.setItem(item);
            this.contentText.setVisibility(contentTextViewEmptyViewGONEViewVISIBLE);
            // The text is written even when the view has just been set to GONE.
            this.contentText.setText(itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemPosted);
        }
        // Outside the 0x3 check, so it runs on every pass of executeBindings().
        executeBindingsOn(footerBinding);
    }
}
