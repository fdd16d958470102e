package ui.list.adapter;

import android.content.Context;
import android.view.View;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import common.adapter.ItemAdapter;
import java.util.ArrayList;
import java.util.List;
import ui.audio.MessageViewHolderFactory;
import uikit.common.adapter.AbstractItemViewHolder;

/**
 * Stand-in for the customer-service kit's chat list adapter: one row per message, the holder class
 * chosen by MessageViewHolderFactory, a time label when 5 minutes passed since the last one shown.
 */
public class MessageListAdapter extends ItemAdapter<IMMessage> {
    private static final long TIME_GAP = 5 * 60 * 1000;
    private final List<Class<?>> holderTypes = new ArrayList<>();
    private LongClickListener longClickListener;

    public MessageListAdapter(Context context, List<IMMessage> messages) {
        super(context, messages, null);
    }

    public LongClickListener getLongClickListener() {
        return longClickListener;
    }

    public List<IMMessage> getMessages() {
        return items;
    }

    public boolean shouldShowTime(IMMessage message) {
        long lastShown = -1;
        for (IMMessage item : items) {
            if (lastShown < 0 || item.getTime() - lastShown >= TIME_GAP) {
                lastShown = item.getTime();
                if (item == message) {
                    return true;
                }
            } else if (item == message) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return MessageViewHolderFactory.getHolderCount();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = MessageViewHolderFactory.getHolderClass(items.get(position));
        if (!holderTypes.contains(type)) {
            holderTypes.add(type);
        }
        return holderTypes.indexOf(type) % getViewTypeCount();
    }

    @Override
    protected AbstractItemViewHolder createHolder(int position) {
        try {
            return MessageViewHolderFactory.getHolderClass(items.get(position)).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface LongClickListener {
        void onMessageLongClick(View content, View item, IMMessage message);

        void onMessageClick(IMMessage message);
    }
}
