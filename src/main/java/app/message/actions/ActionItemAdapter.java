/*
 * Supplies the grid cells for one page of message actions, where each cell shows an icon, a title
 * and a font colour taken from a MessageAction. The icon comes either from a bundled drawable or
 * from a URL loaded asynchronously through ImageLoader. The title comes either from a string
 * resource or from plain text. Cells are reused through convertView, so each bind clears the image
 * bitmap before filling the cell again.
 */
package app.message.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.unicorn.ysfkit.R;

import java.util.List;

import sdk.service.app.core.ui.ImageLoader;
import sdk.service.app.core.base.api.ImageLoadCallback;
import sdk.service.app.core.base.api.message.action.MessageAction;

public class ActionItemAdapter extends BaseAdapter {

    public Context context;
    /**
     * Backed directly by the given list; ActionPagerAdapter passes a subList of at most eight
     * actions, so getCount never exceeds eight there.
     */
    public List<MessageAction> items;


    public ActionItemAdapter(Context context, List<MessageAction> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemLayout = convertView;
        if (itemLayout == null) {
            // Inflated with a null parent, so the root layout params are not resolved against the
            // grid; a recycled convertView skips inflation and keeps whatever the previous action
            // left in it.
            itemLayout = LayoutInflater.from(context).inflate(R.layout.ysf_actions_item_layout, null);
        }
        MessageAction action = items.get(position);
        // An icon resource id of 0 means there is no bundled icon, so the image is fetched from
        // getImageUrl. The callback writes into the cell only while it still waits for this request.
        if (action.getIconResId() == 0) {
            // A fresh object is made on each bind and compared by identity. For example, binding
            // action A sets token t1 and recycling the cell for B sets t2, so A's late bitmap is
            // dropped because the tag is now t2.
            final Object loadToken = new Object();
            final ImageView targetView = itemLayout.findViewById(R.id.imageView);
            targetView.setTag(loadToken);
            // Clears the previous cell's bitmap so a recycled view shows no stale image while the
            // load runs.
            targetView.setImageBitmap(null);
            // 加载网络图片
            ImageLoader.load(action.getImageUrl(), new ImageLoadCallback() {
                @Override
                public void onLoadComplete(Bitmap t) {
                    if (targetView.getTag() == loadToken) {
                        targetView.setImageBitmap(t);
                    }
                }

                @Override
                public void onLoadFailed(Throwable throwable) {
                    // 加载失败
                }
            });
        } else {
            ImageView imageView = itemLayout.findViewById(R.id.imageView);
            // Clearing the tag makes any pending URL load for this reused view fail the identity
            // check and discard its bitmap.
            imageView.setTag(null);
            imageView.setImageBitmap(null);
            imageView.setBackgroundResource(action.getIconResId());
        }
        // A title id of 0 selects the plain-text title; any other value is resolved as a string
        // resource.
        if (action.getTitleId() == 0) {
            TextView textView = itemLayout.findViewById(R.id.textView);
            textView.setText(action.getTitle());
        } else {
            TextView textView = itemLayout.findViewById(R.id.textView);
            textView.setText(context.getString(action.getTitleId()));
        }
        TextView  textView = itemLayout.findViewById(R.id.textView);
        // Applied after either title branch, so the colour is set on every bind, recycled cells
        // included.
        textView.setTextColor(action.getActionFontColor());
        return itemLayout;
    }
}
