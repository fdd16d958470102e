/*
 * Lets the user pick a share of the current user's cash with a 0 to 100 SeekBar and submits that
 * amount through WalletApi. The SeekBar callbacks turn progress into selectedCash and move a
 * floating label along the track to show it. Pressing OK sends the user id and selectedCash. On
 * success, the user's diamond and cash are overwritten from the response and cached, and the
 * slider, label and cash text are reset.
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
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.api.WalletApi
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import kotlinx.android.synthetic.main.dialog_exchange_diamond.*

/**
 * 兑换弹窗
 *   - 拖动SeekBar选择兑换现金比例 (0-100)
 *   - [忽略] 关闭, [确定] 提交兑换
 */
class DiamondExchangeDialog : DialogFragment(), SeekBar.OnSeekBarChangeListener {

    private lateinit var rootView: View
    // Derived from the slider with integer division, e.g. cash 250 at progress 33 gives 250 * 33 /
    // 100 = 82; it stays 0 until a SeekBar callback runs.
    private var selectedCash = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_exchange_diamond, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setWindowAnimations(R.style.Animations_Loading)
            it.setDimAmount(0f)
        }

        ViewLayoutHelper.scaleViewTree(rootView)

        item_diamond.text = SessionManager.instance.currentUser.cash.toString()

        ViewClickHelper(btn_ignore).subscribeClicks {
            dismiss()
        }

        seekbar_tag.maxHeight = SessionManager.instance.scaleWidth375Exact(4)
        seekbar_tag.minHeight = SessionManager.instance.scaleWidth375Exact(4)

        ViewClickHelper(btn_ok).subscribeClicks {
            WalletApi(activity).loadUserInfo(SessionManager.instance.currentUser.id, selectedCash, {
                SessionManager.instance.currentUser.diamond = it.diamond
                SessionManager.instance.currentUser.cash = it.cash
                SessionManager.instance.currentUser.save2Cache()
                // The user data is updated and cached before this check, so a result that arrives
                // after the view is destroyed is still saved, while the view references are left
                // untouched.
                if (view == null) return@loadUserInfo
                Toast.makeText(context, "兑换成功", Toast.LENGTH_LONG).show()
                // Setting progress back to 0 fires onProgressChanged when the value actually
                // changes, which also resets selectedCash to 0.
                item_seekbar.progress = 0
                seekbar_tag.visibility = View.INVISIBLE
                item_diamond.text = SessionManager.instance.currentUser.cash.toString()
            })
        }

        item_seekbar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val totalCash = SessionManager.instance.currentUser.cash
        selectedCash = totalCash * progress / 100
        seekbar_tag.text = selectedCash.toString()
        val sw = item_seekbar.width
        val padding = item_seekbar.paddingLeft
        // Pixels per progress step across the track inside its padding, minus a scaled 8-unit
        // margin. For example, width 600 with 20 padding on each side and a scaled margin of 16
        // gives (600 - 40 - 16) / 100 = 5.44.
        val offset = (sw - padding - item_seekbar.paddingRight -
            SessionManager.instance.scaleHeight667Exact(8)) / 100f
        val x = item_seekbar.x + item_seekbar.paddingLeft
        // Centres the label on that track point. Continuing the example, a label 60 wide at
        // progress 50 gets x = seekBar.x + 20 - 30 + the scaled 4 units + 272.
        seekbar_tag.x = x -
            seekbar_tag.width / 2 +
            SessionManager.instance.scaleHeight667Exact(4) + offset * progress
    }

    // The label becomes visible once dragging starts; only a successful exchange hides it again.
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        val totalCash = SessionManager.instance.currentUser.cash
        selectedCash = totalCash * seekBar.progress / 100
        seekbar_tag.text = selectedCash.toString()
        seekbar_tag.visibility = View.VISIBLE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val totalCash = SessionManager.instance.currentUser.cash
        selectedCash = totalCash * seekBar.progress / 100
        seekbar_tag.text = selectedCash.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
