/*
 * Shows a bottom-anchored withdrawal dialog where the user picks an amount and a bank card and
 * then submits the withdrawal. onCreateView inflates the layout, and onActivityCreated then scales
 * it, fills in the balance and default card, and wires the buttons. The amount lives in the
 * disabled input field as whole units, and addAmount converts it to cents and caps it at the
 * cached user balance. The card id comes either from the first stored card or from the result of
 * BankCardDialog, delivered through onActivityResult.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.api.WalletApi
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.MyCashActivity

class WithdrawDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView and read in onActivityCreated, which runs later, so the lateinit
     * property is initialized by then.
     */
    lateinit var rootView: View
    /**
     * Zero means no card has been chosen yet, and submit refuses to proceed in that state.
     */
    private var cardId = 0
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        //去掉默认背景
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        return dialog
    }

    private fun bindButtons() {
        val layout = requireView().findViewById<LinearLayout>(R.id.btn_card)
        // Setting this fragment as the target with the shared request code routes the selector's
        // result back to onActivityResult below.
        ViewClickHelper(layout).subscribeClicks(call = {
            val f = BankCardDialog()
            f.setTargetFragment(this@WithdrawDialogFragment, SessionManager.instance.bankCardRequestCode)
            f.show(fragmentManager!!, "cardSelector")
        })
        val button = requireView().findViewById<Button>(R.id.btn_100)
        ViewClickHelper(button).subscribeClicks(call = { addAmount(100) })
        val button1 = requireView().findViewById<Button>(R.id.btn_500)
        ViewClickHelper(button1).subscribeClicks(call = { addAmount(500) })
        val button2 = requireView().findViewById<Button>(R.id.btn_cancel)
        ViewClickHelper(button2).subscribeClicks(call = { dismiss() })
        val button3 = requireView().findViewById<Button>(R.id.btn_submit)
        ViewClickHelper(button3).subscribeClicks(call = btn@ {
            // Passing 0 reads the current amount in cents without changing it, and returns 0 when
            // the field holds no digits.
            val withdrawAmount = addAmount(0)
            if (withdrawAmount == 0) {
                Toast.makeText(context, "请先选择需要提现的金额", Toast.LENGTH_LONG).show()
                return@btn
            }
            if (cardId == 0) {
                Toast.makeText(context, "请选择您要提现的银行卡", Toast.LENGTH_LONG).show()
                return@btn
            }
            // The amount is sent in cents, while the card id is sent as a string.
            WalletApi(activity).loadBankCardInfo(SessionManager.instance.currentUser.id,
                    withdrawAmount, cardId.toString(), {
                // The success value becomes the new cached balance, stored as an Int.
                SessionManager.instance.currentUser.cash = it.toInt()
                SessionManager.instance.currentUser.save2Cache()
                Toast.makeText(context, "提现成功!", Toast.LENGTH_LONG).show()
                dismiss()
            }, {
                Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
            })
        })
    }

    private fun showCashInfo() {
        val cashDesc = requireView().findViewById<TextView>(R.id.input_cash_desc)
        // The balance is kept in cents, so 12345 displays as 123.45.
        cashDesc.text = "可提现金额 " + SessionManager.instance.currentUser.cash * 1f / 100 + "元"
        val inputCash = requireView().findViewById<EditText>(R.id.input_cash)
        // Disabled so the amount changes only through the preset buttons.
        inputCash.isEnabled = false
        val cards = MyCashActivity.getCardListOrDefault().list
        if (!cards.isEmpty()) {
            val card = cards[0]
            // Throws NumberFormatException if the stored card id is not numeric.
            cardId = Integer.parseInt(card.id)
            val cardInfo = requireView().findViewById<TextView>(R.id.card_info)
            cardInfo.text = card.bank + "(" + card.card + ")"
        }
    }

    @SuppressLint("SetTextI18n")
    fun addAmount(amount: Int): Int {
        val inputCash = requireView().findViewById<EditText>(R.id.input_cash)
        val cashAmount = inputCash.text.toString()
        val cash = cashAmount.replace("[^0-9]+".toRegex(), "")
        if (cash.isNotEmpty()) {
            var total = cash.toInt() + amount
            total *= 100

            //大于余额时不增加
            if (total > SessionManager.instance.currentUser.cash) {
                // This only undoes the current addition, so the field keeps its previous value.
                total -= amount * 100
            }
            requireView().findViewById<EditText>(R.id.input_cash).setText((total / 100).toString())
            return total
        }
        return 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setWindowAnimations(R.style.dialogWindowAnim)
        window.setDimAmount(0f)
        // These calls need the inflated views, which exist only after onCreateView, and the
        // buttons are bound after the default card has been set.
        ViewLayoutHelper.scaleViewTree(rootView)
        showCashInfo()
        bindButtons()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == SessionManager.instance.bankCardRequestCode && data != null) {
            // The selector returns the card id under "card" and its display text under "info".
            cardId = data.extras!!.getInt("card")
            val cardInfo = requireView().findViewById<TextView>(R.id.card_info)
            cardInfo.text = data.extras?.get("info").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_withdraw, container, false)
        return rootView
    }
}
