/*
 * Shows the user's saved bank cards in a full-screen, transparent dialog, with an extra last row
 * for adding a new card. loadBankCards fills the adapter from MyCashActivity's card list and
 * appends a row with id "-1". Tapping that row opens AddBankCardActivity, and the list is rebuilt
 * when any result comes back. Tapping a real card hands the choice straight to the target
 * fragment's onActivityResult and closes the dialog. rootView must be inflated in onCreateView
 * before onActivityCreated scales it and builds the list.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.AddBankCardActivity
import com.meldezo.chacha.activity.MyCashActivity
import com.meldezo.chacha.server.entity.user.BankCardDetail
import kotlinx.android.synthetic.main.dialog_bank_card_selector.*
import kotlinx.android.synthetic.main.item_select_bank_card.view.*

/**
 *
 * 银行卡
 *
 * 1、显示银行卡
 * 2、新添加银行卡
 * 3、点击银行卡联动显示
 * 4、回调到Fragment处处理
 */
class BankCardDialog: DialogFragment() {

    companion object {
        /**
         * Passed to startActivityForResult from this fragment, so the result comes back to this
         * dialog's own onActivityResult, which compares against it.
         */
        private const val REQUEST_ADD_CARD = 0xFA1

        // 添加银行卡请求码
        fun getRequestCode() = REQUEST_ADD_CARD
    }

    class BankCardAdapter(resId: Int) : BaseListAdapter<BankCardDetail> (resId) {

        /**
         * Rows with id "-1" show only the bank text. Every other row shows bank and card, so bank
         * "X" with card "1234" gives "X(1234)". The two kinds of row also get different arrow
         * images, and the whole row tree is scaled on every bind.
         */
        override fun bindItem(holder: ItemClickHolder?, model: BankCardDetail, position: Int) {
            if ( holder?.itemView == null ) {
                return
            }

            val itemView = holder.itemView

            ViewLayoutHelper.scaleViewTree(itemView)

            if ( model.id == "-1" ) {
                itemView.findViewById<TextView>(R.id.item_card).text = model.bank.toString()
                itemView.image_arrow.setImageResource(R.mipmap.ic_cell_arrow)
            } else {
                itemView.findViewById<TextView>(R.id.item_card).text = model.bank + "(${model.card})"
                itemView.image_arrow.setImageResource(R.mipmap.ic_add_san)
            }
        }
    }

    private lateinit var rootView: View

    private lateinit var adapter: BaseListAdapter<BankCardDetail>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * 列表显示
     */
    private fun initRecycler() {
        adapter = BankCardAdapter(R.layout.item_select_bank_card)

        adapter.withItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = adapter.getItem(position)

                // The id "-1" row is the add-card row appended by loadBankCards. It starts
                // AddBankCardActivity and keeps the dialog open so the reloaded list can be shown.
                if ( item.id == "-1" ) {
                    val intent = Intent(activity, AddBankCardActivity::class.java)
                    startActivityForResult(intent, getRequestCode())
                } else {
                    // The pick is delivered by calling the target's onActivityResult directly with
                    // the request code kept in SessionManager, so the target must check that same
                    // code. "card" carries the id parsed to Int, and "info" carries the label the
                    // row shows. With no target nothing is delivered, but the dialog still closes.
                    if ( targetFragment != null ) {
                        val requestCode = SessionManager.bankCardRequestCode
                        val resultCode = Activity.RESULT_OK
                        val data = Intent().apply {
                            putExtra("card", item.id.toInt())
                            putExtra("info", item.bank + "(${item.card})")
                        }

                        targetFragment!!.onActivityResult(requestCode, resultCode, data)
                    }

                    dismiss()
                }
            }
        })

        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.itemAnimator = DefaultItemAnimator()

        // 装载用户银行卡
        loadBankCards()
    }

    /**
     * 加载用户银行卡
     */
    private fun loadBankCards() {
        // A mutable copy is taken so the add-card row can be appended without touching the source
        // list. With no saved cards the list still holds that one row, and that row is always
        // last.
        val bankCards = MyCashActivity.getCardListOrDefault().list.toMutableList()
        val another = BankCardDetail().apply {
            bank = "使用新卡提现"
            id = "-1"
        }

        bankCards.add(another)

        adapter.replaceItems(bankCards)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.run {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.BaseDialogAnimation)
            setDimAmount(0.0f)
        }

        // rootView comes from onCreateView, which runs earlier. initRecycler must come after it
        // because it uses the synthetic recycler_view from that view.
        ViewLayoutHelper.scaleViewTree(rootView)

        initRecycler()

        ViewClickHelper(btn_cancel).subscribeClicks(call = {
            this.dismiss()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads on any result code, including a cancelled one, and reads the list again from
        // MyCashActivity.getCardListOrDefault.
        if ( requestCode == REQUEST_ADD_CARD ) {
            loadBankCards()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.dialog_bank_card_selector, container, false)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
