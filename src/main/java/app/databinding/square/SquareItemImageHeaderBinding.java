/*
 * Binds one SquareItemVo to a layout with an image, a button and an expandable text, and hands the
 * same item to included header and footer bindings. setVo observes the item as local field 0, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings reads cover, video and content, pushes
 * them into the views, then sets the item on both children and runs their bindings. Dirty state is
 * kept in mDirtyFlags under the binding's lock.
 */
package app.databinding.square;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.ViewStyler;
import com.meldezo.chacha.R;

public class SquareItemImageHeaderBinding extends SquareItemImageBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Header and footer are included under the root in slot 0 and land in slots 4 and 5. The
        // guidelines are looked up by id into slots 6 and 7, giving eight slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_square_item_atomic_common_header", "layout_square_item_atomic_common_footer"},
            new int[] {4, 5},
            new int[] {R.layout.layout_square_item_atomic_common_header, R.layout.layout_square_item_atomic_common_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.squareContentStartGuideline, 6);
        sViewsWithIds.put(R.id.squareContentEndGuideline, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final SquareCardBinding headerBinding;
    @NonNull
    public final SquareItemBinding footerBinding;

    public SquareItemImageHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SquareItemImageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guidelines come from slots 7 and 6, and the image, button and text from slots 2, 3
        // and 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.meldezo.chacha.view.ExpandableTextView) bindings[1]
            );
        this.image.setTag(null);
        this.button.setTag(null);
        this.headerBinding = (SquareCardBinding) bindings[4];
        setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerBinding = (SquareItemBinding) bindings[5];
        setContainedBinding(this.footerBinding);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright and invalidates both children, so a full rebind covers all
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
        // Returns true if this binding or either child has work, since executeBindings drives both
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
        // Moves the property listener from the old item to the new one before storing it in mVo.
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
        // Only field id 0 dirties the item; any other id returns false and triggers no rebind.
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
            // The flags are snapshotted and cleared under the lock, so a setVo during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageVoVideoCover = null;
        java.lang.String textVoContent = null;
        java.lang.String buttonVoVideo = null;
        com.meldezo.chacha.pojo.SquareItemVo Vo = mVo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the cover, video and content all stay null and are passed on
                // to the views as null.
                if (Vo != null) {
                    // read Vo.videoCover
                    imageVoVideoCover = Vo.getVideoCover();
                    // read Vo.video
                    buttonVoVideo = Vo.getVideo();
                    // read Vo.content
                    textVoContent = Vo.getContent();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewStyler.loadImageWithRadius(this.image, imageVoVideoCover, 8);
            // The video string is stored as the button's tag rather than displayed.
            this.button.setTag(buttonVoVideo);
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
