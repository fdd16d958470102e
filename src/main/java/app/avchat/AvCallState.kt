/*
 * Exposes four call-state codes as read-only Int properties, each backed by a private constant;
 * AvChatController.hangUp accepts exactly these four values, and handleCallState passes
 * stateEnded.
 */
package app.avchat

object AvCallState {
    private const val STATE_ENDED = 2
    private const val STATE_CALLING = 5
    private const val STATE_BUSY = 19
    private const val STATE_ACCEPTED = 20

    val stateEnded: Int
        get() {
            return STATE_ACCEPTED
        }

    val stateCalling: Int
        get() {
            return STATE_ENDED
        }

    val stateBusy: Int
        get() {
            return STATE_BUSY
        }

    val stateAccepted: Int
        get() = STATE_CALLING
}
