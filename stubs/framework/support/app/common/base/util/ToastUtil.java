package framework.support.app.common.base.util;

import android.widget.Toast;

/** Stand-in for the customer-service kit's toast helper, on the application context. */
public class ToastUtil {
    public static void showToast(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int textRes) {
        Toast.makeText(AppContext.get(), textRes, Toast.LENGTH_SHORT).show();
    }
}
