package framework.support.app.common.base.util;

import android.content.Context;

/** Stand-in helper for the customer-service kit's application context: the running application, from the framework. */
public class AppContext {
    public static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
