package common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import java.util.List;
import uikit.common.adapter.AbstractItemViewHolder;

/**
 * Stand-in for the customer-service kit's ListView adapter over a shared list: each row view keeps
 * its holder, made by the factory; the tag is free data the holders read.
 */
public class ItemAdapter<T> extends BaseAdapter {
    public final Context context;
    public final List<T> items;
    public final ViewHolderFactory factory;
    private Object tag;

    public ItemAdapter(Context context, List<T> items, ViewHolderFactory factory) {
        this.context = context;
        this.items = items;
        this.factory = factory;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The holder for a new row view at this position. */
    protected AbstractItemViewHolder createHolder(int position) {
        return factory.create();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbstractItemViewHolder holder;
        if (convertView == null) {
            holder = createHolder(position);
            holder.context = context;
            holder.adapter = this;
            holder.itemView = LayoutInflater.from(context).inflate(holder.getBaseLayoutId(), parent, false);
            holder.itemView.setTag(holder);
            holder.findViews();
        } else {
            holder = (AbstractItemViewHolder) convertView.getTag();
        }
        holder.bindMessage(items.get(position));
        return holder.itemView;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
