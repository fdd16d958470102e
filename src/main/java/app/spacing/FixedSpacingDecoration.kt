/*
 * Gives every item the same offset on all four sides: 10 passed through
 * SessionManager.scaleHeight667Exact for top and bottom, and through scaleWidth375Exact for left
 * and right.
 */
package app.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager

class FixedSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Recomputed on every call, so it follows what SessionManager returns at layout time;
        // neighbouring items end up separated by twice each value.
        val verticalSpacing = SessionManager.scaleHeight667Exact(10)
        val horizontalSpacing =SessionManager.scaleWidth375Exact(10)
        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
    }
}
