package sdk.service.app.core.base.manager;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the customer-service kit's chat-view manager (one per process): the open session's
 * state, the outgoing bubbles it styles, and whether the input actions stay shown. No session is
 * opened by a server here, so none is active and no style is set.
 */
public class ChatViewManager {
    private static final ChatViewManager INSTANCE = new ChatViewManager();
    private final List<View> views = new ArrayList<>();
    private Session session;
    private boolean actionsAlwaysShown;
    /** Background resource for outgoing bubbles; 0 keeps each view's own. */
    private int outgoingBackground;

    public static ChatViewManager getInstance() {
        return INSTANCE;
    }

    public boolean isActionsAlwaysShown() {
        return actionsAlwaysShown;
    }

    public boolean isSessionActive() {
        return session != null;
    }

    public Session getSession() {
        return session;
    }

    public void registerView(View view) {
        if (!views.contains(view)) {
            views.add(view);
        }
        applyStyle(view);
    }

    public void applyStyle(View view) {
        if (outgoingBackground != 0) {
            view.setBackgroundResource(outgoingBackground);
        }
    }

    /** The open chat session; state 1 = with a robot. */
    public static class Session {
        private final int state;

        public Session(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
