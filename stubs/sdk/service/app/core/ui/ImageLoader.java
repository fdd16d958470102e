package sdk.service.app.core.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import framework.support.app.common.base.util.AppContext;
import sdk.service.app.core.base.api.ImageLoadCallback;

/** Stand-in for the customer-service kit's image loader, on Glide. */
public class ImageLoader {
    public static void load(String url, ImageView view, int width, int height) {
        Glide.with(view).load(url).override(width, height).into(view);
    }

    public static void load(String url, final ImageLoadCallback callback) {
        Glide.with(AppContext.get()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onLoadComplete(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed(new IllegalStateException("image load failed"));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
