package com.netease.nimlib.sdk.ysf;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the customer-service build's extra NIM service. No customer-service server is
 * reached here: sent messages and status updates are kept in memory, in order.
 */
public class YsfService {
    private final List<IMMessage> sent = new ArrayList<>();
    private final List<IMMessage> updated = new ArrayList<>();

    public void sendMessage(IMMessage message, boolean resend) {
        if (!resend || !sent.contains(message)) {
            sent.add(message);
        }
    }

    public void updateIMMessageStatus(IMMessage message, boolean notify) {
        updated.add(message);
    }
}
