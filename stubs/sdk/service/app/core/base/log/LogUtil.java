package sdk.service.app.core.base.log;

import android.util.Log;

/** Stand-in for the customer-service kit's logger. */
public class LogUtil {
    public static void log(String message) {
        Log.i("ysf", message);
    }
}
