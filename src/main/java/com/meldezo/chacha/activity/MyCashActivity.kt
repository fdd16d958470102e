/*
 * Shows the current user's cash balance and a paged, date-grouped list of wallet entries for one
 * of three tabs, plus buttons that open withdraw and exchange dialogs. onCreate binds the views,
 * builds the adapter and then selects the first tab, which starts the first load.
 * loadWalletDetails appends each page to the shared details list, and nextCursor and lastDate
 * carry state from page to page. loadGeneration lets replies to an already cleared list be
 * dropped. Bank cards are fetched into a companion-held list that all instances share.
 */
package com.meldezo.chacha.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.config.SessionManager
import app.dialog.DiamondExchangeDialog
import app.dialog.WithdrawDialogFragment
import app.api.WalletApi
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.user.BankCardDetailList
import com.meldezo.chacha.server.entity.user.WalletDetail
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MyCashActivity : BaseActivity() {

    /**
     * Filter sent to the wallet API, taken from tabTypes by tab index; bindItem also reads it to
     * pick the amount color.
     */
    var tabType: Int = 0
        private set
    private val pageSize = 20
    /**
     * Indexed in the same order as tabMenu, so the first tab sends 4, the second 2 and the third
     * 1.
     */
    private val tabTypes = listOf(4, 2, 1)
    /**
     * Page cursor passed to the API; reset to 0 on reload and replaced by each reply's ncur.
     */
    private var nextCursor: Int = 0
    /**
     * Kept across pages so a day split over two pages still shows its date header only once.
     */
    private var lastDate: String = ""
    /**
     * Bumped on every reload; each request captures it so replies can be matched to the list they
     * were made for.
     */
    private var loadGeneration: Int = 0
    private var details: MutableList<WalletDetail> = mutableListOf()
    private var adapter: BaseListAdapter<WalletDetail>? = null
    private lateinit var tabMenu: List<LinearLayout>

    /**
     * Icon codes compared with WalletDetail.icon in bindItem.
     */
    val typeOne = 1
    val typeTwo = 2
    val typeThree = 3
    val typeFour = 4
    val typeFive = 5
    val typeSix = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_cash)
        setFullScreen(this, true)

        // The order of this list must match tabTypes, and it must be set before bindViews and
        // selectTab use it.
        tabMenu = listOf(
            findViewById(R.id.btn_cash_in),
            findViewById(R.id.btn_cash_exchange),
            findViewById(R.id.btn_cash_withdraw))

        val rootView = window.decorView.rootView
        ViewLayoutHelper.scaleChildViews(this, rootView)

        // initAdapter must run before selectTab, because selectTab's load dereferences adapter
        // with !!.
        bindViews()
        initAdapter()
        selectTab(findViewById(R.id.btn_cash_in))
        loadBanks()
    }

    override fun onBackPressed() {
        finish()
    }

    private fun bindViews() {
        // Cash is stored in hundredths: for example, 1234 shows as "12.34" and 1200 as "12.0".
        findViewById<TextView>(R.id.user_cash).text =
            (SessionManager.instance.currentUser.cash.toFloat() / 100).toString()
        tabMenu.forEach {
            ViewClickHelper(it).subscribeClicks {
                selectTab(it)
            }
        }
        ViewClickHelper(findViewById<Button>(R.id.btn_withdraw)).subscribeClicks {
            val wd = WithdrawDialogFragment()
            wd.show(supportFragmentManager, "withdraw")
        }
        ViewClickHelper(findViewById<Button>(R.id.btn_exchange)).subscribeClicks {
            val de = DiamondExchangeDialog()
            de.show(supportFragmentManager, "exchange")
        }
        ViewClickHelper(findViewById<ImageView>(R.id.btn_back)).subscribeClicks {
            finish()
        }
        // Pull-to-refresh reloads from the first page.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loadWalletDetails(true)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // A cursor of 0 means there is no further page to load
            if (nextCursor == 0) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            } else {
                loadWalletDetails(false)
            }
        }
    }

    /**
     * reload clears the list and cursor before fetching; refresh decides whether a refresh-layout
     * spinner is closed afterwards. Page loads run with reload false and append to the current
     * list.
     */
    fun loadWalletDetails(reload: Boolean, refresh: Boolean = true) {
        if (reload) {
            nextCursor = 0
            lastDate = ""
            details.clear()
            // Shows the empty list at once, so old entries are not visible while the new tab
            // loads.
            adapter!!.replaceItems(details)
            loadGeneration++
        }
        // Captured before the request so the callback can tell whether a later reload happened in
        // the meantime.
        val generation = loadGeneration
        addDisposable(WalletApi(this@MyCashActivity).loadWalletDetails(
            SessionManager.instance.currentUser.id,
            tabType,
            nextCursor,
            pageSize,
            load@{
                // A reply to a request made before the list was last cleared belongs to an older list.
                if (generation != loadGeneration) {
                    // A stale reply still closes any spinner its request opened, but it adds
                    // nothing to the list.
                    finishRefreshing(reload, refresh)
                    return@load
                }
                val list = it.list
                for (w in list) {
                    // Only the first entry of each day keeps its date, so the header shows once per day
                    if (w.date == lastDate) {
                        w.date = ""
                    } else {
                        lastDate = w.date
                    }
                    details.add(w)
                }
                // Stored after the entries are added; an ncur of 0 makes the next load-more stop
                // without a request.
                nextCursor = it.ncur
                finishRefreshing(reload, refresh)
            }
        ))
    }

    /**
     * Resets every tab to grey 14sp text with a hidden icon, then highlights the matching tab and
     * reloads its list. The load passes refresh false because no spinner was opened by the user.
     * Selecting the current tab again also reloads it.
     */
    private fun selectTab(currentTab: LinearLayout) {
        tabMenu.forEachIndexed { index, tab ->
            tab.findViewWithTag<TextView>("text").apply {
                setTextSize(Dimension.SP, 14F)
                setTextColor(SessionManager.instance.getColorCompat(this@MyCashActivity, R.color.default_grey))
            }
            tab.findViewWithTag<ImageView>("icon").visibility = View.INVISIBLE
            if (tab == currentTab) {
                tab.findViewWithTag<TextView>("text").apply {
                    setTextSize(Dimension.SP, 20F)
                    setTextColor(SessionManager.instance.getColorCompat(this@MyCashActivity, R.color.colorPrimary))
                }
                tab.findViewWithTag<ImageView>("icon").visibility = View.VISIBLE
                tabType = tabTypes[index]
                loadWalletDetails(true, false)
            }
        }
    }

    private fun initAdapter() {
        adapter = object : BaseListAdapter<WalletDetail>(
            R.layout.layout_wallet_detail_item) {
            override fun bindItem(holder: ItemClickHolder?, model: WalletDetail, position: Int) {
                val item = holder?.itemView ?: return
                // Scaling is applied each time a row is bound, including when a view is reused.
                ViewLayoutHelper.scaleChildViews(this@MyCashActivity, item)
                // An empty date marks a later entry of the same day, so its header is hidden; see
                // loadWalletDetails.
                if (model.date == "") {
                    item.findViewById<LinearLayout>(R.id.date_area).visibility = View.GONE
                } else {
                    item.findViewById<LinearLayout>(R.id.date_area).visibility = View.VISIBLE
                    item.findViewById<TextView>(R.id.text_date).text = model.date
                }
                val icon = item.findViewById<ImageView>(R.id.image_detail_icon)
                // Any unknown icon code falls back to the reward icon.
                when (model.icon) {
                    typeOne -> icon.setImageResource(R.drawable.icon_balance_reward)
                    typeTwo -> icon.setImageResource(R.drawable.icon_balance_designer)
                    typeThree -> icon.setImageResource(R.drawable.icon_balance_withdraw)
                    typeFour -> icon.setImageResource(R.drawable.icon_balance_gift)
                    typeFive -> icon.setImageResource(R.drawable.icon_balance_cashin)
                    typeSix -> icon.setImageResource(R.drawable.icon_balance_exchange)
                    else -> icon.setImageResource(R.drawable.icon_balance_reward)
                }
                item.findViewById<TextView>(R.id.wallet_msg).text =
                    model.detail
                item.findViewById<TextView>(R.id.text_detail_cash).apply {
                    text = model.cash
                    // Amounts on the first tab (type 4) are pink; all other tabs use the default
                    // text color.
                    if (tabType == 4)
                        setTextColor(SessionManager.instance.getColorCompat(
                            this@MyCashActivity, R.color.default_pink))
                    else
                        setTextColor(SessionManager.instance.getColorCompat(
                            this@MyCashActivity, R.color.default_text))
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@MyCashActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = this@MyCashActivity.adapter
        }
    }

    /**
     * Fetches cards only while the shared list has no banks. The reply replaces the shared list
     * and copies its cash into the cached user, which is then saved.
     */
    private fun loadBanks() {
        if (getCardListOrDefault().banks.isEmpty()) {
            WalletApi().loadBankCards(SessionManager.instance.currentUser.id, {
                bankCardDetailList = it
                SessionManager.instance.currentUser.cash = it.cash
                SessionManager.instance.currentUser.save2Cache()
            })
        }
    }

    /**
     * Pushes the whole details list to the adapter; reload closes the pull-to-refresh spinner,
     * otherwise the load-more one.
     */
    private fun finishRefreshing(reload: Boolean, refresh: Boolean) {
        adapter!!.replaceItems(details)
        if (refresh) {
            if (reload)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            else
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
    }

    companion object {
        /**
         * Held in the companion, so it outlives this activity and is shared by every instance.
         */
        lateinit var bankCardDetailList: BankCardDetailList

        /**
         * Returns a fresh BankCardDetailList when none was loaded, so callers can read banks
         * without an uninitialized-property error.
         */
        fun getCardListOrDefault() =
            if (::bankCardDetailList.isInitialized) bankCardDetailList else BankCardDetailList()
    }

}
