package kit.chat.app.sdk.core.session;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the customer-service kit's per-session rating state: the rating level the server
 * granted (0 none, 1 may rate, 2 rated) and the icon-shake state (4 = shake due).
 */
public class RatingStore {
    private static final Map<String, Integer> levels = new HashMap<>();
    private static final Map<String, Integer> animationStates = new HashMap<>();

    public static int getLevel(String sessionId) {
        Integer level = levels.get(sessionId);
        return level == null ? 0 : level;
    }

    public static int getAnimationState(String sessionId) {
        Integer state = animationStates.get(sessionId);
        return state == null ? 0 : state;
    }

    public static void setAnimationState(String sessionId, int state) {
        animationStates.put(sessionId, state);
    }
}
