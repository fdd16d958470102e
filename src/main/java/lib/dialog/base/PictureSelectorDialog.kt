package lib.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window

/**
 * A dialog holding one layout, shown at the given gravity and sliding in from the given
 * direction (the album / camera / cancel picker).
 */
open class PictureSelectorDialog(context: Context) : Dialog(context) {

    enum class Direction { BOTTOM, TOP, CENTER }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /** Inflates the layout at once, so findViewById works right after. */
    fun setLayout(layoutRes: Int) {
        setContentView(layoutRes)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setDirection(direction: Direction) {
        window?.setWindowAnimations(
            if (direction == Direction.BOTTOM) android.R.style.Animation_InputMethod
            else android.R.style.Animation_Dialog
        )
    }

    fun setCancelableOutside(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
    }
}
