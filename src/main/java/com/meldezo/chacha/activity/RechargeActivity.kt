/*
 * Runs the top-up screen: it lists purchasable packages from SessionManager, lets the user pick
 * one package and either Alipay or WeChat, then asks SystemApi for payment parameters and hands
 * them to that payment SDK. Package choice lives in selectedId and the pay method in payType, and
 * the confirm button reads both before any request. Alipay runs on a worker thread and its result
 * map returns through handler to the main thread. WeChat completion arrives through the broadcast
 * receiver registered in onCreate. Both success paths call postRefreshUserInfo, which reloads the
 * current user after a delay.
 */
package com.meldezo.chacha.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alipay.sdk.app.PayTask
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.oberver.AppOberver
import com.meldezo.chacha.server.entity.system.FundItem
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.config.SessionManager
import app.api.SystemApi
import app.api.UserApi
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

import java.text.DecimalFormat

class RechargeActivity : BaseActivity() {

    /**
     * 0 means no method chosen; selectPayMethod replaces it with SessionManager's messageTypeText
     * for WeChat or messageTypeImage for Alipay, and the confirm handler branches on exactly these
     * values.
     */
    var payType = 0
    var viewList = mutableListOf<View>()    // 所有元素的view
    /**
     * -1 means no package is chosen; the confirm button refuses to pay while it holds this value.
     */
    var selectedId = -1     // 被选中的充值套餐id
    var adapter: BaseListAdapter<FundItem>? = null
    /**
     * Assigned in onCreate and read in onDestroy to unregister the same receiver instance.
     */
    lateinit var wechatPayReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_v2_recharge)
        setFullScreen(this, true)

        // Scales the inflated layout before the list and buttons are set up.
        ViewLayoutHelper.scaleChildViews(this, window.decorView.rootView)
        setupViews()
        setupFundList()

        // Shows the diamond count cached in SessionManager when the screen opens.
        findViewById<TextView>(R.id.user_diamond).text = SessionManager.instance.currentUser.diamond.toString()

        // 充值完成后直接刷新用户信息
        wechatPayReceiver = AppOberver.registerWechatPayReceiver(this) {
            postRefreshUserInfo()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no payment broadcast reaches a destroyed activity.
        AppOberver.unregisterWechatPayReceiver(this, wechatPayReceiver)
        super.onDestroy()
    }

    /**
     * Resets the selection, builds the adapter and its click handler, attaches it to the
     * RecyclerView, then loads packages asynchronously; until loading finishes the list is empty.
     */
    private fun setupFundList() {
        selectedId = -1

        // 填充套餐列表
        adapter = object : BaseListAdapter<FundItem>(R.layout.cell_v2_fund_item) {
            override fun bindItem(holder: ItemClickHolder?, model: FundItem, position: Int) {
                val itemView = holder?.itemView ?: return

                ViewLayoutHelper.scaleViewTree(itemView)

                // Groups digits with "#,###", so a vmoney of 12000 shows as "12,000".
                itemView.findViewById<TextView>(R.id.item_title).text = DecimalFormat("#,###").format(model.vmoney)
                // The price is divided by 100, so 600 displays as "6.0"; zero or a negative price
                // leaves the label blank.
                val price = model.price.toFloat() / 100
                if (price > 0) {
                    itemView.findViewById<TextView>(R.id.item_price).text = price.toString()
                } else {
                    itemView.findViewById<TextView>(R.id.item_price).text = ""
                }

                // 限时打折
                val saleImgView = itemView.findViewById<ImageView>(R.id.item_sale)
                // Only the exact string "0" hides the sale badge; any other value shows it.
                if (model.sale == "0") {
                    saleImgView.visibility = View.GONE
                } else {
                    saleImgView.visibility = View.VISIBLE
                }

                // Pads viewList so index position exists, then stores this row's view. With an
                // empty list and position 2, the loop adds three references to the current view
                // and index 2 is set; slots 0 and 1 keep that reference until their own rows bind.
                while (viewList.size <= position) viewList.add(itemView)
                viewList[position] = itemView
            }
        }

        adapter!!.withItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Records the package id from the adapter's item, not the view, so the chosen id
                // does not depend on which views viewList holds.
                selectedId = (adapter!!.getItem(position) as FundItem).id
                val viewIds = listOf(
                        R.id.item_price,
                        R.id.item_price_unit,
                        R.id.item_title,
                        R.id.item_unit
                )
                for (i in 0 until viewList.size) {
                    // Compares view references: any slot holding the same view object as the
                    // clicked position gets the selected card background and white text, every
                    // other slot gets the plain background and color666.
                    if (viewList[i] == viewList[position]) {
                        viewList[i].findViewById<ConstraintLayout>(R.id.fund_card).setBackgroundResource(R.drawable.bg_v2_fund_card_selected)
                        for (viewId in viewIds) {
                            viewList[i].findViewById<TextView>(viewId).setTextColor(SessionManager.instance.getColorCompat(this@RechargeActivity, R.color.colorWhite))
                        }
                    } else {
                        viewList[i].findViewById<ConstraintLayout>(R.id.fund_card).setBackgroundResource(R.drawable.bg_v2_fund_card)
                        for (viewId in viewIds) {
                            viewList[i].findViewById<TextView>(viewId).setTextColor(SessionManager.instance.getColorCompat(this@RechargeActivity, R.color.color666))
                        }
                    }
                }

            }
        })

        // Two rows laid out side by side that scroll horizontally.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter

        // 加载套餐
        SessionManager.instance.loadFundItems { success ->
            viewList = mutableListOf()
            // viewList was emptied just above, so rows left from the previous item list are no
            // longer restyled on click; binding the new items refills it.
            adapter!!.replaceItems(success)
        }
    }

    private fun setupViews() {
        val aliBtn = findViewById<LinearLayout>(R.id.btn_alipay)
        // Alipay is selected up front, so payType starts as messageTypeImage rather than 0, unless
        // only WeChat is enabled.
        val bootstrap = SessionManager.instance.bootstrap
        selectPayMethod(if (bootstrap.enableAliPay == 0 && bootstrap.enableWechatPay != 0) findViewById(R.id.btn_wechat) else aliBtn)

        // Click handlers call selectPayMethod with a fresh lookup of the button, which that method
        // matches against the same ids.
        val wechatBtn = findViewById<LinearLayout>(R.id.btn_wechat)
        ViewClickHelper(wechatBtn).click {
            selectPayMethod(findViewById(R.id.btn_wechat))
        }
        ViewClickHelper(aliBtn).click {
            selectPayMethod(findViewById(R.id.btn_alipay))
        }

        val backBtn = findViewById<View>(R.id.btn_back)
        ViewClickHelper(backBtn).click {
            finish()
        }

        // INVISIBLE rather than GONE keeps the disabled button's space in the layout.
        if (bootstrap.enableWechatPay == 0) {
            wechatBtn.visibility = View.INVISIBLE
        }
        if (bootstrap.enableAliPay == 0) {
            aliBtn.visibility = View.INVISIBLE
        }

        val protocolBtn = findViewById<TextView>(R.id.btn_protocol)
        ViewClickHelper(protocolBtn).click {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.nameKey, "充值协议")
            // The page URL is built by the bootstrap config from the "help/q11" path.
            intent.putExtra(WebViewActivity.urlKey, SessionManager.instance.bootstrap.getH5Url("help/q11"))
            startActivity(intent)
        }

        val confirmBtn = findViewById<Button>(R.id.btn_pay)
        ViewClickHelper(confirmBtn).click {
            // Checks run in order: a missing package stops the payment first, then payType picks
            // the Alipay or WeChat flow.
            if (selectedId == -1) {
                Toast.makeText(this, "先选择充值包", Toast.LENGTH_SHORT).show()
            } else if (payType == SessionManager.instance.messageTypeImage) {
                showLoadingDialog(this)

                // The success callback's value is passed unchanged to PayTask.payV2 as its order
                // argument.
                SystemApi(this).loadConfig(SessionManager.instance.currentUser.id, selectedId, {
                    dismissLoadingDialog()

                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread
                    // and its result map is posted to handler, which shows toasts on the main
                    // thread.
                    Thread {
                        val alipay = PayTask(this@RechargeActivity)
                        val result = alipay.payV2(it, true)
                        val msg = Message()
                        msg.what = payResultWhat
                        msg.obj = result
                        handler.sendMessage(msg)
                    }.start()

                }, {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    dismissLoadingDialog()
                })
            } else if (payType == SessionManager.instance.messageTypeText) {
                showLoadingDialog(this)

                SystemApi(this).loadConfigMap(SessionManager.instance.currentUser.id, selectedId, { config ->
                    dismissLoadingDialog()

                    // With no partnerid the WeChat request is not sent and only a busy message
                    // appears.
                    if (config["partnerid"].isNullOrEmpty()) {
                        Toast.makeText(this, "系统繁忙，请稍微再试", Toast.LENGTH_LONG).show()
                    } else {
                        // The API is created and registered with the appid from the server
                        // response before sending, and every PayReq field is copied from the same
                        // map.
                        val wechatAPI = WXAPIFactory.createWXAPI(this, config["appid"])
                        wechatAPI.registerApp(config["appid"])

                        val req = PayReq()
                        req.appId = config["appid"]
                        req.partnerId = config["partnerid"]
                        req.prepayId = config["prepayid"]
                        req.packageValue = config["package"]
                        req.nonceStr = config["noncestr"]
                        req.timeStamp = config["timestamp"]
                        req.sign = config["sign"]
                        wechatAPI.sendReq(req)
                    }

                }, {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    dismissLoadingDialog()
                })
            } else if (payType == 0) {
                Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun postRefreshUserInfo() {
        // Waits 1500 ms before fetching the user, giving the server time to credit diamonds after
        // payment reports success.
        Handler().postDelayed(RefreshRunnable, 1500)
    }

    /**
     * A nested object, not inner, so it holds no reference to the activity and reads only
     * SessionManager; the fetched user replaces the session copy and is saved to cache.
     */
    private object RefreshRunnable : Runnable {
        override fun run() {
            UserApi().getCurrentUser(SessionManager.instance.currentUser.id, {
                SessionManager.instance.currentUser = it
                SessionManager.instance.currentUser.save2Cache()
            })
        }
    }

    /**
     * Matches the target against the two button ids; any other view leaves payType and the radio
     * icons unchanged.
     */
    private fun selectPayMethod(target: LinearLayout) {
        if (target == findViewById<LinearLayout>(R.id.btn_wechat)) {
            findViewById<ImageView>(R.id.radio_wechat).setImageResource(R.mipmap.icon_auth_selected)
            findViewById<ImageView>(R.id.radio_alipay).setImageResource(R.mipmap.icon_auth_unselected)
            payType = SessionManager.instance.messageTypeText
        } else if (target == findViewById<LinearLayout>(R.id.btn_alipay)) {
            findViewById<ImageView>(R.id.radio_wechat).setImageResource(R.mipmap.icon_auth_unselected)
            findViewById<ImageView>(R.id.radio_alipay).setImageResource(R.mipmap.icon_auth_selected)
            payType = SessionManager.instance.messageTypeImage
        }
    }

    /**
     * Back simply closes the screen.
     */
    override fun onBackPressed() {
        finish()
    }

    private val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // msg.obj is the Map<String, String> that payV2 returned on the worker thread.
            if (msg.what == payResultWhat) {
                @Suppress("UNCHECKED_CAST")
                val payResult = msg.obj as Map<String, String>

                // 支付宝解析状态码
                val resultStatus = payResult["resultStatus"]
                val result = payResult["result"]
                val memo = payResult["memo"]
                // Only "9000" schedules a user refresh; "8000" and "6004" show the same pending
                // text, and any unlisted status shows the raw status, result and memo.
                when(resultStatus) {
                    "9000" -> {
                        Toast.makeText(this@RechargeActivity, "订单支付成功,充值钻石正在入账中...", Toast.LENGTH_LONG).show()
                        postRefreshUserInfo()
                    }
                    "8000" -> Toast.makeText(this@RechargeActivity, "订单正在处理中,如已支付,请等待钻石入账", Toast.LENGTH_LONG).show()
                    "4000" -> Toast.makeText(this@RechargeActivity, "订单支付失败", Toast.LENGTH_LONG).show()
                    "6001" -> Toast.makeText(this@RechargeActivity, "取消订单支付", Toast.LENGTH_LONG).show()
                    "6002" -> Toast.makeText(this@RechargeActivity, "网络连接出错", Toast.LENGTH_LONG).show()
                    "6004" -> Toast.makeText(this@RechargeActivity, "订单正在处理中,如已支付,请等待钻石入账", Toast.LENGTH_LONG).show()
                    else -> Toast.makeText(this@RechargeActivity, "status:$resultStatus result:$result memo:$memo", Toast.LENGTH_LONG).show()
                }
            }
            // Returns true for every message, marking it handled whatever its what value.
            return true
        }

    })

    /**
     * Tags Alipay result messages; although declared after handler, it is only read when a message
     * arrives, after the activity is constructed.
     */
    private val payResultWhat = 1

}
