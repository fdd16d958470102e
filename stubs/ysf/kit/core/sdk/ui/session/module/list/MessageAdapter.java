package ysf.kit.core.sdk.ui.session.module.list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ysfkit.R;
import java.util.ArrayList;
import java.util.List;
import ui.list.adapter.MessageListAdapter;
import ysf.kit.core.sdk.ui.session.module.SessionController;

/**
 * Stand-in for the customer-service kit's message-list panel: the chat's messages in a ListView
 * (rows from MessageListAdapter) and the tip label above it. No history is kept on a server here,
 * so a reload starts from the messages of this screen.
 */
public class MessageAdapter {
    private final List<IMMessage> messages = new ArrayList<>();
    private final ListView listView;
    private final TextView tipsLabel;
    private final MessageListAdapter adapter;
    private SessionController controller;
    private boolean changedWhileHidden;
    private boolean resumed;

    public MessageAdapter(SessionController controller, View root, boolean recordOnly, boolean remote) {
        this.controller = controller;
        listView = (ListView) root.findViewById(R.id.messageListView);
        tipsLabel = (TextView) root.findViewById(R.id.message_tips_label);
        adapter = new MessageListAdapter(root.getContext(), messages);
        listView.setAdapter(adapter);
    }

    /** Switches to another chat's messages; the anchor message, when given, is scrolled to. */
    public void reload(SessionController controller, IMMessage anchor) {
        if (this.controller != null && controller != null && !TextUtils.equals(this.controller.account, controller.account)) {
            messages.clear();
        }
        this.controller = controller;
        refresh();
        if (anchor != null && messages.indexOf(anchor) >= 0) {
            listView.setSelection(messages.indexOf(anchor));
        }
    }

    public void showTip(int textRes) {
        tipsLabel.setText(textRes);
        tipsLabel.setVisibility(View.VISIBLE);
    }

    /** Keeps the messages of this chat's account. */
    public void onIncomingMessages(List<IMMessage> incoming) {
        for (IMMessage message : incoming) {
            if (controller == null || TextUtils.equals(message.getSessionId(), controller.account)) {
                messages.add(message);
            }
        }
        onChanged();
    }

    public void appendMessage(IMMessage message) {
        messages.add(message);
        onChanged();
    }

    /** True when messages came in while the list was paused or covered. */
    public boolean shouldRefresh() {
        return changedWhileHidden;
    }

    public void refresh() {
        changedWhileHidden = false;
        adapter.notifyDataSetChanged();
    }

    public void applyCustomization(Object background, int backgroundColor) {
        if (background instanceof Integer) {
            listView.setBackgroundResource((Integer) background);
        } else if (backgroundColor != 0) {
            listView.setBackgroundColor(backgroundColor);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
        resumed = true;
    }

    public void onAfterResume() {
        if (changedWhileHidden) {
            refresh();
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        messages.clear();
    }

    private void onChanged() {
        if (resumed) {
            refresh();
            listView.setSelection(messages.size() - 1);
        } else {
            changedWhileHidden = true;
        }
    }
}
