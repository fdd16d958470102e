package com.qiyukf.unicorn.ysfkit.uikit.provider;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;

/** Stand-in for the customer-service kit's file provider (authority "<package>.unicorn.fileprovider"). */
public class UnicornProvider {
    private static String authority(Context context) {
        return context.getPackageName() + ".unicorn.fileprovider";
    }

    /** Whether the app declares the provider. */
    public static boolean isAvailable(Context context) {
        return context.getPackageManager().resolveContentProvider(authority(context), 0) != null;
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, authority(context), file);
    }
}
