/*
 * Runs a spinning prize wheel in a full-screen dialog during a call and reports the prize through
 * TurntableCallback. The wheel's item ids live in the companion and are loaded through ChatApi
 * only while that list is empty. spinTo finds the target's slot and rotates item_items for five
 * seconds; when the spin ends it shows message and calls the callback. A non-anchor starts a spin
 * by tapping btn_start, which asks the server for the prize. An anchor's spin comes from
 * selectGift or from a gid set before the dialog opened. spinning blocks repeated requests, and
 * showing stops end-of-spin reports after dismissal.
 */
package app.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.api.ChatApi
import app.avchat.CallManager
import app.config.GiftLookup
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.system.GiftItem
import kotlinx.android.synthetic.main.dialog_turntable.*

/**
 *
 * 送礼物大转盘
 */
class TurntableDialog : DialogFragment() {

    interface TurntableCallback {
        fun onTurntableStart(item: GiftItem? = null, error: ApiError? = null)
    }

    companion object {
        /**
         * Shared by every instance, so once loaded the items are reused and loadItemsAndSpin makes
         * no request. The start button refuses to spin while this list is empty.
         */
        var itemIds: List<String> = listOf()
    }

    // 大转盘的回调
    internal var callback: TurntableCallback? = null

    // 是否正在转动（避免重复请求）
    private var spinning: Boolean = false

    // 选中的礼物（大转盘停止之后回调）
    private var selectedGift: GiftItem? = null

    // 是否在显示状态
    var showing: Boolean = false
        private set


    // Prize id and text set by selectGift. The start handler also overwrites message with the
    // server reply after spinTo has begun, which still takes effect because message is read only
    // when the animation ends.
    var gid: String = ""
    var message: String = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun setupViews() {
        val ss = SessionManager

        // 转盘区域高度：转盘 + 状态栏 + 顶部间距
        val mainHeight = ss.scaleWidth375(280.0f) + ss.statusBarHeight + ss.scaleHeight667(50.0f)
        ViewLayoutHelper.applySizeAndMargins(main_content.layoutParams, height = mainHeight)

        val titleWidth = ss.scaleWidth375(106.5f)
        val titleHeight = ss.scaleHeight667(35.5f)
        ViewLayoutHelper.applySizeAndMargins(item_title.layoutParams, titleWidth, titleHeight)

        val imageWidthAndHeight = ss.scaleWidth375(280.0f)
        // The wheel image is square: both sides use the width-based scale of 280.
        ViewLayoutHelper.applySizeAndMargins(item_items.layoutParams, imageWidthAndHeight, ss.scaleWidth375(280.0f))

        val btnStartWidth = ss.scaleWidth375(86.5f)
        val btnStartHeight = ss.scaleWidth375(93.0f)
        ViewLayoutHelper.applySizeAndMargins(btn_start.layoutParams, btnStartWidth, btnStartHeight)

        val btnCloseParams = btn_close.layoutParams
        val btnCloseWidth = ss.scaleWidth375(14.5f)
        val btnCloseHeight = ss.scaleWidth375(14.5f)
        val btnCloseMarginLeft = ss.scaleWidth375Exact(20)
        ViewLayoutHelper.applySizeAndMargins(btnCloseParams, btnCloseWidth, btnCloseHeight, Rect(btnCloseMarginLeft, 0, 0 ,0))

        // 关闭按键操作事件
        ViewClickHelper(btn_close).subscribeClicks(call = { dismiss() })
        // 点击非转盘的区域，则也关闭对话框
        ViewClickHelper(btn_blank).subscribeClicks(call = {
            // 锚点角色，不能进行此类操作（限制所有的非按钮式操作不能关闭对话框）
            if ( CallManager.isAnchor ) { return@subscribeClicks }
            this.dismiss()
        })

        // 开始转动（如果有正在转动的，则不做二次通知服务器）
        ViewClickHelper(btn_start).subscribeClicks(call = {
            // 锚点角色
            if ( CallManager.isAnchor ) {
                // Anchors never start the wheel themselves; their spin comes through selectGift or
                // a preset gid.
                Toast.makeText(context, "请邀请对方发起活动", Toast.LENGTH_LONG).show()
                return@subscribeClicks
            }
            if ( itemIds.isEmpty() ) {
                Toast.makeText(context, "加载配置信息中，请稍后..", Toast.LENGTH_LONG).show()
                return@subscribeClicks
            }
            if ( spinning ) {
                // A running spin or a pending request ends the tap here. spinning is set just
                // below, before the request goes out, and onError clears it so the user can retry.
                return@subscribeClicks
            }

            spinning = true

            val api = ChatApi()
            api.loadAvChatDetail(
                userId = SessionManager.currentUser.id,
                type = CallManager.userId,
                dialog = CallManager.dialogId,
                success = {
                    spinTo(it.gid)
                    message = it.msg
                },
                onError = {
                    spinning = false
                    this.callback?.onTurntableStart(error = it)
                }
            )
        })
    }

