/*
 * Scales four float insets once, at construction, through SessionManager: left and right with
 * scaleWidth375, top and bottom with scaleHeight667, and keeps them as Int.
 */
package app.util

import app.config.SessionManager

class DpInsets(
        left: Float = 0.0F,
        top: Float = 0.0F,
        right: Float = 0.0F,
        bottom: Float = 0.0F
) {
    val left: Int = SessionManager.instance.scaleWidth375(left)
    val top: Int = SessionManager.instance.scaleHeight667(top)
    val right: Int = SessionManager.instance.scaleWidth375(right)
    val bottom: Int = SessionManager.instance.scaleHeight667(bottom)
}
