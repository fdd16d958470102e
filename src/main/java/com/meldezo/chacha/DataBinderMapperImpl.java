/*
 * Maps this module's layout resource ids and root view tags to data binding objects. A resource id
 * is first turned into a local index from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that index, checks that the root view carries the expected tag, and builds the
 * matching binding. Unknown layouts give null. LAYOUT_ID_BY_TAG runs the other way for
 * getLayoutId, and BR_NAMES turns variable ids into names. collectDependencies returns the
 * library's base adapters mapper as the one dependency.
 */
package com.meldezo.chacha;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.square.ImageTextBinding;
import app.databinding.square.SquareCardBindingImpl;
import app.databinding.square.SquareItemBindingImpl;
import app.databinding.square.SquareItemImageFooterBinding;
import app.databinding.square.SquareItemImageHeaderBinding;
import app.databinding.square.SquareItemListBinding;
import app.databinding.square.SquareItemTextBinding;
import app.databinding.square.SquareListBindingImpl;
import app.databinding.square.SquareTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the data binding DataBinderMapper. Its static tables are filled once at class load
 * and only read afterwards, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
     * mean "layout not handled here". Each of the nine constants must stay unique and positive.
     */
    private static final int LAYOUT_LAYOUTIMAGESQUAREROUND = 1;

    private static final int LAYOUT_LAYOUTMOMENTITEMATOMICEXPENDTEXT = 2;

    private static final int LAYOUT_LAYOUTMOMENTITEMATOMICHORIZONTALPICLIST = 3;

    private static final int LAYOUT_LAYOUTMOMENTITEMATOMICVIDEO = 4;

    private static final int LAYOUT_LAYOUTSQUAREITEMATOMICCOMMONFOOTER = 5;

    private static final int LAYOUT_LAYOUTSQUAREITEMATOMICCOMMONHEADER = 6;

    private static final int LAYOUT_LAYOUTSQUAREITEMATOMICEXPENDTEXT = 7;

    private static final int LAYOUT_LAYOUTSQUAREITEMATOMICHORIZONTALPICLIST = 8;

    private static final int LAYOUT_LAYOUTSQUAREITEMATOMICVIDEO = 9;

    /**
     * Resource id to local index, sized for the nine entries put in the static block below and
     * read by both getDataBinder overloads.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldezo.chacha.R.layout.layout_image_square_round, LAYOUT_LAYOUTIMAGESQUAREROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldezo.chacha.R.layout.layout_moment_item_atomic_expend_text, LAYOUT_LAYOUTMOMENTITEMATOMICEXPENDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldezo.chacha.R.layout.layout_moment_item_atomic_horizontal_pic_list, LAYOUT_LAYOUTMOMENTITEMATOMICHORIZONTALPICLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldezo.chacha.R.layout.layout_moment_item_atomic_video, LAYOUT_LAYOUTMOMENTITEMATOMICVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldezo.chacha.R.layout.layout_square_item_atomic_common_footer, LAYOUT_LAYOUTSQUAREITEMATOMICCOMMONFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldezo.chacha.R.layout.layout_square_item_atomic_common_header, LAYOUT_LAYOUTSQUAREITEMATOMICCOMMONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldezo.chacha.R.layout.layout_square_item_atomic_expend_text, LAYOUT_LAYOUTSQUAREITEMATOMICEXPENDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldezo.chacha.R.layout.layout_square_item_atomic_horizontal_pic_list, LAYOUT_LAYOUTSQUAREITEMATOMICHORIZONTALPICLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldezo.chacha.R.layout.layout_square_item_atomic_video, LAYOUT_LAYOUTSQUAREITEMATOMICVIDEO);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A resource id outside this table, such as another module's layout, reads back as 0 and
        // falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is required: a known layout whose root view has no tag fails with
            // RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTIMAGESQUAREROUND: {
                    // Each case accepts only the exact tag "layout/<name>_0" for its layout.
                    // Calling equals on the literal also yields false for a non-String tag, so any
                    // other tag throws IllegalArgumentException showing what was received.
                    if("layout/layout_image_square_round_0".equals(tag)) {
                        return new ImageTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_image_square_round is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMOMENTITEMATOMICEXPENDTEXT: {
                    if("layout/layout_moment_item_atomic_expend_text_0".equals(tag)) {
                        return new SquareTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_moment_item_atomic_expend_text is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMOMENTITEMATOMICHORIZONTALPICLIST: {
                    if("layout/layout_moment_item_atomic_horizontal_pic_list_0".equals(tag)) {
                        return new SquareListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_moment_item_atomic_horizontal_pic_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMOMENTITEMATOMICVIDEO: {
                    if("layout/layout_moment_item_atomic_video_0".equals(tag)) {
                        return new SquareItemImageFooterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_moment_item_atomic_video is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSQUAREITEMATOMICCOMMONFOOTER: {
                    if("layout/layout_square_item_atomic_common_footer_0".equals(tag)) {
                        return new SquareItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_square_item_atomic_common_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSQUAREITEMATOMICCOMMONHEADER: {
                    if("layout/layout_square_item_atomic_common_header_0".equals(tag)) {
                        return new SquareCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_square_item_atomic_common_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSQUAREITEMATOMICEXPENDTEXT: {
                    if("layout/layout_square_item_atomic_expend_text_0".equals(tag)) {
                        return new SquareItemTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_square_item_atomic_expend_text is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSQUAREITEMATOMICHORIZONTALPICLIST: {
                    if("layout/layout_square_item_atomic_horizontal_pic_list_0".equals(tag)) {
                        return new SquareItemListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_square_item_atomic_horizontal_pic_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSQUAREITEMATOMICVIDEO: {
                    if("layout/layout_square_item_atomic_video_0".equals(tag)) {
                        return new SquareItemImageHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_square_item_atomic_video is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper has no binding for the given layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty root array gives null before any lookup, so views[0] below always
        // exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first root's tag is checked. No case here builds a binding from several roots,
        // so even a known layout with a tagged first view ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added below, the base adapters mapper from the
        // data binding library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Tag ("layout/<name>_0") to layout id, for getLayoutId.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_ID_BY_TAG = new java.util.HashMap<String, Integer>(9);
    static {
        // Keys are the same tag strings getDataBinder compares against. Adding a layout means
        // updating this map, the index constants and INTERNAL_LAYOUT_ID_LOOKUP together.
        LAYOUT_ID_BY_TAG.put("layout/layout_image_square_round_0", com.meldezo.chacha.R.layout.layout_image_square_round);
        LAYOUT_ID_BY_TAG.put("layout/layout_moment_item_atomic_expend_text_0", com.meldezo.chacha.R.layout.layout_moment_item_atomic_expend_text);
        LAYOUT_ID_BY_TAG.put("layout/layout_moment_item_atomic_horizontal_pic_list_0", com.meldezo.chacha.R.layout.layout_moment_item_atomic_horizontal_pic_list);
        LAYOUT_ID_BY_TAG.put("layout/layout_moment_item_atomic_video_0", com.meldezo.chacha.R.layout.layout_moment_item_atomic_video);
        LAYOUT_ID_BY_TAG.put("layout/layout_square_item_atomic_common_footer_0", com.meldezo.chacha.R.layout.layout_square_item_atomic_common_footer);
        LAYOUT_ID_BY_TAG.put("layout/layout_square_item_atomic_common_header_0", com.meldezo.chacha.R.layout.layout_square_item_atomic_common_header);
        LAYOUT_ID_BY_TAG.put("layout/layout_square_item_atomic_expend_text_0", com.meldezo.chacha.R.layout.layout_square_item_atomic_expend_text);
        LAYOUT_ID_BY_TAG.put("layout/layout_square_item_atomic_horizontal_pic_list_0", com.meldezo.chacha.R.layout.layout_square_item_atomic_horizontal_pic_list);
        LAYOUT_ID_BY_TAG.put("layout/layout_square_item_atomic_video_0", com.meldezo.chacha.R.layout.layout_square_item_atomic_video);
    }

    /**
     * Variable names by BR id (id 2 names no variable).
     */
    private static final String[] BR_NAMES = {"_all", "item", null, "text", "vo"};

    @Override
    public int getLayoutId(String tag) {
        // A null or unmatched tag gives 0. For example, "layout/layout_square_item_atomic_video_0"
        // maps to R.layout.layout_square_item_atomic_video, while "layout/other_0" yields 0.
        Integer layoutId = tag == null ? null : LAYOUT_ID_BY_TAG.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The range check keeps out-of-bounds ids from throwing. localId 4 gives "vo", 2 gives the
        // stored null, and -1 or 5 give null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
