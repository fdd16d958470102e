/*
 * Binds a SquareItemVo post to a layout with a title, expandable content text, a RecyclerView and
 * an included footer row. The dirty-flag cycle matches the other bindings, except that
 * invalidateAll and hasPendingBindings also reach the nested footer binding. executeBindings hands
 * the same item to the footer and then runs the footer's pending bindings in the same pass. The
 * content view is hidden when its text is empty, and the image list is stored as the
 * RecyclerView's tag.
 */
package app.databinding.square;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldezo.chacha.pojo.SquareItemVo;

public class SquareListBindingImpl extends SquareListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The footer layout is included inside the view at slot 0, and its binding fills slot 4 of
        // the 7-slot array.
        sIncludes.setIncludes(0, new String[] {"layout_square_item_atomic_common_footer"}, new int[] {4}, new int[] {com.meldezo.chacha.R.layout.layout_square_item_atomic_common_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meldezo.chacha.R.id.start_guide_line, 5);
        // The two guidelines are found by resource id and fill slots 5 and 6.
        sViewsWithIds.put(com.meldezo.chacha.R.id.end_guide_line, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final app.databinding.square.SquareItemBinding footerBinding;

    public SquareListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SquareListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.meldezo.chacha.view.ExpandableTextView) bindings[2]
            );
        // The root is kept as a field here, since the base class does not store it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The footer is a nested SquareItemBinding taken from slot 4. It is passed to setContainedBinding before the
        // first invalidateAll().
        this.footerBinding = (app.databinding.square.SquareItemBinding) bindings[4];
        setContainedBinding(this.footerBinding);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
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
        // Pending work in the footer counts as pending here, so running the parent's pending
        // bindings does not leave the footer stale.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vo (the post) is the item for this layout. Other ids return false.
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
        // Registers the item as observable field 0 of this binding; the footer registers the same
        // item separately when executeBindings passes it on.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.vo, the same id setVariable accepts.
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
        java.util.List<java.lang.String> itemImages = null;
        com.meldezo.chacha.pojo.SquareItemVo item = mItem;
        boolean contentTextViewEmpty = false;
        java.lang.String itemPosted = null;
        int contentTextViewEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the title, content and image list all stay null.
                if (item != null) {
                    // read Item.posted
                    itemPosted = item.getPosted();
                    // read Item.content
                    itemContent = item.getContent();
                    // read Item.images
                    itemImages = item.getImages();
                }


                // read Item.content.empty
                contentTextViewEmpty = (itemContent == null) ? false : itemContent.isEmpty();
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
            // The image list is only stored as the RecyclerView's tag here, and is null when the
            // item is null.
            this.recyclerView.setTag(itemImages);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemPosted);
            this.contentText.setVisibility(contentTextViewEmptyViewGONEViewVISIBLE);
            this.contentText.setText(itemContent);
        }
        // Outside the 0x3 check, so it runs on every pass of executeBindings().
        executeBindingsOn(footerBinding);
    }
}
