package sdk.service.app.core.base.util;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the customer-service kit's permission request: answers granted when the app holds
 * every permission, else asks the system for them and answers denied for now.
 */
public class PermissionRequest {
    private final Fragment fragment;
    private String[] permissions = new String[0];
    private Listener listener;

    private PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionRequest of(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void request() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(permissions, 0);
                if (listener != null) {
                    listener.onPermissionDenied();
                }
                return;
            }
        }
        if (listener != null) {
            listener.onPermissionGranted();
        }
    }

    public interface Listener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
