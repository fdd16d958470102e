/*
 * Builds a new AVChatParameters on every read of createParameters; startCall and acceptCall pass
 * it to setParameters. It turns on proximity handling in audio calls, rotation during rendering,
 * server-side audio and video recording and FPS reporting, prefers the platform's built-in echo
 * canceller and turns high-quality audio off. Crop ratio, record mode, video quality, default
 * rotation and rotation offset are all set to 0.
 */
package app.avchat

import com.netease.nimlib.sdk.avchat.model.AVChatParameters

object AvChatParametersFactory {
    /**
     * Each read builds a new object, so a caller that changes it does not affect later calls.
     */
    val createParameters: AVChatParameters
        get() {
            val avChatParameters = AVChatParameters()
            avChatParameters.setBoolean(
                AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, true
            )
            avChatParameters.setInteger(
                AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO,
                0
            )
            avChatParameters.setBoolean(
                AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING,
                true
            )
            avChatParameters.setBoolean(
                AVChatParameters.KEY_SERVER_AUDIO_RECORD, true
            )
            avChatParameters.setBoolean(
                AVChatParameters.KEY_SERVER_VIDEO_RECORD, true
            )
            avChatParameters.setInteger(
                AVChatParameters.KEY_SERVER_RECORD_MODE,
                0
            )
            avChatParameters.setInteger(
                AVChatParameters.KEY_VIDEO_QUALITY,
                0
            )
            avChatParameters.setBoolean(
                AVChatParameters.KEY_VIDEO_FPS_REPORTED, true
            )
            avChatParameters.setInteger(
                AVChatParameters.KEY_DEVICE_DEFAULT_ROTATION,
                0
            )
            avChatParameters.setInteger(
                AVChatParameters.KEY_DEVICE_ROTATION_FIXED_OFFSET,
                0
            )
            avChatParameters.setString(
                AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER,
                "audio_effect_mode_platform_builtin_priority"
            )
            avChatParameters.setBoolean(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, false)
            return avChatParameters
        }
}
