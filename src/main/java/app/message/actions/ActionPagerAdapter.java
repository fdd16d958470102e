/*
 * Splits a list of message actions into pages of eight and builds each page as a four-column
 * GridView backed by ActionItemAdapter. The ViewPager creates page views on demand and removes
 * them on destroy. A click is mapped back from the page tag and the cell position to the action in
 * the full list. Each page build also posts a resize of the pager height, chosen by whether the
 * whole list has more than four actions.
 */
package app.message.actions;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qiyukf.unicorn.ysfkit.R;

import java.util.ArrayList;
import java.util.List;

import sdk.service.app.core.base.api.message.action.MessageAction;

public class ActionPagerAdapter extends PagerAdapter {

    public final Context context;
    /**
     * A copy of the caller's list taken at construction, so later changes to that list do not
     * reach the pages.
     */
    public final List<MessageAction> items = new ArrayList<>();
    public final int pageCount;
    public final ViewPager pager;

    /**
     * For example, 10 actions give (10 + 7) / 8 = 2 pages, 8 actions give 1 page and an empty list
     * gives 0 pages.
     */
    public ActionPagerAdapter(ViewPager pager, List<MessageAction> actions) {
        this.context = pager.getContext();
        this.items.addAll(actions);
        this.pager = pager;
        // 8 actions per page, rounded up
        this.pageCount = (actions.size() + 8 - 1) / 8;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager discard and recreate every page when
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view== obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // start is the exclusive end index, capped at the list size: with 10 items, page 1 covers
        // indices 8 and 9.
        int start = 8 * (position + 1) > items.size() ? items.size() : 8 * (position + 1) ;
        // subList is a view over items and is handed to the cell adapter without copying.
        List<MessageAction> moonPieces = items.subList( 8 * position, start);
        GridView gridView = new GridView(context);
        gridView.setAdapter(new ActionItemAdapter(context, moonPieces));//GridView的数据适配器
        // The threshold counts all actions, not just this page's. More than four uses the taller
        // dimension; otherwise the height is half of the list height.
        if (items.size() > 4) {
            gridView.setNumColumns(4);// 每页固定4列
            // Posted to the container's queue, so the height change runs after this call rather
            // than during page instantiation.
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layout = pager.getLayoutParams();
                    layout.height = context.getResources().getDimensionPixelOffset(R.dimen.ysf_message_action_list_height_modify);
                    pager.setLayoutParams(layout);
                }
            });
        } else {
            gridView.setNumColumns(4);
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layout = pager.getLayoutParams();
                    layout.height = context.getResources().getDimensionPixelOffset(R.dimen.ysf_message_action_list_height) / 2;
                    pager.setLayoutParams(layout);
                }
            });
        }
        gridView.setSelector(android.R.color.transparent);//选中项背景
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        gridView.setGravity(Gravity.CENTER);
        // The page index is stored here so the click listener can recover it from the parent.
        gridView.setTag(position);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, page 1, cell 2 gives index 1 * 8 + 2 = 10.
                int realIndex = ( (int) parent.getTag()) * 8 + position;
                MessageAction action = (MessageAction) items.get(realIndex);
                action.onClick();
            }
        });
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
