package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for SVGAPlayer's parser: no animation renderer here. decodeFromURL downloads the file
 * on a worker thread and reports on the main thread, onComplete with its bytes or onError.
 */
public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                SVGAVideoEntity entity = new SVGAVideoEntity(in.readAllBytes());
                main.post(() -> callback.onComplete(entity));
            } catch (Exception e) {
                main.post(callback::onError);
            }
        }).start();
    }
}
