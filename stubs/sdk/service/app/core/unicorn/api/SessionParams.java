package sdk.service.app.core.unicorn.api;

import java.io.Serializable;
import sdk.service.app.core.unicorn.api.lifecycle.SessionLifeCycleOptions;

/** Stand-in for the customer-service kit's consult source: where the chat was opened from, and for which shop. */
public class SessionParams implements Serializable {
    public final String uri;
    public final String title;
    public final String custom;
    public String shopId;
    public SessionLifeCycleOptions sessionLifeCycleOptions;

    public SessionParams(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
