package ysf.kit.core.sdk.ui.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stand-in for the customer-service kit's callbacks from the chat parts to the chat screen. */
public interface ChatCallback {
    boolean sendMessage(IMMessage message, boolean resend);

    boolean isMessageEnabled(boolean showTips);

    boolean isBackAllowed();

    void collapseInputPanel();
}
