package lib.dialog.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Picture source sheet (album / camera / cancel): a dialog showing the layout given, full width,
 * placed and animated as set.
 */
class PictureSelectorDialog(context: Context) : Dialog(context) {

    /** Side the sheet slides in from. */
    enum class Direction { CENTER, BOTTOM }

    /** Shows this layout; its views can be looked up right after. */
    fun setLayout(@LayoutRes layoutId: Int) {
        setContentView(layoutId)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setDirection(direction: Direction) {
        window?.setWindowAnimations(if (direction == Direction.BOTTOM) android.R.style.Animation_InputMethod else android.R.style.Animation_Dialog)
    }

    fun setCancelableOutside(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
    }
}
