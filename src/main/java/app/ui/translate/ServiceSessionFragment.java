package app.ui.translate;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import sdk.service.app.core.unicorn.api.SessionParams;
import ysf.message.fragment.MessageFragment;

/**
 * The customer-service chat of ServiceMessageActivity: the message screen for the shop of the
 * consult source, with the session title in the title bar.
 */
public class ServiceSessionFragment extends MessageFragment {

    public String title;
    public SessionParams sessionParams;

    /**
     * Must run before the fragment is added. The chat account is the source's shop id; an empty
     * one falls back to the default account in readArguments.
     */
    public void initSession(String title, SessionParams sessionParams, LinearLayout titleContainer) {
        this.title = title;
        this.sessionParams = sessionParams;
        Bundle arguments = new Bundle();
        arguments.putString("account", sessionParams.shopId);
        arguments.putSerializable("type", SessionTypeEnum.Ysf);
        setArguments(arguments);
        TextView titleView = new TextView(titleContainer.getContext());
        titleView.setText(title);
        titleView.setTextSize(17);
        titleContainer.addView(titleView);
    }

    /**
     * True when the input panel took the back press (it closed an open panel).
     */
    public boolean handleBackPressed() {
        return inputPanel != null && !isBackAllowed();
    }
}
