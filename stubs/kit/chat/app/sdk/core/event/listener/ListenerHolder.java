package kit.chat.app.sdk.core.event.listener;

import kit.chat.app.sdk.core.ServiceHolder;

/** Stand-in for the customer-service kit's listener registry: the rating-bar level listener, if one is set. */
public class ListenerHolder {
    private static final ListenerHolder INSTANCE = new ListenerHolder();
    private ServiceHolder.LevelCallback levelListener;

    public static ListenerHolder getInstance() {
        return INSTANCE;
    }

    public ServiceHolder.LevelCallback getLevelListener() {
        return levelListener;
    }
}
