package kit.chat.app.sdk.core;

/** Stand-in for the customer-service kit's service registry: the app's rating-level callback, if it set one. */
public class ServiceHolder {
    private static final ServiceHolder INSTANCE = new ServiceHolder();
    private LevelCallback levelCallback;

    public static ServiceHolder getInstance() {
        return INSTANCE;
    }

    public LevelCallback getLevelCallback() {
        return levelCallback;
    }

    /** Told the session's rating level whenever the icons update. */
    public interface LevelCallback {
        void onLevelChanged(int level);
    }
}
