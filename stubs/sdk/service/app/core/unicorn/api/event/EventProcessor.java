package sdk.service.app.core.unicorn.api.event;

import android.app.Activity;

/** Stand-in for the customer-service kit's event hook. */
public interface EventProcessor {
    void process(String eventData, Activity activity, Object callback);
}
