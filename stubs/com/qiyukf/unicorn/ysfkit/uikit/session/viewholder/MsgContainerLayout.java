package com.qiyukf.unicorn.ysfkit.uikit.session.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import uikit.common.adapter.AbstractItemViewHolder;

/** Stand-in for the customer-service kit's bubble container: tells its row holder when it leaves the window. */
public class MsgContainerLayout extends FrameLayout {
    private AbstractItemViewHolder detachListener;

    public MsgContainerLayout(Context context) {
        super(context);
    }

    public MsgContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDetachListener(AbstractItemViewHolder holder) {
        detachListener = holder;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (detachListener != null) {
            detachListener.onDetach();
        }
    }
}
