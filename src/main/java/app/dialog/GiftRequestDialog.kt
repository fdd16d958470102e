/*
 * Shows a full-screen, transparent, undimmed dialog that presents one gift, found by giftId, and
 * lets the user accept or decline it. onCreateDialog builds a bare window; onActivityCreated then
 * sizes that window, sets isShowing, calls bindViews to scale the layout and fill in the gift, and
 * wires both buttons. Accept branches on CallManager.isAnchor: anchors send a dialog message
 * through ChatApi, while others call loadAvChatSession and refresh the cached diamond balance.
 * Results and errors go to callback. giftId must be set before the view is created, because
 * bindViews reads it only once.
 */
package app.dialog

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
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.api.ChatApi
import app.avchat.CallManager
import app.config.GiftLookup
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.system.GiftItem
import kotlinx.android.synthetic.main.fragment_gift_request.*

class GiftRequestDialog : DialogFragment() {
    // Gets submit results; the setter is internal, so outside code attaches it through
    // setOnRequestGiftClickedListener.
    var callback: Callback? = null
        internal set
    // Must be empty or a numeric string: toInt() is called on it. Empty means no gift is bound and
    // submit does nothing.
    var giftId = ""

    // True from onActivityCreated until onDismiss, so callers can check whether the dialog is up.
    var isShowing = false
        private set


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        // The transparent background lets the inflated layout alone define what is visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gift_request, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        val window = dialog!!.window
        // The window fills the screen, and dim 0 leaves the content behind fully visible around
        // mainContent.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setWindowAnimations(R.style.GiftRequestDialogAnimation)
        window.setDimAmount(0F)
        isShowing = true
        bindViews()
        ViewClickHelper(btn_submit).onClick {
            val isAnchor = CallManager.isAnchor
            if (isAnchor) {
                if (giftId.isNotEmpty()) {
                    // On success the returned text is toasted and the dialog closes. On failure
                    // the error is toasted and passed to callback, and the dialog stays open.
                    ChatApi().sendDialogMessage(
                            SessionManager.currentUser.id,
                            CallManager.userId,
                            giftId.toInt(),
                            CallManager.dialogId, {
                        Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                        dismiss()
                    }
                    ) {
                        Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                        callback?.onRequestGiftClickedListener(error = it)
                    }
                }
            } else {
                if (giftId.isNotEmpty()) {
                    val giftId = giftId.toInt()
                    val api = ChatApi()
                    val session = SessionManager
                    // On success the new vmoney is stored and cached before callback runs, so the
                    // listener sees the updated balance. This path never dismisses; closing is
                    // left to the callback.
                    api.loadAvChatSession(
                            session.currentUser.id,
                            CallManager.userId,
                            session.wechatPayCode,
                            giftId, //礼物ID
                            1,
                            CallManager.dialogId,
                            success = {
                                SessionManager.currentUser.diamond = it.vmoney
                                SessionManager.currentUser.save2Cache()
                                val giftItem = GiftLookup.findGiftItem(giftId)
                                callback?.onRequestGiftClickedListener(giftItem)
                            },
                            onError = {
                                callback?.onRequestGiftClickedListener(error = it)
                            })
                }
            }
        }
        // Decline only closes the dialog and never notifies callback.
        ViewClickHelper(btn_decline).onClick { dismiss() }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared before super so that isShowing is already false during dismissal.
        isShowing = false
        super.onDismiss(dialog)
    }

    // Each size or margin passes through SessionManager's scaleWidth375/scaleHeight667 helpers, so
    // literals like 270 are in the units those helpers take, not pixels.
    fun bindViews() {
        val mainContentLayoutParams = mainContent.layoutParams
        val ss = SessionManager
        ViewLayoutHelper.applySizeAndMargins(mainContentLayoutParams, ss.scaleWidth375Exact(270), ss.scaleHeight667Exact(270))

        val ivItemIconLayoutParams = item_image.layoutParams
        ViewLayoutHelper.applySizeAndMargins(ivItemIconLayoutParams, height = ss.scaleHeight667(105.5f), margin = Rect(0, ss.scaleHeight667(9.5f), 0, 0))

        val tvItemMessageLayoutParams = item_message.layoutParams
        ViewLayoutHelper.applyMargins(tvItemMessageLayoutParams, Rect(0, ss.scaleHeight667Exact(25), 0, 0))

        val btnSubmitLayoutParams = btn_submit.layoutParams
        ViewLayoutHelper.applySizeAndMargins(btnSubmitLayoutParams, ss.scaleWidth375Exact(190), ss.scaleHeight667Exact(46), Rect(0, ss.scaleHeight667Exact(25), 0, 0))

        val btnDeclineLayoutParams = btn_decline.layoutParams
        ViewLayoutHelper.applyMargins(btnDeclineLayoutParams, Rect(0, ss.scaleHeight667Exact(9), 0, 0))

        val iv_diamond_Layoutparams = item_diamond_icon.layoutParams
        ViewLayoutHelper.applySizeAndMargins(iv_diamond_Layoutparams, ss.scaleWidth375(13.5f), ss.scaleHeight667(10.5f))

        if (giftId.isNotEmpty()) {
            val item = GiftLookup.findGiftItem(giftId.toInt())
            // The icon loads only when the lookup returns a positive id; price and text are set
            // either way.
            if (item.id > 0)
                Glide.with(context!!).load(item.iconUrl).into(item_image)
            item_price.text = item.diamond.toString()
            if (CallManager.isAnchor) {
                item_message.text = "小哥哥求个表演"
                btn_submit.text = "愿意"
            } else {
                item_message.text = CallManager.currentUser?.name + "向您求赏了一个礼物"
                btn_submit.text = "大方送出"
            }
        }
    }

    interface Callback {
        /**
         * Both default to null: success passes only giftItem, and failure passes only error.
         */
        fun onRequestGiftClickedListener(giftItem: GiftItem? = null, error: ApiError? = null)
    }

    fun setOnRequestGiftClickedListener(callback: Callback) {
        this.callback = callback
    }
}
