package app.util

import app.config.SessionManager

/**
 * Horizontal values scale through scaleWidth375 and vertical values through scaleHeight667, once
 * at construction.
 */
class DpInsets(
        leftDp: Float = 0.0F,
        topDp: Float = 0.0F,
        rightDp: Float = 0.0F,
        bottomDp: Float = 0.0F
) {
    val left: Int = SessionManager.instance.scaleWidth375(leftDp)
    val top: Int = SessionManager.instance.scaleHeight667(topDp)
    val right: Int = SessionManager.instance.scaleWidth375(rightDp)
    val bottom: Int = SessionManager.instance.scaleHeight667(bottomDp)
}
