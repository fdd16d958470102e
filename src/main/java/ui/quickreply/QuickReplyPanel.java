/*
 * Narrows an in-memory list of quick-reply suggestions as the user types and, after a per-session
 * delay, sends the typed keyword as a ReplyRequest through MessageSender. attachView must run
 * first: it connects the ListView to an ItemAdapter built on the same items list, and it takes the
 * Handler used to post filterTask. onSearchTextChanged filters the current items locally right
 * away and reschedules the request. updateItems swaps in new suggestions and reapplies the current
 * keyword, which is also stored as the adapter tag so rows can highlight it.
 */
package ui.quickreply;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qiyukf.unicorn.ysfkit.R;

import common.adapter.ItemAdapter;
import common.adapter.ViewHolderFactory;
import core.model.SessionInfo;
import core.protocol.attachment.model.QuickReplyData.QuickReplyItem;
import core.protocol.attachment.request.ReplyRequest;
import ysf.kit.core.sdk.logic.session.ChatSessionHolder;
import ysf.kit.core.sdk.logic.session.MessageSender;
import core.util.MainHandlers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuickReplyPanel {

    public Handler handler;
    public ListView listView;
    public ItemAdapter<QuickReplyItem> adapter;
    public List<QuickReplyItem> items = new ArrayList<>();
    /**
     * Normalized keyword from the last onSearchTextChanged; null before the first call.
     */
    public String searchText;
    /**
     * Last keyword sent by filterTask, or the text of the last clicked item.
     */
    public String lastKeyword;
    /**
     * 0 before any send, so the first computed delay falls to the 50 ms floor.
     */
    public long lastFilterTime = 0;
    public String sessionId;

    public interface ItemSelectListener {
        public void onItemSelected(QuickReplyItem item);
    }

    /**
     * Changes the adapter's backing list in place. An empty keyword clears it. Otherwise the code
     * keeps items that contain the keyword, case-sensitively, but are not equal to it. With
     * keyword "ship", "shipping fee" stays, while "ship" and "Ship" are removed.
     */
    public final void filterItems(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            // 清空
            items.clear();
        }
        else {
            Iterator<QuickReplyItem> iter = items.iterator();
            while (iter.hasNext()) {
                QuickReplyItem item = iter.next();
                if (item.getText().contains(keyWord) && !item.getText().equals(keyWord)) {
                    // 啥也不做
                }
                else {
                    iter.remove();
                }
            }
        }

        // The adapter wraps this same list, so notifying it is enough to refresh.
        adapter.notifyDataSetChanged();

        if (items.size() == 0) {
            listView.setVisibility(View.GONE);
        }
        else {
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void attachView(Context context, View view, String sessionId, final ItemSelectListener listener) {
        this.sessionId = sessionId;
        listView = view.findViewById(R.id.ysf_quick_reply_list_view);
        adapter = new ItemAdapter<>(context, items, new ViewHolderFactory(QuickReplyViewHolder.class));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    QuickReplyItem item = (QuickReplyItem) adapter.getItem(i);
                    if (item != null) {
                        listener.onItemSelected(item);
                        // Recording the picked text means a later onSearchTextChanged with that
                        // text, while items are shown, does not post a new request.
                        lastKeyword = item.getText();
                    }
                }
            }
        });

        handler = MainHandlers.getHandler(context);

    }

    public Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            // Reads searchText when it runs, which is the latest keyword, because each reschedule
            // cancels the earlier post.
            if (!TextUtils.isEmpty(searchText)
                    && searchText.length() <= 10) {
                persistSearch(searchText);
                // 记录过滤的时间
                lastKeyword = searchText;
                lastFilterTime = System.currentTimeMillis();
            }
        }
    };

    public void onSearchTextChanged(String keyword) {
        SessionInfo sessionInfo = ChatSessionHolder.getInstance().getSessionInfo(sessionId);
        // With an unknown or disabled session, any shown items are cleared and nothing is sent.
        if (sessionInfo == null || !sessionInfo.isEnabled()) {
            if (items != null && items.size() > 0) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        if (TextUtils.isEmpty(keyword)
                || keyword.length() > 10) {
            // Empty or over-10-character input becomes "". The filter below then clears the list,
            // and filterTask will not send it.
            keyword = "";
        }
        // Keeps the pending schedule when the keyword equals the last sent or picked one and
        // suggestions are already shown.
        if (keyword.equals(lastKeyword) && items.size() > 0) {
            // 啥也不做
        }
        else {
            handler.removeCallbacks(filterTask);
            long gap = System.currentTimeMillis() - lastFilterTime;
            long delay = (long) (sessionInfo.getInterval() * 1000);
            // The delay is the session interval minus the time since the last send, kept between
            // 50 ms and the full interval. With an interval of 1000 ms: 300 ms since the last send
            // gives 700, and 5 s gives 50.
            delay = Math.max(Math.min(delay - gap, delay), 50);
            handler.postDelayed(filterTask, delay);
        }

        // Stored before filterItems so rows bound during its notifyDataSetChanged see the new tag.
        searchText = keyword;
        adapter.setTag(searchText);
        filterItems(searchText);
    }

    public void updateItems(List<QuickReplyItem> newItems) {
        // If searchText is still null, filterItems treats it as empty and the new items are
        // cleared at once.
        items.clear();
        items.addAll(newItems);
        filterItems(searchText);
    }

    public final void persistSearch(String keyword) {
        ReplyRequest request = new ReplyRequest();
        // The request carries the server-side session id mapped from the local sessionId.
        request.setSessionId(ChatSessionHolder.getInstance().getServerSessionId(sessionId));
        request.setKeyword(keyword);
        MessageSender.send(request, sessionId, false);
    }
}
