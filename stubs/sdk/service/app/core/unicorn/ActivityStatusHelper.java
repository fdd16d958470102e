package sdk.service.app.core.unicorn;

import android.app.Activity;
import java.lang.ref.WeakReference;

/** Stand-in for the customer-service kit's record of the open chat screen. */
public class ActivityStatusHelper {
    private static WeakReference<Activity> current;

    public static void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static void detach() {
        current = null;
    }
}
