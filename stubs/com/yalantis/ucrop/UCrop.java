// Stand-in for uCrop (com.yalantis.ucrop, not served): builds the crop request and starts
// UCropActivity, which writes the cropped image to the destination and returns its Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
    static final String EXTRA_QUALITY = "com.yalantis.ucrop.CompressionQuality";
    static final String EXTRA_MAX_BITMAP = "com.yalantis.ucrop.MaxBitmapSize";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_SIZE_X, width);
        intent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.extras);
        return this;
    }

    public Intent getIntent(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        return intent;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        final android.os.Bundle extras = new android.os.Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            extras.putString(EXTRA_FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            extras.putInt(EXTRA_QUALITY, quality);
        }

        public void setMaxBitmapSize(int size) {
            extras.putInt(EXTRA_MAX_BITMAP, size);
        }
    }
}
