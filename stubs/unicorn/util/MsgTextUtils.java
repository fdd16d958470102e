package unicorn.util;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the customer-service kit's recall/delete tip of a message. The NIM stand-in has no
 * recalled or deleted messages, so no message has a tip.
 */
public class MsgTextUtils {
    public static String getMessageText(IMMessage message) {
        return null;
    }
}
