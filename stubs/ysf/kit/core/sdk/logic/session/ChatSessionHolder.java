package ysf.kit.core.sdk.logic.session;

import core.model.SessionInfo;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the customer-service kit's session registry (one per process): per chat account,
 * the server session id, state, quick-reply settings and read-receipt switch that the kit's
 * protocol layer records. No customer-service server runs here, so nothing is recorded: unknown
 * accounts give null, id 0 and state -1.
 */
public class ChatSessionHolder {
    private static final ChatSessionHolder INSTANCE = new ChatSessionHolder();
    private final Map<String, SessionInfo> sessionInfos = new HashMap<>();
    private final Map<String, Long> sessionIds = new HashMap<>();
    private final Map<String, Integer> sessionStates = new HashMap<>();
    private final Map<String, ReadReceiptSetting> readReceipts = new HashMap<>();
    private final RatingManager ratingManager = new RatingManager();

    public static ChatSessionHolder getInstance() {
        return INSTANCE;
    }

    public RatingManager getRatingManager() {
        return ratingManager;
    }

    public SessionInfo getSessionInfo(String account) {
        return sessionInfos.get(account);
    }

    public long getSessionId(String account) {
        Long id = sessionIds.get(account);
        return id == null ? 0 : id;
    }

    /** The id the server gave the session of this account (the same id getSessionId answers). */
    public long getServerSessionId(String account) {
        return getSessionId(account);
    }

    public int getSessionState(String account) {
        Integer state = sessionStates.get(account);
        return state == null ? -1 : state;
    }

    public ReadReceiptSetting getReadReceiptSetting(String account) {
        return readReceipts.get(account);
    }

    /** Whether the staff side shows read receipts: switch value "1" means on. */
    public static class ReadReceiptSetting {
        private final String switchValue;

        public ReadReceiptSetting(String switchValue) {
            this.switchValue = switchValue;
        }

        public String getSwitchValue() {
            return switchValue;
        }
    }
}
