package sdk.service.app.core.unicorn.api.lifecycle;

import java.io.Serializable;

/** Stand-in for the customer-service kit's session life-cycle options: who is told when the session closes. */
public class SessionLifeCycleOptions implements Serializable {
    public SessionLifeCycleListener sessionLifeCycleListener;

    public SessionLifeCycleOptions setSessionLifeCycleListener(SessionLifeCycleListener listener) {
        this.sessionLifeCycleListener = listener;
        return this;
    }
}
