package sdk.service.app.core.base.api;

import android.graphics.Bitmap;

/** Stand-in for the customer-service kit's image-load callback. */
public interface ImageLoadCallback {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable throwable);
}