    /**
     *
     * 加载项目并且指定代码
     */
    private fun loadItemsAndSpin() {
        // 如果已有数据，则直接使用即可
        if ( itemIds.isEmpty() ) {
            // On success, only an anchor with a preset gid spins at once, while a non-anchor waits
            // for btn_start. On failure the dialog closes, since no slot can be found without the
            // item list.
            val api = ChatApi()
            api.loadDialogTags(
                SessionManager.currentUser.id,
                CallManager.dialogId,
                {
                    itemIds = it
                    if ( CallManager.isAnchor && gid.isNotEmpty() ) {
                        spinTo(gid)
                    }
                },
                {
                    Toast.makeText(context, "加载配置信息出错", Toast.LENGTH_LONG).show()
                    this.dismiss()
                }
            )
        } else {
            if ( CallManager.isAnchor && gid.isNotEmpty() ) {
                spinTo(gid)
            }
        }
    }

    /**
     *
     * 开始前往
     */
    private fun spinTo(tgid: String) {
        // An empty id starts nothing and leaves spinning unchanged.
        if ( tgid.isEmpty() ) { return }
        spinning = true

        // index stays 0 when tgid is not among itemIds, so the wheel then lands in the first slot.
        var index = 0
        for ( i in 0 until itemIds.size ) {
            if ( itemIds[i] == tgid ) {
                index = i
                break
            }
        }

        // Looked up from the numeric form of the id. When the lookup gives null the wheel still
        // turns, but onAnimationEnd reports nothing.
        selectedGift = GiftLookup.findGiftItem(tgid.toInt() )

        // 随机圈数（4-7圈）
        val circles = arrayOf(1,2,3,4).random()
        // 缓冲角度（每格可能对应一个范围，这里随机范围内）
        val delta = (22 + 45*index).let { (it + 5..it + 45-5).random() }

        // Worked example: circles 2 and index 2 give 5 full turns (1800 degrees) plus a delta from
        // 117 to 152 (base 22 + 90 = 112, then +5 to +40). The final angle therefore falls between
        // 1917 and 1952 degrees. Each index moves the landing spot by 45 degrees, and every spin
        // starts from 0, so the angle is absolute rather than added to the last spin.
        animator = ObjectAnimator.ofFloat(item_items, "rotation", 0.0f, (360.0f*(circles+3)) + delta)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = 5000
        animator?.start()
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                spinning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // Reports only while the dialog is still shown. spinning is cleared in every case
                // so the start button works again.
                if ( selectedGift != null && showing ) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    callback?.onTurntableStart(selectedGift)
                }
                spinning = false
            }

            override fun onAnimationCancel(animation: Animator) {
                spinning = false
            }

            override fun onAnimationRepeat(animation: Animator) {
                spinning = true
            }
        })
    }

    private var animator: ObjectAnimator? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.BaseDialogAnimation)
            setDimAmount(0.0f)
        }

        // Set before setupViews and loadItemsAndSpin so that a spin they start, or one asked for
        // by selectGift, can report its end.
        showing = true

        setupViews()

        loadItemsAndSpin()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_turntable, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        showing = false
        // 立即停止之前的
        if ( animator != null ) {
            if ( spinning ) {
                // Cancelling stops the rotation and clears spinning; onAnimationEnd then reports
                // nothing because showing is already cleared.
                animator!!.cancel()
            }
        }

        super.onDismiss(dialog)
    }

    /**
     * 大转盘数据回调
     */
    fun setOnTurntableClickedListener(tCallback: TurntableCallback) {
        callback = tCallback
    }

    /**
     *
     * @param id 礼物ID
     *
     * 选中礼物
     */
    fun selectGift(id: String, msg: String) {
        // Values are kept even when the wheel cannot spin yet. For an anchor, loadItemsAndSpin
        // picks up gid once the dialog is created or the item load finishes.
        gid = id
        message = msg

        if ( gid.isNotEmpty() && itemIds.isNotEmpty() && showing ) {
            spinTo(gid)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
