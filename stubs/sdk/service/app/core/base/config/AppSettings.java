package sdk.service.app.core.base.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the customer-service kit's settings store, kept in memory: input-panel height,
 * earphone mode, default account and the pending quick-entry message per session.
 */
public class AppSettings {
    private static int bottomHeight = -1;
    private static boolean earphoneMode;
    private static String defaultAccount;
    private static final Map<Long, String> quickEntryMessageIds = new HashMap<>();

    public static int getBottomHeight(int defaultValue) {
        return bottomHeight < 0 ? defaultValue : bottomHeight;
    }

    public static void setBottomHeight(int height) {
        bottomHeight = height;
    }

    public static boolean isEarphoneMode() {
        return earphoneMode;
    }

    public static String getDefaultAccount() {
        return defaultAccount;
    }

    public static String getQuickEntryMessageId(long sessionId) {
        return quickEntryMessageIds.get(sessionId);
    }

    public static void saveQuickEntryMessageId(long sessionId, String messageId) {
        quickEntryMessageIds.put(sessionId, messageId);
    }
}
