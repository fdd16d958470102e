/*
 * Shows the user's diamond balance and a paged, tabbed ledger of diamond transactions. onCreate
 * wires the tab, button and refresh listeners, builds the recycler and then selects the first tab.
 * Selecting a tab starts loadPage with a reset. loadPage fetches one page for the selected type,
 * blanks repeated dates and appends the items to the shared diamondList. updateView then hands the
 * whole list to the adapter and closes the matching indicator, while a request counter keeps older
 * answers from adding items.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.user.UserVmoneyDetail
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.dialog.DiamondExchangeDialog
import app.api.UserApi
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

class MyDiamondActivity : BaseActivity() {

    /**
     * These codes are matched against each item's icon field to choose its image and its value
     * colour.
     */
    val typeOne = 1
    val typeTwo = 2
    val typeThree = 3
    val typeFour = 4
    val typeFive = 5

    private var adapter: BaseListAdapter<UserVmoneyDetail>? = null
    private lateinit var tabMenu: List<LinearLayout>
    /**
     * Index-aligned with tabMenu, so tab i requests type tabTypes[i]: the out tab uses 3, the in
     * tab 2 and the exchange tab 1.
     */
    private val tabTypes = listOf(3,2,1)
    private var selectedType: Int = 0

    private val pageSize = 20
    /**
     * Sent as the page to request and replaced by the response's ncur; a reset sets it back to 0.
     */
    private var page: Int = 0
    /**
     * Kept across pages, so a date that carries over from one page to the next is shown only once.
     */
    private var lastDate: String = ""
    private val diamondList = arrayListOf<UserVmoneyDetail>()
    /**
     * Raised by each request; a response adds items only if its captured number is still the
     * latest.
     */
    private var pageLoads = 0

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_diamond)
        setFullScreen(this, true)

        // The order here must match tabTypes, since selectTab picks the type by the tab's index.
        tabMenu = listOf(
                findViewById(R.id.btn_diamond_out),
                findViewById(R.id.btn_diamond_in),
                findViewById(R.id.btn_diamond_exchange)
        )

        // Done before setupViews, so listeners and text changes apply to views that are already
        // scaled.
        ViewLayoutHelper.scaleChildViews(this, window.decorView.rootView)

        setupViews()
        setupRecycler()

        // This is the same view as tabMenu[0], so selectTab matches index 0 and loads type 3.
        val btnStart: LinearLayout = findViewById(R.id.btn_diamond_out)
        selectTab(btnStart)
    }

    private fun setupRecycler() {
        adapter = object : BaseListAdapter<UserVmoneyDetail>(R.layout.item_diamond_out) {
            override fun bindItem(holder: ItemClickHolder?, model: UserVmoneyDetail, position: Int) {
                val itemView = holder?.itemView ?: return
                ViewLayoutHelper.scaleChildViews(this@MyDiamondActivity, itemView)
                // An empty date was blanked by loadPage for a repeated date, so the date header is
                // hidden.
                if (model.date == "") {
                    itemView.findViewById<LinearLayout>(R.id.date_area).visibility = View.GONE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.date_area).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.diamond_time).text = model.date
                }
                val ivIcon: ImageView = itemView.findViewById(R.id.iv_item_icon)
                // Any icon value outside 1 to 5 falls back to the first image.
                when(model.icon) {
                    typeOne -> ivIcon.setImageResource(R.mipmap.balance_icon01)
                    typeTwo -> ivIcon.setImageResource(R.mipmap.balance_icon02)
                    typeThree -> ivIcon.setImageResource(R.mipmap.balance_icon03)
                    typeFour -> ivIcon.setImageResource(R.mipmap.balance_icon04)
                    typeFive -> ivIcon.setImageResource(R.mipmap.balance_icon05)
                    else -> ivIcon.setImageResource(R.mipmap.balance_icon01)
                }
                itemView.findViewById<TextView>(R.id.wallet_msg).text = model.msg
                val txtValue: TextView = itemView.findViewById(R.id.tv_item_value)
                txtValue.text = model.vmoney
                // Both branches set a colour because recycled item views would otherwise keep the
                // previous item's colour.
                if (model.icon == typeFive || model.icon == typeFour) {
                    txtValue.setTextColor(SessionManager.instance.getColorCompat(this@MyDiamondActivity, R.color.orange_warm))
                } else {
                    txtValue.setTextColor(SessionManager.instance.getColorCompat(this@MyDiamondActivity, R.color.black))
                }
            }
        }
        val recyclerView: androidx.recyclerview.widget.RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        recyclerView.adapter = adapter
    }

    private fun setupViews() {
        val txtDiamond: TextView = findViewById(R.id.user_diamond)

        txtDiamond.text = SessionManager.instance.currentUser.diamond.toString()

        val btnExchange: Button = findViewById(R.id.btn_exchange)
        // INVISIBLE keeps the button's layout space, so the layout does not shift once
        // verification shows it.
        btnExchange.visibility = View.INVISIBLE
        if (SessionManager.instance.currentUser.isIdVerified) {
            btnExchange.visibility = View.VISIBLE
        }
        tabMenu.forEach { button ->
            ViewClickHelper(button).subscribeClicks {
                selectTab(button)
            }
        }
        ViewClickHelper(findViewById<Button>(R.id.btn_recharge)).subscribeClicks {
            startActivity(Intent(this, RechargeActivity::class.java))
        }
        ViewClickHelper(findViewById<Button>(R.id.btn_exchange)).subscribeClicks {
            DiamondExchangeDialog().show(supportFragmentManager, "exchange")
        }
        ViewClickHelper(findViewById<ImageView>(R.id.btn_back)).subscribeClicks {
            finish()
        }

        val refreshLayout: SmartRefreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            loadPage(true)
        }
        refreshLayout.setOnLoadMoreListener {
            // A page of 0 means nothing has been loaded since the last reset, so load-more only
            // closes its indicator.
            if (page == 0) {
                refreshLayout.finishLoadMore()
            } else {
                loadPage(false)
            }
        }
    }

    /**
     * reload clears the paging state and the list. selectTab passes refresh = false, so a tab
     * switch does not finish an indicator it never started.
     */
    fun loadPage(reload: Boolean, refresh: Boolean = true) {
        if (reload) {
            page = 0
            lastDate = ""
            diamondList.clear()
        }
        // Captured in the callback so it can be compared with pageLoads when the answer arrives.
        val load = ++pageLoads
        addDisposable(
                UserApi(this).getVmoon(SessionManager.instance.currentUser.id,
                selectedType,
                page,
                pageSize,
                {
                    // An answer to an earlier load, such as another tab's, only ends its indicator.
                    if (load != pageLoads) return@getVmoon updateView(reload, refresh)
                    for (item:UserVmoneyDetail in it.list) {
                        // a date is shown only on the first entry of that date
                        if (item.date == lastDate) {
                            // Changes the item itself, so the adapter hides its date header.
                            item.date = ""
                        } else {
                            lastDate = item.date
                        }
                        diamondList.add(item)
                    }
                    // The next load-more sends this value as its page.
                    page = it.ncur
                    updateView(reload, refresh)
                })
        )
    }

    /**
     * Resets every tab to 14sp in the unselected colour with its icon hidden, then enlarges and
     * colours only the match. For example, choosing the in tab (index 1) sets selectedType to 2
     * and reloads.
     */
    private fun selectTab(btnSelected: LinearLayout) {
        val count = tabMenu.size
        for (i in 0 until count) {
            val button = tabMenu[i]
            val text: TextView = button.findViewWithTag("text")
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            text.setTextColor(SessionManager.instance.getColorCompat(this, R.color.unselected))
            val icon: ImageView = button.findViewWithTag("icon")
            icon.visibility = View.INVISIBLE
            if (button == btnSelected) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                text.setTextColor(SessionManager.instance.getColorCompat(this, R.color.peach_red))
                icon.visibility = View.VISIBLE
                selectedType = tabTypes[i]
                loadPage(true, false)
            }
        }
    }

    private fun updateView(reload: Boolean, refresh: Boolean) {
        // Passes the whole accumulated list, not only the new page. The adapter is non-null
        // because onCreate builds it before the first tab is selected.
        adapter!!.replaceItems(diamondList)
        if (refresh) {
            val refreshLayout: SmartRefreshLayout = findViewById(R.id.refreshLayout)
            if (reload) {
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }
        }
    }
}
