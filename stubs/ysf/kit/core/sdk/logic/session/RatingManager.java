package ysf.kit.core.sdk.logic.session;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the customer-service kit's satisfaction-rating store: the rating form the server
 * sent for each session (none arrives here, so a session gets an empty default form).
 */
public class RatingManager {
    private final Map<String, RatingInfo> infos = new HashMap<>();

    public RatingInfo getRatingInfo(String sessionId) {
        RatingInfo info = infos.get(sessionId);
        if (info == null) {
            info = new RatingInfo(sessionId);
            infos.put(sessionId, info);
        }
        return info;
    }

    /** One session's rating form. */
    public static class RatingInfo {
        public final String sessionId;
        /** The score picked, 5 best .. 1; 0 before rating. */
        public int score;

        public RatingInfo(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
