package sdk.service.app.core.base.util;

import android.content.res.Resources;

/** Stand-in for the customer-service kit's density helper, on the system display metrics. */
public class DensityUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
