package uikit.common.adapter;

import android.content.Context;
import android.view.View;
import common.adapter.ItemAdapter;

/**
 * Stand-in for the customer-service kit's list-row holder. ItemAdapter inflates getBaseLayoutId()
 * into itemView, calls findViews() once, then bindMessage(item) on every bind.
 */
public abstract class AbstractItemViewHolder<T> {
    public View itemView;
    public ItemAdapter adapter;
    public Context context;

    public abstract int getLayoutId();

    public int getBaseLayoutId() {
        return getLayoutId();
    }

    public abstract void findViews();

    public void bindData(T data) {
    }

    @SuppressWarnings("unchecked")
    public void bindMessage(Object item) {
        bindData((T) item);
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /** Called when the row's content leaves the window. */
    public void onDetach() {
    }
}
