/*
 * Shows a full-screen sheet where the user picks a fund package from a two-column grid and a
 * payment channel, then starts the payment. onActivityCreated sets up the window, fills the grid
 * from SessionManager, lays out the views and wires the clicks, in that order. It also registers a
 * WeChat-pay receiver, which onDismiss unregisters. The pay button reads selectedId and payType.
 * For Alipay it fetches a pay string through SystemApi, runs PayTask on a background thread and
 * hands the result map to mHandler; for WeChat it builds a PayReq from a key map. A success from
 * either channel goes through schedulePaySuccess, which notifies callback and refreshes the user
 * after a delay.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.api.SystemApi
import app.config.SessionManager
import app.spacing.FixedSpacingDecoration
import app.util.ViewClickHelper
import com.alipay.sdk.app.PayTask
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.WebViewActivity
import com.meldezo.chacha.oberver.AppOberver
import com.meldezo.chacha.server.entity.system.FundItem
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ui.dialog.LoadingDialog
import java.text.DecimalFormat

// Recharge dialog controlling amount selection and payment start.

class RechargeDialog : DialogFragment() {

    /**
     * Replaces the text of text_title in setupLayout, and only when it is not empty, so it has to
     * be set before onActivityCreated runs.
     */
    var title: String = ""

    /**
     * Holds session.messageTypeImage when Alipay is chosen or session.messageTypeText when WeChat
     * is chosen, as set by selectPayMethod; the pay button shows a "choose a method" toast only
     * while it is 0.
     */
    private var payType:Int = 0

    /**
     * Id of the chosen FundItem, where -1 means no package is chosen; setupFundList resets it, and
     * the pay button refuses to proceed while it is -1.
     */
    private var selectedId:Int = -1

    /**
     * Bound item views in the order they were bound; the click handler relies on this order to
     * find which view to highlight for a clicked position.
     */
    private var itemViews:MutableList<View> = mutableListOf()

    /**
     * Created in setupFundList before loadFundItems and the click listener use it, which is why
     * the later !! accesses expect it to be set.
     */
    private var fundAdapter:BaseListAdapter<FundItem>? = null

    /**
     * Tag on the Message posted from the Alipay thread, so mHandler can recognise the payment
     * result.
     */
    private val messageWhat = 1

    interface RechargeCallback {
        /**
         * Invoked from schedulePaySuccess, so it fires for both the Alipay and the WeChat success
         * paths.
         */
        fun onRechargeSuccess()
    }

    internal var callback: RechargeCallback? = null

    /**
     * Assigned in onActivityCreated and read in onDismiss, so it must be assigned before the
     * dialog is dismissed.
     */
    private lateinit var wechatPayReceiver: BroadcastReceiver

    /**
     * Set by showLoading and cleared by dismissLoading around each payment-config request.
     */
    private var loadingDialog: LoadingDialog? = null

    fun setOnRechargeSuccessListener(callback: RechargeCallback) {
        this.callback = callback
    }

    /**
     * attachToRoot is false because the DialogFragment attaches the returned view to its dialog
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_recharge, container, false)
    }

    /**
     * The three setup calls use requireView(), which works here because onCreateView has already
     * returned the layout; setupClickListeners also needs the views that setupLayout sized.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both the dialog and its window exist by this point because onCreateDialog built the
        // Dialog earlier in the lifecycle.
        val win = dialog!!.window!!
        win.setGravity(Gravity.BOTTOM)
        // The window fills the whole screen, so the blankSlot view set up in setupClickListeners
        // covers the area outside the sheet and dismisses the dialog on a tap.
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        win.setWindowAnimations(R.style.WindowBottomAnimationStyle)
        // No dimming is applied behind the transparent window.
        win.setDimAmount(0f)
        setupFundList()
        setupLayout()
        setupClickListeners()

        // 注册微信支付成功回调
        wechatPayReceiver = AppOberver.registerWechatPayReceiver(
            requireContext()
        ) {
            // A WeChat success broadcast takes the same path as an Alipay "9000" result.
            schedulePaySuccess()
        }
    }

    /**
     * Any RESULT_OK reloads the current user, whatever the requestCode or data are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val session = SessionManager.instance
        when {
            resultCode == Activity.RESULT_OK -> {
                RefreshUserTask.run()
            }
        }
    }

    /**
     * A plain Dialog with no title bar and a transparent background, so only the inflated layout
     * is drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val win = window!!
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    /**
     * Computes the item sizes once, before the adapter is built, so every bind reuses the same
     * pixel values.
     */
    private fun setupFundList() {
        selectedId = -1
        val session = SessionManager.instance
        session.scaleWidth375Exact(10)
        val topMargin = session.scaleHeight667Exact(10)
        val realWidth = session.scaleWidth375Exact(120)
        // Takes a fractional design height of 74.5, so it uses the non-Exact helper rather than
        // the Int-based Exact one.
        val realHeight = session.scaleHeight667(74.5f)

        fundAdapter = object : BaseListAdapter<FundItem>(R.layout.message_push_select_item) {
            override fun bindItem(holder: ItemClickHolder?, model: FundItem, position: Int) {
                // Each bind forces the fixed item size and top margin, then fills in the amount
                // and the price.
                holder?.itemView?.let {
                    val lp = it.layoutParams
                    lp.width = realWidth
                    lp.height = realHeight
                    val area = it.findViewById<LinearLayout>(R.id.area)
                    app.util.ViewLayoutHelper.applyMargins(area.layoutParams, Rect(0, topMargin, 0, 0))

                    it.findViewById<TextView>(R.id.item_title).let{ count ->
                        val format = DecimalFormat("#,###")
                        // The "#,###" pattern groups thousands, so a vmoney of 12000 is shown as
                        // "12,000".
                        count.text = format.format(model.vmoney)
                    }

                    // The price is stored in hundredths: 600 becomes 6.0 and is shown as "6.0" by
                    // Float.toString, while 0 or less leaves the price text empty.
                    val price = (model.price / 100.0f)
                    if(price > 0) {
                        it.findViewById<TextView>(R.id.item_price).let{ priceView ->
                            priceView.text = price.toString() // price
                        }
                    } else {
                        it.findViewById<TextView>(R.id.item_price).let{ priceView ->
                            priceView.text = ""
                        }
                    }
                    // Appended on every bind call, so the list follows the bind order rather than
                    // the adapter positions alone.
                    itemViews.add(it)
                }
            }
        }

        // A click records the item id used by the pay button, then repaints every tracked view.
        fundAdapter!!.withItemClickListener(object: AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = fundAdapter!!.getItem(position)
                selectedId = item.id
                val redColor = SessionManager.instance.getColorCompat(requireContext(), R.color.red)
                val blackColor = SessionManager.instance.getColorCompat(requireContext(), R.color.white)

                // indexOf counts down once per view, so only the view at the clicked index reaches
                // 0. For example, clicking position 2 paints itemViews[2] red and every other view
                // in the other color.
                var indexOf = position
                for(subView in itemViews) {
                    if(indexOf == 0) {
                        subView.setBackgroundResource(R.drawable.border_red)
                        subView.findViewById<TextView>(R.id.item_price).setTextColor(redColor)
                        subView.findViewById<TextView>(R.id.vipText).setTextColor(redColor)
                        subView.findViewById<TextView>(R.id.item_title).setTextColor(redColor)
                        subView.findViewById<TextView>(R.id.beanText).setTextColor(redColor)
                    } else {
                        subView.setBackgroundResource(R.drawable.border_black)
                        subView.findViewById<TextView>(R.id.item_price).setTextColor(blackColor)
                        subView.findViewById<TextView>(R.id.vipText).setTextColor(blackColor)
                        subView.findViewById<TextView>(R.id.item_title).setTextColor(blackColor)
                        subView.findViewById<TextView>(R.id.beanText).setTextColor(blackColor)
                    }
                    indexOf -= 1
                }
            }
        })

        // A two-column grid; since loadFundItems keeps at most four items, the grid shows at most
        // two rows.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.itemList)
        recyclerView.apply {
            layoutManager = GridLayoutManager(this@RechargeDialog.context,2)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(FixedSpacingDecoration())
            itemAnimator = DefaultItemAnimator()
            adapter = fundAdapter
        }

        // Items arrive through the SessionManager callback after the adapter and RecyclerView are
        // ready.
        loadFundItems()
    }


    /**
     * Prefers items with recommend == 1 and falls back to the full list when none are recommended.
     * For example, six items with two recommended show those two, while six items with none
     * recommended show the first four.
     */
    private fun loadFundItems() {
        SessionManager.instance.loadFundItems { it ->
            itemViews = mutableListOf()
            val filterItems = it.filter{ it -> it.recommend == 1 }
            val items = if(filterItems.isEmpty()) { it } else { filterItems }
            // Any list longer than three is cut to exactly four entries by subList(0,4); lists of
            // three or fewer are shown whole.
            if (items.size > 3) {
                fundAdapter!!.replaceItems(items.subList(0,4))
            } else {
                fundAdapter!!.replaceItems(items)
            }
        }
    }


    /**
     * Scales fixed design values through the SessionManager width and height helpers and applies
     * them as view sizes and margins.
     */
    private fun setupLayout() {
        val session = SessionManager.instance
        val coinSize = session.scaleWidth375Exact(19)
        val coinHeight = session.scaleHeight667Exact(19)
        val margin5 = session.scaleWidth375Exact(8)
        val margin20 = session.scaleWidth375Exact(20)
        val margin5_5 = session.scaleWidth375(5.5f)

        val payTyleSize = session.scaleWidth375Exact(18)
        val payTyleHeight = session.scaleHeight667Exact(18)

        val topMargin1 = session.scaleHeight667(29.5f)
        val topMargin2 = session.scaleHeight667(30.5f)
        val topMargin3 = session.scaleHeight667Exact(28)

        val btnWidth = session.scaleWidth375Exact(160)
        val btnHeight = session.scaleHeight667Exact(46)

        // This local TextView shadows the title property, which is why the property is read later
        // as this.title.
        val title = requireView().findViewById<TextView>(R.id.text_title)
        val titleLp = title.layoutParams
        app.util.ViewLayoutHelper.applyMargins(titleLp, Rect(0, topMargin1, 0, 0))

        val list = requireView().findViewById<RecyclerView>(R.id.itemList)
        val lp = list.layoutParams
        lp.width = session.scaleWidth375Exact(270)

        val alipayArea = requireView().findViewById<LinearLayout>(R.id.alipayArea)
        // The Alipay row gets its top margin from coinHeight, while the WeChat row uses
        // topMargin2.
        app.util.ViewLayoutHelper.applySizeAndMargins(
            alipayArea.layoutParams,
            session.scaleWidth375Exact(223),
            session.scaleHeight667Exact(19),
            Rect(0, coinHeight, 0, 0)
        )
        val alipayCoin = requireView().findViewById<ImageView>(R.id.icon_alipay)
        app.util.ViewLayoutHelper.applySizeAndMargins(
            alipayCoin.layoutParams,
            coinSize,
            coinHeight,
            Rect(0, 0, margin5, 0)
        )
        val btnAlipay = requireView().findViewById<ImageView>(R.id.btnAlipay)
        app.util.ViewLayoutHelper.applySizeAndMargins(
            btnAlipay.layoutParams,
            payTyleSize,
            payTyleHeight
        )

        val wechatArea = requireView().findViewById<LinearLayout>(R.id.wechatArea)
        app.util.ViewLayoutHelper.applySizeAndMargins(
            wechatArea.layoutParams,
            session.scaleWidth375Exact(223),
            session.scaleHeight667Exact(19),
            Rect(0, topMargin2, 0, 0)
        )
        val wechatCoin = requireView().findViewById<ImageView>(R.id.icon_wechat)
        app.util.ViewLayoutHelper.applySizeAndMargins(
            wechatCoin.layoutParams,
            coinSize,
            coinHeight,
            Rect(0, 0, margin5, 0)
        )
        val btnWechat = requireView().findViewById<ImageView>(R.id.btnWechat)
        app.util.ViewLayoutHelper.applySizeAndMargins(
            btnWechat.layoutParams,
            payTyleSize,
            payTyleHeight
        )

        val privacyArea = requireView().findViewById<LinearLayout>(R.id.privacyArea)
        // Only the height and margin are passed by name, so the width of privacyArea is left as
        // the layout defined it.
        app.util.ViewLayoutHelper.applySizeAndMargins(
            privacyArea.layoutParams,
            height = session.scaleHeight667Exact(25),
            margin = Rect(0, topMargin3, 0, 0)
        )
        val privacyCoin = requireView().findViewById<ImageView>(R.id.icon_privacy)
        app.util.ViewLayoutHelper.applySizeAndMargins(
            privacyCoin.layoutParams,
            payTyleSize,
            payTyleHeight,
            Rect(margin20, 0, margin5_5, 0)
        )
        val btnArea = requireView().findViewById<LinearLayout>(R.id.btnArea)
        btnArea.layoutParams.height = session.scaleHeight667Exact(81)
        val cancelBtn = requireView().findViewById<Button>(R.id.btn_cancel)
        app.util.ViewLayoutHelper.applySizeAndMargins(
            cancelBtn.layoutParams, btnWidth, btnHeight,
            Rect(0, 0, session.scaleWidth375Exact(15), 0)
        )
        val okBtn = requireView().findViewById<Button>(R.id.btn_pay)
        app.util.ViewLayoutHelper.applySizeAndMargins(
            okBtn.layoutParams, btnWidth, btnHeight
        )

        if (this.title.isNotEmpty()) {
            title.text = this.title
        }
    }

    /**
     * Besides the click handlers, this hides channels the bootstrap config disables and picks the
     * starting pay method.
     */
    private fun setupClickListeners() {
        val blank = requireView().findViewById<View>(R.id.blankSlot)
        ViewClickHelper(blank).onClick {
            dismiss()
        }

        val wechatAreaView = requireView().findViewById<LinearLayout>(R.id.wechatArea)
        ViewClickHelper(wechatAreaView).onClick {
            selectPayMethod(
                requireView().findViewById<ImageView>(R.id.btnWechat)
            )
        }

        val alipayAreaView = requireView().findViewById<LinearLayout>(R.id.alipayArea)
        ViewClickHelper(alipayAreaView).onClick {
            selectPayMethod(
                requireView().findViewById<ImageView>(R.id.btnAlipay)
            )
        }

        val session = SessionManager.instance
        // A flag of 0 makes the row INVISIBLE rather than GONE, so the layout keeps its space.
        if(session.bootstrap.enableWechatPay == 0) {
            wechatAreaView.visibility = View.INVISIBLE
        }
        if(session.bootstrap.enableAliPay == 0) {
            alipayAreaView.visibility = View.INVISIBLE
        }

        val protocolBtn = requireView().findViewById<TextView>(R.id.btnProtocol)
        ViewClickHelper(protocolBtn).onClick {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.nameKey, "充值协议")
            intent.putExtra(WebViewActivity.urlKey, SessionManager.instance.bootstrap.getH5Url("help/q11"))
            startActivity(intent)
        }

        // Alipay starts as the selected method each time the dialog is set up, unless only WeChat is enabled.
        selectPayMethod(
            requireView().findViewById<ImageView>(
                if (session.bootstrap.enableAliPay == 0 && session.bootstrap.enableWechatPay != 0) R.id.btnWechat else R.id.btnAlipay
            )
        )

        val cancelButton  = requireView().findViewById<Button>(R.id.btn_cancel)
        ViewClickHelper(cancelButton).onClick {
            dismiss()
        }

        val okButton = requireView().findViewById<Button>(R.id.btn_pay)
        ViewClickHelper(okButton).onClick {
            // Without a chosen package, only a toast is shown and no request is made.
            if(selectedId == -1) {
                Toast.makeText(context, "先选择充值包", Toast.LENGTH_SHORT).show()
            } else {
                val session = SessionManager.instance
                // messageTypeImage is the value selectPayMethod stores for the Alipay button, so
                // this branch is the Alipay path.
                if(payType == session.messageTypeImage) {
                    showLoading()
                    val systemApi = SystemApi(activity)
                    // The success lambda receives the pay string that is passed on to
                    // PayTask.payV2.
                    systemApi.loadConfig(
                        session.currentUser.id,
                        selectedId,
                        success = { payInfo ->
                            dismissLoading()
                            val payRunnable = Runnable {
                                // payV2 blocks until the payment UI finishes, so it runs on its
                                // own thread; the result map is posted to mHandler so the toasts
                                // and success handling run on the handler's looper.
                                val alipay = PayTask(activity)
                                val result = alipay.payV2(payInfo, true)
                                val msg = Message()
                                msg.what = messageWhat
                                msg.obj = result
                                mHandler.sendMessage(msg)
                            }
                            val payThread = Thread(payRunnable)
                            payThread.start()
                        },
                        error = { e ->
                            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                            dismissLoading()
                        }
                    )
                } else if (payType == session.messageTypeText) {
                    // messageTypeText is the value stored for the WeChat button, so this branch is
                    // the WeChat path.
                    showLoading()
                    val systemApi = SystemApi(activity)
                    systemApi.loadConfigMap(
                        session.currentUser.id,
                        selectedId,
                        success = {

                            dismissLoading()
                            val appId = it["appid"]
                            val partnerId = it["partnerid"]
                            if(!partnerId.isNullOrEmpty()) {
                                // This runs only when partnerid is non-empty; a missing or empty
                                // partnerid shows a "system busy" toast instead of opening WeChat.
                                val msgFactory = WXAPIFactory.createWXAPI(context, appId)
                                msgFactory.registerApp(appId)
                                val req = PayReq()
                                req.appId = it["appid"]
                                req.partnerId = partnerId
                                req.prepayId = it["prepayid"]
                                req.packageValue = it["package"]
                                req.nonceStr = it["noncestr"]
                                req.timeStamp = it["timestamp"]
                                req.sign = it["sign"]
                                // The result is not read here; a success comes back through
                                // wechatPayReceiver registered in onActivityCreated.
                                msgFactory.sendReq(req)
                            } else {
                                Toast.makeText(context, "系统繁忙，请稍微再试", Toast.LENGTH_LONG).show()
                            }
                        },
                        error = {
                            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            dismissLoading()
                        }
                    )
                } else {
                    // Only payType 0 shows a toast; any other unrecognised value leaves the click
                    // without effect.
                    if (payType == 0)  {
                        Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Created when the fragment is constructed, on that thread's looper. It reads the
     * resultStatus, result and memo keys from the map sent by the Alipay thread.
     */
    private val mHandler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            messageWhat -> {
                @Suppress("UNCHECKED_CAST")
                val rst = msg.obj as Map<String, String>
                val resultStatus = rst["resultStatus"]
                val result = rst["result"]
                val memo = rst["memo"]
                val rstString = "status:$resultStatus result:$result memo:$memo"
                // Only "9000" triggers schedulePaySuccess; the other listed codes just show a
                // message, and any unlisted code shows the raw status, result and memo string.
                when (resultStatus) {
                    "9000" -> {
                        Toast.makeText(activity, "订单支付成功,充值钻石正在入账中...", Toast.LENGTH_LONG)
                            .show()
                        schedulePaySuccess()
                    }

                    "8000" -> {
                        Toast.makeText(activity, "订单正在处理中,如已支付,请等待钻石入账", Toast.LENGTH_LONG)
                            .show()
                    }

                    "4000" -> {
                        Toast.makeText(activity, "订单支付失败", Toast.LENGTH_LONG).show()
                    }

                    "6001" -> {
                        Toast.makeText(activity, "取消订单支付", Toast.LENGTH_LONG).show()
                    }

                    "6002" -> {
                        Toast.makeText(activity, "网络连接出错", Toast.LENGTH_LONG).show()
                    }

                    "6004" -> {
                        Toast.makeText(activity, "订单正在处理中,如已支付,请等待钻石入账", Toast.LENGTH_LONG).show()
                    }

                    else -> {
                        Toast.makeText(activity, rstString, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // Returning true marks every message as handled.
        true
    })

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * The callback fires right away, before the delayed user refresh starts 1500 ms later.
     */
    private fun schedulePaySuccess() {
        val handler = Handler()
        handler.postDelayed(RefreshUserTask, 1500)
        callback?.onRechargeSuccess()
    }

    /**
     * Matches the view by equality against the two channel buttons, swaps the active icon and
     * records the matching payType; any other view changes nothing.
     */
    private fun selectPayMethod(view :ImageView) {
        val btnWechat = requireView().findViewById<ImageView>(R.id.btnWechat)
        if(view == btnWechat) {
            btnWechat.setImageResource(R.drawable.recharge_select_icon_active)
            requireView().findViewById<ImageView>(R.id.btnAlipay).setImageResource(R.drawable.recharge_select_icon); // 支付宝支付
            payType = SessionManager.instance.messageTypeText
        } else {
            val btnAlipay = requireView().findViewById<ImageView>(R.id.btnAlipay)
            if(view == btnAlipay) {
                btnWechat.setImageResource(R.drawable.recharge_select_icon)
                btnAlipay.setImageResource(R.drawable.recharge_select_icon_active)
                payType = SessionManager.instance.messageTypeImage
            }
        }
    }

    /**
     * Does nothing when no loading dialog is showing, and clears the reference afterwards.
     */
    private fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Each call creates and stores a new LoadingDialog using the current context.
     */
    private fun showLoading() {
        loadingDialog = LoadingDialog(context)
        val loading = loadingDialog
        loading?.setBackgroundColor(Color.WHITE)
        loading?.setTextColor(Color.WHITE)
        loading?.setIndicatorColor(-14000982)
        loading?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregistering here pairs with the registration in onActivityCreated, so the WeChat receiver
     * lives only while the dialog does.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AppOberver.unregisterWechatPayReceiver(requireContext(), wechatPayReceiver)
    }

}
