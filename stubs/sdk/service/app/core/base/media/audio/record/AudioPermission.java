package sdk.service.app.core.base.media.audio.record;

import android.Manifest;

/** Stand-in for the customer-service kit's voice-recording permission list. */
public class AudioPermission {
    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
}
