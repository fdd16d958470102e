/*
 * Shows a full-screen, centred pricing guide, sets its view sizes and margins in dp from code,
 * then reports which of its two buttons was pressed. onCreateDialog builds a bare dialog and
 * onCreateView inflates the layout. onActivityCreated then configures the window and runs
 * setupViews before setupButtons, so the views exist before they are sized or wired. The only
 * state is the optional callback, which the host sets before showing the dialog; without one, the
 * buttons still close it.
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
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.util.DpInsets
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import kotlinx.android.synthetic.main.dialog_charge_guide.*

/**
 * 价格说明弹窗（视频 / 语音 / 文字 / 礼物），点击"取消"或"确定"时回调 callback 并关闭
 */
class ChargeGuideDialog : DialogFragment() {

    // Receives false from the cancel button and true from the OK button, each time just before the
    // dialog is dismissed.
    interface AnchorListener {
        fun onAnchorClicked(isClose: Boolean)
    }

    // Anyone can read this, but it can only be assigned inside the module, normally through
    // setOnAnchorButtonClickedListener; a later call replaces the earlier listener.
    var callback: AnchorListener? = null
        internal set

    fun setOnAnchorButtonClickedListener(l: AnchorListener) {
        callback = l
    }

    // With no title and a transparent window background, the inflated layout is the only visible
    // content of the dialog.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_charge_guide, container, false)

    // Window settings go here because the dialog and its window exist by now; the window fills the
    // screen with zero dim, so whatever is behind it is not darkened.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setWindowAnimations(R.style.Animations_Loading)
            it.setDimAmount(0f)
        }
        setupViews()
        setupButtons()
    }

    // Each call takes a view, up to two size values and DpInsets margins; named arguments skip the
    // values that are not needed. For example, image_text gets only a height of 80.5 and a top
    // inset of 12.
    private fun setupViews() {
        ViewLayoutHelper.applySizeDp(main_content, 270f)
        ViewLayoutHelper.applySizeDp(title_image, 258f, 45f)
        ViewLayoutHelper.applySizeDp(card_content, insets = DpInsets(top = 33f))
        ViewLayoutHelper.applySizeDp(price_area, insets = DpInsets(top = 29f, bottom = 29f))

        ViewLayoutHelper.applySizeDp(image_video, 80f, 80.5f, DpInsets(left = 42.5f))
        ViewLayoutHelper.applySizeDp(text_video, insets = DpInsets(top = 10f))
        ViewLayoutHelper.applySizeDp(price_area_video, insets = DpInsets(bottom = 10.5f))
        ViewLayoutHelper.applySizeDp(price_area_audio, insets = DpInsets(bottom = 10.5f))
        ViewLayoutHelper.applySizeDp(price_area_text, insets = DpInsets(bottom = 10.5f))
        ViewLayoutHelper.applySizeDp(price_area_gift, insets = DpInsets(bottom = 10.5f))

        ViewLayoutHelper.applySizeDp(price_desc_video, insets = DpInsets(left = 1.5f))
        ViewLayoutHelper.applySizeDp(tag_video, 31.5f, 13f, DpInsets(top = 69.5f))

        ViewLayoutHelper.applySizeDp(image_audio, 80f, insets = DpInsets(right = 42.5f))
        ViewLayoutHelper.applySizeDp(tag_audio, 31.5f, 13f, DpInsets(top = 69.5f))
        ViewLayoutHelper.applySizeDp(image_text, height = 80.5f, insets = DpInsets(top = 12f))
        ViewLayoutHelper.applySizeDp(text_text, insets = DpInsets(top = 10f))
        ViewLayoutHelper.applySizeDp(price_desc_text, insets = DpInsets(left = 1.5f))
        ViewLayoutHelper.applySizeDp(tag_text, 31.5f, 13f, DpInsets(top = 69.5f))

        ViewLayoutHelper.applySizeDp(image_gift, 80f)
        ViewLayoutHelper.applySizeDp(price_desc_gift, insets = DpInsets(left = 1.5f))

        ViewLayoutHelper.applySizeDp(line1_left, 40f)
        ViewLayoutHelper.applySizeDp(line1_right, 40f)
        ViewLayoutHelper.applySizeDp(line1_text, insets = DpInsets(left = 6f, right = 6f))

        ViewLayoutHelper.applySizeDp(steps_area, insets = DpInsets(top = 10f, bottom = 19f))
        ViewLayoutHelper.applySizeDp(step1_image, 28f, 42.5f)
        ViewLayoutHelper.applySizeDp(step2_image, 28f, 42.5f)
        ViewLayoutHelper.applySizeDp(step2_text, insets = DpInsets(left = 31.5f))
    }

    // Each handler notifies the listener and then dismisses, so the listener runs while the
    // fragment is still attached; with no listener the click only dismisses.
    private fun setupButtons() {
        ViewClickHelper(btn_cancel).subscribeClicks {
            callback?.onAnchorClicked(false)
            dismiss()
        }
        ViewClickHelper(btn_ok).subscribeClicks {
            callback?.onAnchorClicked(true)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
