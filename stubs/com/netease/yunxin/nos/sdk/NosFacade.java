package com.netease.yunxin.nos.sdk;

/**
 * Stand-in for the yunxin NOS SDK's upload entry. No NOS storage is reachable here: an upload
 * without setup fails with code 1, any other with code 2 (no storage).
 */
public class NosFacade {
    private static NosComponent component;

    /** The first setup wins; later ones are ignored. */
    public static void setupOnce(NosComponent nosComponent, boolean debug) {
        if (component == null) {
            component = nosComponent;
        }
    }

    public static void uploadSync(String sdkType, String sdkVersion, String path, Object tag, String mimeType,
                                  UploadCallback callback) {
        if (component == null) {
            callback.onFailure(tag, 1, "NosFacade not set up");
        } else {
            callback.onFailure(tag, 2, "no NOS storage");
        }
    }
}
