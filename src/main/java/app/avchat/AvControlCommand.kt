/*
 * Maps eight control-command names to single-byte codes for AVChatManager.sendControlCommand. Each
 * getter returns its private constant. In the shown code, only requestVideoCommand and
 * receiveAudioToVideoCommand are sent, by AvChatController's video-switch methods.
 */
package app.avchat

object AvControlCommand {
    private val CONTROL_REJECT_SWITCH: Byte = 3
    private val CONTROL_AGREE_SWITCH: Byte = 4
    private val CONTROL_REQUEST_VIDEO: Byte = 5
    private val CONTROL_RECEIVE_AUDIO_TO_VIDEO: Byte = 6
    private val CONTROL_CLOSE_AUDIO: Byte = 7
    private val CONTROL_CLOSE_VIDEO: Byte = 8
    private val CONTROL_AUDIO_CHANGED: Byte = 20
    private val CONTROL_VIDEO_CHANGED: Byte = 21

    val rejectSwitchCommand: Byte
        get() = CONTROL_REJECT_SWITCH

    val agreeSwitchCommand: Byte
        get() = CONTROL_AGREE_SWITCH

    val requestVideoCommand: Byte
        get() = CONTROL_REQUEST_VIDEO

    val receiveAudioToVideoCommand: Byte
        get() = CONTROL_RECEIVE_AUDIO_TO_VIDEO

    val closeAudioCommand: Byte get() {
        return CONTROL_CLOSE_AUDIO
    }

    val closeVideoCommand: Byte get() {
        return CONTROL_CLOSE_VIDEO
    }

    val audioChangedCommand: Byte get() {
        return CONTROL_AUDIO_CHANGED
    }

    val videoChangedCommand: Byte get() {
        return CONTROL_VIDEO_CHANGED
    }
}
