/*
 * Binds one SquareItemVo to a layout with a single expandable text, and passes the same item to
 * included header and footer bindings. setVo observes the item as local field 0, sets bit 0x1 and
 * schedules a rebind. executeBindings shows the item's content, then gives the item to both
 * children and runs their bindings. mDirtyFlags, guarded by the binding's lock, carries changes
 * from the setter and the change callback to the bind pass.
 */
package app.databinding.square;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldezo.chacha.R;

public class SquareItemTextBinding extends SquareItemTextBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: header and footer are included under the root at slots 2 and 3, and
        // the guidelines are found by id at slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_square_item_atomic_common_header", "layout_square_item_atomic_common_footer"},
            new int[] {2, 3},
            new int[] {R.layout.layout_square_item_atomic_common_header, R.layout.layout_square_item_atomic_common_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.squareContentStartGuideline, 4);
        sViewsWithIds.put(R.id.squareContentEndGuideline, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final SquareCardBinding headerBinding;
    @NonNull
    public final SquareItemBinding footerBinding;

    public SquareItemTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SquareItemTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guidelines come from slots 5 and 4, and the text from slot 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.meldezo.chacha.view.ExpandableTextView) bindings[1]
            );
        this.headerBinding = (SquareCardBinding) bindings[2];
        setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerBinding = (SquareItemBinding) bindings[3];
        setContainedBinding(this.footerBinding);
        this.text.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidate, so the first pass binds even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright and invalidates both children, so a full rebind reaches all
                // three bindings.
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
        // Returns true if this binding or either child has work, since executeBindings runs both.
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
        // Moves observation from the old item to the new one, so only the current item can mark
        // this binding dirty.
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
        // Only field id 0 sets bit 0x1; other field ids return false and schedule nothing.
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
            // The flags are snapshotted and cleared under the lock, so changes during binding
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textVoContent = null;
        com.meldezo.chacha.pojo.SquareItemVo Vo = mVo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the content null, and it is passed to the text as null.
                if (Vo != null) {
                    // read Vo.content
                    textVoContent = Vo.getContent();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerBinding.setItem(Vo);
            this.footerBinding.setItem(Vo);
            this.text.setText(textVoContent);
        }
        // The children run after receiving the item, and they run even when this binding had
        // nothing dirty.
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
