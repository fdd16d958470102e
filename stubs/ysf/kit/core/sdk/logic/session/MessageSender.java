package ysf.kit.core.sdk.logic.session;

import java.util.ArrayList;
import java.util.List;
import ysf.message.fragment.MessageFragment;

/**
 * Stand-in for the customer-service kit's protocol sender (requests and attachments to the
 * customer-service account). No customer-service server runs here: each request is kept in memory
 * in order, and the last account written to is the current one.
 */
public class MessageSender {
    private static final List<Object> sent = new ArrayList<>();
    private static String currentAccount;
    private static MessageFragment activeFragment;

    public static void send(Object request, String account, boolean save) {
        sent.add(request);
        currentAccount = account;
    }

    public static String getCurrentAccount() {
        return currentAccount;
    }

    public static void setActiveFragment(MessageFragment fragment) {
        activeFragment = fragment;
    }
}
