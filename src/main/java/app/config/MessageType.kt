package app.config

/**
 * Codes of the message kinds, carried as extra.t in chat messages and IM custom messages.
 */
object MessageType {
    val textType = "0"
    val giftType = "1"
    val multiGiftType = "2"
    val missedAudioType = "3"
    val missedVideoType = "4"
    val audioDurationType = "5"
    val videoDurationType = "6"
    val performRequestType = "7"
    val performOfferType = "8"
    val performAcceptType = "9"
    val drawType = "10"
    val drawPerformType = "11"
}
