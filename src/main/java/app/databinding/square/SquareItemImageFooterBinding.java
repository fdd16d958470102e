/*
 * Binds one SquareItemVo to a constraint layout with an image, a button, a name text and an
 * expandable bio text, and forwards the same item to an included footer binding. setVo registers
 * the item as observed field 0, stores it in mItem, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings reads name, cover, video and content from the item, hides the bio for empty
 * content, then runs the footer's bindings. mDirtyFlags, guarded by the binding's lock, carries
 * changes from the setter and the change callback to the bind pass.
 */
package app.databinding.square;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.ViewStyler;
import com.meldezo.chacha.R;

public class SquareItemImageFooterBinding extends SquareDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the footer layout is included inside slot 0, the root, and its
        // binding lands in slot 5, while the guidelines are found by id into slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_square_item_atomic_common_footer"},
            new int[] {5},
            new int[] {R.layout.layout_square_item_atomic_common_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.squareContentStartGuideline, 6);
        sViewsWithIds.put(R.id.squareContentEndGuideline, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final SquareItemBinding footerBinding;

    public SquareItemImageFooterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SquareItemImageFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for observing the item. The superclass receives the
        // guidelines from slots 7 and 6 and the views from slots 3, 4, 1 and 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.meldezo.chacha.view.ExpandableTextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.followButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerBinding = (SquareItemBinding) bindings[5];
        // Registers the footer as a child of this binding.
        setContainedBinding(this.footerBinding);
        this.nameText.setTag(null);
        this.bioText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright and also invalidates the footer, so a full rebind refreshes
                // both layouts.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the footer counts as pending here, because executeBindings runs the
        // footer's bindings.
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
        // Moves observation from the previous item to this one, so onFieldChange hears only from
        // the new item; the value goes into mItem, which executeBindings reads.
        updateRegistration(0, Vo);
        this.mItem = Vo;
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
        // Only field id 0 marks the item dirty; any other field id returns false and leaves the
        // flags untouched.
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
            // The flags are snapshotted and cleared under the lock, so changes that arrive
            // mid-bind queue a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarViewVoVideoCover = null;
        int bioTextVisibility = 0;
        java.lang.String bioTextVoContent = null;
        java.lang.String nameTextVoUserName = null;
        java.lang.String followButtonVoVideo = null;
        com.meldezo.chacha.pojo.SquareItemVo Vo = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Vo != null) {
                    // read Vo.name
                    nameTextVoUserName = Vo.getName();
                    // read Vo.videoCover
                    avatarViewVoVideoCover = Vo.getVideoCover();
                    // read Vo.video
                    followButtonVoVideo = Vo.getVideo();
                    // read Vo.content
                    bioTextVoContent = Vo.getContent();
                }


                // Example: content "" gives true, while content "hi" gives false and visibility
                // keeps its initial 0, View.VISIBLE.
                boolean bioTextVoContentEmpty = false;
                if (bioTextVoContent != null) {
                    // read Vo.content.isEmpty()
                    bioTextVoContentEmpty = bioTextVoContent.isEmpty();
                }


                dirtyFlags |= bioTextVoContentEmpty ? (0x8L) : (0x4L);


            // only an empty content hides the text; a missing one leaves it visible
            if (bioTextVoContentEmpty) {
                bioTextVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This block runs on either the 0x1 or 0x2 bit. Visibility is written on every pass,
            // so a bio hidden earlier reappears once content becomes non-empty.
            ViewStyler.loadImageWithRadius(this.avatarView, avatarViewVoVideoCover, 8);
            this.followButton.setTag(followButtonVoVideo);
            // The footer receives the item before its bindings execute below, so it binds the
            // fresh value in the same pass.
            this.footerBinding.setItem(Vo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextVoUserName);
            this.bioText.setVisibility(bioTextVisibility);
            this.bioText.setText(bioTextVoContent);
        }
        // This runs outside the dirty check, so the footer's own pending changes bind even when
        // this binding had nothing dirty.
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
        flag 2 (0x4L): vo.content.isEmpty() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): vo.content.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
