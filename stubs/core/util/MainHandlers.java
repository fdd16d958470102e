package core.util;

import android.content.Context;
import android.os.Handler;

/** Stand-in for the customer-service kit's shared main-thread handler. */
public class MainHandlers {
    private static Handler handler;

    public static synchronized Handler getHandler(Context context) {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
        return handler;
    }
}
