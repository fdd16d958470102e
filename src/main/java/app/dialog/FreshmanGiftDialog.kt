/*
 * Shows a full-screen, transparent, undimmed dialog whose single image is loaded from the
 * bootstrap's pop_window value and closes when that image is tapped. onCreateDialog builds a
 * titleless dialog with a transparent background, and onCreateView inflates the layout.
 * onActivityCreated runs after both, so it has the window and the inflated view it needs to size
 * the image, start the Glide load and attach the click. When pop_window is empty there is nothing
 * to show, and the dialog dismisses itself straight away.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.meldezo.chacha.R

class FreshmanGiftDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        window!!.setGravity(Gravity.CENTER)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back and outside taps do not close it; the image click dismisses it, or it closes at once with no image.
        isCancelable = false
        window.setWindowAnimations(R.style.DialogTheme)
        window.setDimAmount(0.0f)
        val sm = SessionManager.instance

        if (sm.getBootstrap().pop_window.isNotEmpty()) {

            // The image box is fixed at 300 by 414 through applySizeDp before the load starts.
            ViewLayoutHelper.applySizeDp(
                requireView().findViewById<ImageView>(R.id.freshman_gift),
                width = 300f, height = 414f)

            // Glide.with on the view ties the request to the lifecycle of whatever hosts that
            // view, so the load stops when the dialog goes away.
            Glide.with(requireView().findViewById<ImageView>(R.id.freshman_gift))
                .load(sm.getBootstrap().pop_window)
                .into(requireView().findViewById<ImageView>(R.id.freshman_gift))

            requireView().findViewById<ImageView>(R.id.freshman_gift).apply {
                ViewClickHelper(this).onClick {
                    dismiss()
                }
            }
        } else {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.default_freshman_gift, container, false)
    }

}
