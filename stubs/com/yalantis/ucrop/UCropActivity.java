/*
 * Unlike uCrop's screen, where the user moves and scales the image, this stub shows no UI: it
 * crops as soon as it is created and finishes at once.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen: no gesture UI here. It decodes the source image, cuts the
 * largest centred area of the requested aspect ratio, scales it down to fit the maximum result
 * size and the maximum bitmap size, writes it to the destination in the requested format and
 * quality, and returns RESULT_OK with the destination (UCrop.RESULT_ERROR if it can't).
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IllegalArgumentException("not an image: " + input);
            Bitmap cropped = crop(source, intent);
            String format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), quality, out);
            }
            // uCrop's result also carries the crop aspect ratio, the output width and height and
            // the offsets; this stub sets only the output uri.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }

    static Bitmap crop(Bitmap source, Intent intent) {
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            // With no user choice the crop is always centred: a 4000x3000 source at ratio 1:1
            // gives 4000 > 3000, so cropWidth becomes 3000 and the cut starts at x = (4000 - 3000)
            // / 2 = 500.
            if (width * ratioY > height * ratioX) {
                cropWidth = Math.round(height * ratioX / ratioY);
            } else {
                cropHeight = Math.round(width * ratioY / ratioX);
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        float scale = 1f;
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        int maxBitmap = intent.getIntExtra(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, 0);
        if (maxX > 0) scale = Math.min(scale, (float) maxX / cropWidth);
        if (maxY > 0) scale = Math.min(scale, (float) maxY / cropHeight);
        if (maxBitmap > 0) scale = Math.min(scale, (float) maxBitmap / Math.max(cropWidth, cropHeight));
        if (scale < 1f) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(cropWidth * scale)), Math.max(1, Math.round(cropHeight * scale)), true);
        }
        return result;
    }
}
