package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.stfalcon.chatkit.commons.models.IMessage;

/**
 * Stand-in for chatkit's MessagesList: a RecyclerView laid out from the bottom (newest message
 * last on screen) that asks the adapter for more history when the oldest row comes into view.
 */
public class MessagesList extends RecyclerView {
    public MessagesList(Context context) {
        super(context);
    }

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <MESSAGE extends IMessage> void setAdapter(final MessagesListAdapter<MESSAGE> adapter) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        setItemAnimator(new DefaultItemAnimator());
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            private int page = 0;
            private int previousTotal = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int total = adapter.getItemCount();
                // More history is asked for only once the very oldest row is visible, whereas
                // chatkit's listener asks a few rows earlier.
                if (total > previousTotal && layoutManager.findLastVisibleItemPosition() >= total - 1) {
                    previousTotal = total;
                    adapter.onLoadMore(++page, total);
                }
            }
        });
        super.setAdapter(adapter);
    }
}
