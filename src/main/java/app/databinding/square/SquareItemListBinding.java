/*
 * Binds one SquareItemVo to a layout holding a RecyclerView and an expandable text, and passes the
 * same item to included header and footer bindings. setVo observes the item as local field 0, sets
 * bit 0x1 and schedules a rebind. executeBindings reads content and images, sets the text and
 * stores the image list as the RecyclerView's tag, then hands the item to both children and runs
 * them. mDirtyFlags, guarded by the binding's lock, links the setter, the change callback and the
 * bind pass.
 */
package app.databinding.square;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldezo.chacha.R;

public class SquareItemListBinding extends SquareItemListBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: header and footer are included under the root in slot 0 at slots
        // 3 and 4, and the guidelines are found by id at slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_square_item_atomic_common_header", "layout_square_item_atomic_common_footer"},
            new int[] {3, 4},
            new int[] {R.layout.layout_square_item_atomic_common_header, R.layout.layout_square_item_atomic_common_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.squareContentStartGuideline, 5);
        sViewsWithIds.put(R.id.squareContentEndGuideline, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final SquareCardBinding headerBinding;
    @NonNull
    public final SquareItemBinding footerBinding;

    public SquareItemListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SquareItemListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guidelines come from slots 6 and 5, the RecyclerView from slot 2 and the text from
        // slot 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.meldezo.chacha.view.ExpandableTextView) bindings[1]
            );
        this.headerBinding = (SquareCardBinding) bindings[3];
        setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerBinding = (SquareItemBinding) bindings[4];
        setContainedBinding(this.footerBinding);
        this.list.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright and invalidates both children, so the next pass rebinds all
                // three.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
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
        // Returns true if this binding or either child has work, because executeBindings runs both
        // children.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.meldezo.chacha.BR.vo == variableId) {
            setVo((com.meldezo.chacha.pojo.SquareItemVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVo(@Nullable com.meldezo.chacha.pojo.SquareItemVo Vo) {
        // Shifts observation from the previous item to this one before storing it, so only the
        // current item can dirty the binding.
        updateRegistration(0, Vo);
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldezo.chacha.BR.vo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVo((com.meldezo.chacha.pojo.SquareItemVo) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVo(com.meldezo.chacha.pojo.SquareItemVo Vo, int fieldId) {
        // Only field id 0 sets bit 0x1; any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock, so changes made during binding
            // trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textVoContent = null;
        com.meldezo.chacha.pojo.SquareItemVo Vo = mVo;
    java.util.List<java.lang.String> listVoImages = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both content and images null, and both are then passed on as
                // null.
                if (Vo != null) {
                    // read Vo.content
                    textVoContent = Vo.getContent();
                    // read Vo.images
                    listVoImages = Vo.getImages();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerBinding.setItem(Vo);
            this.footerBinding.setItem(Vo);
            // Stores the image list, or null, as the RecyclerView's tag; the RecyclerView's
            // contents are not filled here.
            this.list.setTag(listVoImages);
            this.text.setText(textVoContent);
        }
        // The children run after setItem, so they bind the current item, and they run even when
        // this binding had no dirty bits.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
