package sdk.service.app.core.unicorn.api.lifecycle;

import java.io.Serializable;

/** Stand-in for the customer-service kit's session-close listener. */
public interface SessionLifeCycleListener extends Serializable {
    void onClose();
}
