package sdk.service.app.core.unicorn;

import app.config.custom.titlebar.TitleBarConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import java.util.HashMap;
import java.util.Map;
import sdk.service.app.core.unicorn.api.event.SdkEvents;
import unicorn.api.UiCustomization;

/**
 * Stand-in for the customer-service kit's options (UI customization, title bar, event hooks) and
 * its login state, which follows the NIM login.
 */
public class ChatConfig {
    private static final ChatConfig OPTIONS = new ChatConfig();
    private static final Map<LoginStatusListener, Observer<StatusCode>> loginObservers = new HashMap<>();

    public UiCustomization uiCustomization;
    public TitleBarConfig titleBarConfig;
    public SdkEvents sdkEvents;

    public static ChatConfig getOptions() {
        return OPTIONS;
    }

    public static boolean isLoggedIn() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /** The listener is told once, on the next login. */
    public static void addLoginListener(final LoginStatusListener listener) {
        Observer<StatusCode> observer = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                if (code == StatusCode.LOGINED) {
                    removeLoginListener(listener);
                    listener.onLogin();
                }
            }
        };
        removeLoginListener(listener);
        loginObservers.put(listener, observer);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, true);
    }

    public static void removeLoginListener(LoginStatusListener listener) {
        Observer<StatusCode> observer = loginObservers.remove(listener);
        if (observer != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, false);
        }
    }

    public interface LoginStatusListener {
        void onLogin();
    }
}
