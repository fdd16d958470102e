package app.avchat

/**
 * Where a call stands: the audio screen's ringing and switch states, and the kind of call torn down
 * after a failed accept (VIDEO_CONNECTING also stops the camera).
 */
enum class CallType {
    INCOMING_AUDIO_CALLING,
    OUTGOING_AUDIO_CALLING,
    INCOMING_VIDEO_TO_AUDIO,
    INCOMING_AUDIO_TO_VIDEO,
    VIDEO_CONNECTING,
    AUDIO
}
