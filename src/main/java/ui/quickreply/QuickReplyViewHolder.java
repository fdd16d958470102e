/*
 * Renders one quick-reply suggestion and colors the first case-insensitive match of the keyword
 * held in the adapter tag, which QuickReplyPanel sets, with the ysf_red_f25058 color.
 */
package ui.quickreply;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qiyukf.unicorn.ysfkit.R;

import uikit.common.adapter.AbstractItemViewHolder;
import core.protocol.attachment.model.QuickReplyData.QuickReplyItem;

public class QuickReplyViewHolder extends AbstractItemViewHolder<QuickReplyItem> {

    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.ysf_view_holder_faq_list;
    }

    @Override
    public void findViews() {
        titleView = (TextView) findViewById(R.id.ysf_tv_faq_list_item);
    }

    @Override
    public void bindData(QuickReplyItem data) {
        String keyword = (String) getAdapter().getTag();
        String title = data.getText();

        //这里改变语句颜色
        int color = ContextCompat.getColor(context, R.color.ysf_red_f25058);

        SpannableString spannableString = new SpannableString(title);
        int start;
        // An empty or null tag means no highlight; this also avoids matching an empty keyword at
        // index 0.
        if (TextUtils.isEmpty(keyword)) {
            start = -1;
        }
        else {
            start = indexOfIgnoreCase(title, keyword);
        }
        if (start >= 0) {
            // The span covers exactly the keyword's length from the match start.
            spannableString.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        titleView.setText(spannableString);
    }

    /**
     * Tests each start where the word still fits. For title "Refund Policy" and word "policy", the
     * match is at 7; a word longer than the text returns -1 with no test.
     */
    private static int indexOfIgnoreCase(String text, String word) {
        for (int i = 0; i + word.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, word, 0, word.length())) {
                return i;
            }
        }
        return -1;
    }
}
