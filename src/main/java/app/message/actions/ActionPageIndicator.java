/*
 * Wires a ViewPager of action pages to a row of dot indicators. bindActions builds a fresh
 * ActionPagerAdapter over the actions, attaches it and draws the dots with page 0 selected. A
 * page-change listener then redraws the whole row on each page selection. The row is rebuilt from
 * scratch on every draw rather than updated in place.
 */
package app.message.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.qiyukf.unicorn.ysfkit.R;

import sdk.service.app.core.base.api.message.action.MessageAction;
import sdk.service.app.core.base.util.DensityUtils;

import java.util.List;

public class ActionPageIndicator {

    public static void refreshIndicator(ViewGroup container, int pagerCount, int currentPage) {
        // draw indicators
        drawIndicators(container, pagerCount, currentPage);
    }

    public static void bindActions(View view, List<MessageAction> actions) {
        final ViewPager pager = (ViewPager) view.findViewById(R.id.viewPager);
        ViewGroup indicator = (ViewGroup) view.findViewById(R.id.actions_page_indicator);
        // A new adapter is made on each call, so rebinding replaces all pages and any pager state
        // tied to the old adapter.
        ActionPagerAdapter adapter = new ActionPagerAdapter(pager, actions);
        pager.setAdapter(adapter);
        bindPageIndicator(indicator, adapter.getCount(), pager);
        adapter.notifyDataSetChanged();
    }

    public static void  bindPageIndicator(final ViewGroup container, final int pageCount, ViewPager pager) {
        // setOnPageChangeListener keeps a single listener, so each bind replaces the previous one;
        // pageCount is captured for the life of that listener.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int currentPage) {
                ActionPageIndicator.refreshIndicator(container, pageCount, currentPage);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // draw indicators
        drawIndicators(container, pageCount, 0);
    }

    public static void drawIndicators(ViewGroup container, int pageCount, int currentPage) {
        // With zero or one page no dots are shown; the container is still emptied so dots from an
        // earlier binding disappear.
        if (pageCount <= 1) {
            container.removeAllViews();
        } else {
            container.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 2dp on each side gives 4dp between adjacent dots.
            layoutParams.setMargins(DensityUtils.dp2px(2), 0, DensityUtils.dp2px(2), 0);
            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(container.getContext());
                // Each dot's view id is its page index, e.g. 3 pages give ids 0, 1 and 2.
                imageView.setId(i);
                if (i == currentPage) {
                    imageView.setBackgroundResource(R.drawable.ysf_moon_page_selected);
                } else {
                    imageView.setBackgroundResource(R.drawable.ysf_moon_page_unselected);
                }
                container.addView(imageView, layoutParams);
            }
        }
    }
}
