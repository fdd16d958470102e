/*
 * Shows a paged feed of user cards under a row of tabs, drawn either as a two-column grid or as a
 * single-column list depending on the current user's gender. onActivityCreated picks the layout
 * and the tab set, then builds both adapters, the tab buttons and the refresh listeners. onResume
 * either reuses the cached page state or calls loadUsers. Each response is merged into the shared
 * users list, and finishRefresh then copies the new tail of that list into whichever adapter is
 * attached. The identity of the users list acts as a request token, so a reload can make in-flight
 * responses stale, and the companion state is shared by every instance.
 */
package app.dialog

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.BannerItem
import app.adapter.ItemClickHolder
import app.api.HomeApi
import app.config.GenderIcons
import app.config.SessionManager
import app.util.DpInsets
import app.util.TextEllipsizer
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.blankj.utilcode.util.FragmentUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meldezo.chacha.ChachaApplication
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.PersonalHomeActivity
import com.meldezo.chacha.server.entity.system.HomePage
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.view.TagUserGender
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class HomeFragment : BaseFragment() {
    companion object {
        /**
         * Created once when the companion is initialised. The banners and homePage below are
         * shared by every HomeFragment, not held per instance.
         */
        val instance: HomeFragment = HomeFragment()
        /**
         * Filled only from the first response that carries ads. While it stays empty, each request
         * passes 1 to ask for ads again.
         */
        val banners = mutableListOf<BannerItem>()
        /**
         * Holds the first successful response only. When it is non-null, onResume skips the
         * network and just re-syncs the adapter.
         */
        var homePage: HomePage? = null

        /**
         * Tab ids are sent as the tab parameter of loadHomePage and are also stored as the tag of
         * each tab label, where updateTabStyles compares them.
         */
        private val TAB_RECOMMEND = 1
        val TAB_FOLLOW = 3
        private val TAB_ALL = 4
        val TAB_FANS = 5
    }

    /**
     * Declares no overrides, so the list layout gets RecyclerView's default zero item offsets.
     */
    class ListItemDecoration : RecyclerView.ItemDecoration()

    /**
     * Spaces a two-column grid. The outer edge of each column gets edgeSpacing and the inner side
     * gets gutterSpacing, so the centre gap is two gutters, 15 units at the 375 reference width.
     * Each item gets verticalSpacing above and below, so adjacent rows are separated by twice that
     * value.
     */
    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        private val edgeSpacing = SessionManager.instance.scaleWidth375Exact(20)
        private val gutterSpacing = SessionManager.instance.scaleWidth375(7.5f)
        private val verticalSpacing = SessionManager.instance.scaleHeight667(7.5f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The column is inferred from the parity of the adapter position, which holds only
            // while every item spans one of the two columns. A NO_POSITION value of -1 gives -1 %
            // 2 == -1 and falls into the right-column branch.
            val pos = parent.getChildAdapterPosition(view)
            val left: Int
            val right: Int
            if (pos % 2 == 0) {
                // left column
                left = edgeSpacing
                right = gutterSpacing
            } else {
                // right column
                left = gutterSpacing
                right = edgeSpacing
            }

            // For example, at position 4 the item gets left = edgeSpacing and right =
            // gutterSpacing. At position 5 the two values are swapped.
            outRect.set(left, verticalSpacing, right, verticalSpacing)
        }

        // The offsets come from the scaled sizes above; this value is not used.
        fun setSpacing(spacing: Int) {
        }
    }

    /**
     * Binds one grid card. iconSize, sideMargin and nameLeftMargin are pixel values that
     * initRecyclerView scales from the 375-wide reference.
     */
    class GridUserAdapter(private val fragment: HomeFragment, private val iconSize: Int, private val sideMargin: Int, private val nameLeftMargin: Int, layoutId: Int) : BaseListAdapter<HomePage.UserInfo>(layoutId) {
        override fun bindItem(holder: ItemClickHolder?, model: HomePage.UserInfo, position: Int) {
            val itemView = holder?.itemView
            if (itemView != null) {
                ViewLayoutHelper.scaleViewTree(itemView)

                val imageView = itemView.findViewById<ImageView>(R.id.image)
                // An empty cover image falls back to the avatar. Glide then center-crops the image
                // and rounds its corners by a scaled 13.
                val imageUrl = if (model.image.isEmpty()) model.avatar else model.image
                Glide.with(fragment.context!!).load(imageUrl)
                    .transform(CenterCrop(), RoundedCorners(SessionManager.instance.scaleWidth375Exact(13))).placeholder(R.mipmap.ic_launcher).into(imageView)

                val iconView = itemView.findViewById<ImageView>(R.id.icon)
                iconView.layoutParams.width = this.iconSize
                iconView.layoutParams.height = this.iconSize
                iconView.setImageResource(GenderIcons.getIconForGender(model.gender))

                itemView.findViewById<TextView>(R.id.tv_age).text = model.age
                itemView.findViewById<TextView>(R.id.item_name).text = model.nickname
                itemView.findViewById<TextView>(R.id.tv_city).text = model.city

                val online = itemView.findViewById<View>(R.id.online)
                // INVISIBLE keeps the badge's space in the card, so the text does not shift
                // between online and offline users. The list row uses GONE instead.
                if (model.online == 1) {
                    online.visibility = View.VISIBLE
                } else {
                    online.visibility = View.INVISIBLE
                }

                val container = itemView.findViewById<LinearLayout>(R.id.ll_content)
                // A recycled card first gets back the full width that its last item gave up.
                container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // An empty Rect resets all four margins to zero before this item's own margins are
                // measured again.
                ViewLayoutHelper.applyMargins(container.layoutParams, Rect())
                // Runs after layout, so container.width is the real MATCH_PARENT width. The memo
                // is ellipsized to that width minus sideMargin on both sides.
                container.post {
                    val tv_info = itemView.findViewById<TextView>(R.id.item_memo)
                    val ellipsizer = TextEllipsizer(tv_info, model.memo)
                    ellipsizer.measure(container.width - this.sideMargin - this.sideMargin)
                    tv_info.text = ellipsizer.ellipsize()

                    // Switching to WRAP_CONTENT shrinks the container to its content on the next
                    // layout pass.
                    container.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    container.requestLayout()
                    Log.e("HOME", "-========-" + model.nickname + "-- width ===== " + container.width + " ")
                    // This is read right after requestLayout, before any layout pass runs, so it
                    // still holds the full width.
                    val oldWidth = container.width
                    container.post {
                        // After the wrap-content pass, the shrink is turned into extra right
                        // margin. For example, an old width of 160 and a new width of 100 give
                        // consumeOffset 60, so the margins become left 5 and right 65.
                        val consumeOffset = oldWidth - container.width
                        ViewLayoutHelper.applyMargins(container.layoutParams, Rect(nameLeftMargin, 0, consumeOffset + nameLeftMargin, 0))
                        container.requestLayout()
                        Log.e("HOME", "-========-" + model.nickname + "-- new width ===== " + container.width + " ")
                    }

                }

                // fragment.activity!! throws if the fragment is detached when the button is
                // tapped. The chat button below has the same precondition.
                ViewClickHelper(itemView.findViewById<ImageView>(R.id.video)).subscribeClicks {
                    SessionManager.instance.startVideoCall(fragment.activity!!, UserInfo(model.user))
                }
                ViewClickHelper(itemView.findViewById<ImageView>(R.id.message)).subscribeClicks {
                    SessionManager.instance.startChat(fragment.activity!!, UserInfo(model.user))
                }
            }
        }
    }

    /**
     * Binds one full-width list row, sizing its avatar, gender tag, badges and action buttons in
     * dp on every bind.
     */
    class ListUserAdapter(private val fragment: HomeFragment, layoutId: Int) : BaseListAdapter<HomePage.UserInfo>(layoutId) {
        override fun bindItem(holder: ItemClickHolder?, model: HomePage.UserInfo, position: Int) {
            val itemView = holder?.itemView
            if (itemView != null) {
                itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                val imageView = itemView.findViewById<ImageView>(R.id.image)
                ViewLayoutHelper.applySameSizeDp(imageView, height = 45f)
                Glide.with(fragment.context!!).load(model.avatar).into(imageView)

                val iconView = itemView.findViewById<TagUserGender>(R.id.tag_gender)
                ViewLayoutHelper.applySizeDp(iconView, 45f, 15f)
                iconView.setGender(model.gender)
                iconView.setAge(model.age, 9f)

                itemView.findViewById<TextView>(R.id.item_name).text = model.nickname
                val cityView = itemView.findViewById<TextView>(R.id.tv_city)
                ViewLayoutHelper.applySizeDp(cityView, insets = DpInsets(5f))
                cityView.text = model.city
                itemView.findViewById<TextView>(R.id.item_memo).text = model.memo
                val online = itemView.findViewById<ImageView>(R.id.online)
                if (model.online == 1) {
                    // The badge is sized only in the online branch. Offline rows collapse it with
                    // GONE, so it takes no space.
                    ViewLayoutHelper.applySameSizeDp(online, height = 8f, insets = DpInsets(5f))
                    online.visibility = View.VISIBLE
                } else {
                    online.visibility = View.GONE
                }

                val audio = itemView.findViewById<ImageView>(R.id.audio)
                ViewLayoutHelper.applySizeDp(audio, 36f, 23f, DpInsets(right = 10f))
                ViewClickHelper(audio).subscribeClicks {
                    SessionManager.instance.startAudioCall(fragment.activity!!, UserInfo(model.user))
                }

                val message = itemView.findViewById<ImageView>(R.id.message)
                ViewLayoutHelper.applySizeDp(message, 36f, 23f, DpInsets(right = 20f))
                ViewClickHelper(message).subscribeClicks {
                    SessionManager.instance.startChat(fragment.activity!!, UserInfo(model.user))
                }

                val video = itemView.findViewById<ImageView>(R.id.video)
                ViewLayoutHelper.applySizeDp(video, 36f, 23f, DpInsets(right = 10f))
                ViewClickHelper(video).subscribeClicks {
                    SessionManager.instance.startVideoCall(fragment.activity!!, UserInfo(model.user))
                }
            }
        }
    }

    /**
     * Both adapters are always built. Only the one matching isListLayout is attached to the
     * RecyclerView, and the other keeps no items.
     */
    private var gridAdapter: BaseListAdapter<HomePage.UserInfo>? = null
    private var listAdapter: BaseListAdapter<HomePage.UserInfo>? = null

    /**
     * Set in onActivityCreated: true when the current user's gender equals
     * GenderIcons.femaleValue.
     */
    private var isListLayout = false
    data class MenuObj(val id: Int = 0, val name: String = "")
    private val tabs = ArrayList<MenuObj>()
    /**
     * Fills the first tabs.size of the four button slots, which is three or four depending on the
     * layout. The remaining slots keep their layout visibility. Tapping a different tab restyles
     * the labels and reloads with autoRefresh false, which shows the loading text in place of the
     * list.
     */
    private fun initTabs() {
        val btns = arrayOf(
            view!!.findViewById<LinearLayout>(R.id.btn1), view!!.findViewById<LinearLayout>(R.id.btn2),
            view!!.findViewById<LinearLayout>(R.id.btn3), view!!.findViewById<LinearLayout>(R.id.btn4)
        )
        val texts = arrayOf(
            view!!.findViewById<TextView>(R.id.btn1text), view!!.findViewById<TextView>(R.id.btn2text),
            view!!.findViewById<TextView>(R.id.btn3text), view!!.findViewById<TextView>(R.id.btn4text)
        )
        val dots = arrayOf(
            view!!.findViewById<ImageView>(R.id.btn1dot), view!!.findViewById<ImageView>(R.id.btn2dot),
            view!!.findViewById<ImageView>(R.id.btn3dot), view!!.findViewById<ImageView>(R.id.btn4dot)
        )

        for (i in tabs.indices) {
            ViewLayoutHelper.applyMargins(btns[i].layoutParams, Rect(0, 0, SessionManager.instance.scaleWidth375Exact(30), 0))
            texts[i].text = tabs[i].name
            // The id stored in the tag is what updateTabStyles matches against selectedTab.
            texts[i].tag = tabs[i].id
            btns[i].visibility = View.VISIBLE
            dots[i].visibility = View.INVISIBLE
            ViewClickHelper(btns[i]).subscribeClicks {
                if (selectedTab != tabs[i].id) {
                    selectedTab = tabs[i].id
                    updateTabStyles()
                    loadUsers(true, false)
                }
            }
        }
        ViewClickHelper(view!!.findViewById<ImageView>(R.id.btn_search)).subscribeClicks {
            // Adds HotSearchFragment into R.id.container through the parent fragment manager.
            FragmentUtils.add(parentFragmentManager, HotSearchFragment(), R.id.container, false, true)
        }
    }
    /**
     * The card and list margins are computed from scaled sizes before the adapters exist, because
     * GridUserAdapter takes them in its constructor.
     */
    private fun initRecyclerView() {
        val s = SessionManager.instance
        val nameMargin = s.scaleWidth375Exact(5)
        val sideMargin = s.scaleWidth375Exact(7)
        val iconSize = s.scaleWidth375Exact(10)
        gridAdapter = GridUserAdapter(this, iconSize, sideMargin, nameMargin, R.layout.item_user_card)
        // A tapped user opens PersonalHomeActivity with the raw user value under the "user" extra.
        // A null item opens nothing.
        gridAdapter!!.withItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            val user = gridAdapter?.getItem(position)
            if (user != null) {
                val intent = Intent(activity, PersonalHomeActivity::class.java)
                intent.putExtra("user", user.user)
                startActivity(intent)
            }
        })
        listAdapter = ListUserAdapter(this,  R.layout.item_follow_user)
        listAdapter!!.withItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            val user = listAdapter?.getItem(position)
            if (user != null) {
                val intent = Intent(activity, PersonalHomeActivity::class.java)
                intent.putExtra("user", user.user)
                startActivity(intent)
            }
        })
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.itemAnimator = DefaultItemAnimator()

        // Each branch installs its own layout manager, decoration and adapter. The mode is fixed
        // for the life of the view.
        if (isListLayout) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            recyclerView.addItemDecoration(ListItemDecoration())
            recyclerView.adapter =  listAdapter
        } else {
            recyclerView.layoutManager = GridLayoutManager(context, 2)
            val spacing = GridSpacingDecoration()
            spacing.setSpacing(resources.getDimensionPixelSize(R.dimen.dp_10))

            recyclerView.addItemDecoration(spacing)

            recyclerView.adapter =  gridAdapter
        }
    }

    /**
     * 0 means no tab has been chosen yet. onActivityCreated replaces it with TAB_ALL or
     * TAB_RECOMMEND.
     */
    var selectedTab = 0
    /**
     * Sent with each request and then replaced by the response's ncur. A reload resets it to 0.
     */
    private var pageIndex = 0
    private val pageSize = 20
    /**
     * Set when a response returns ncur 0. From then on load-more requests are skipped until the
     * next reload clears the flag.
     */
    private var noMoreData = false

    /**
     * reload starts again from page 0 with a new empty list; otherwise the next page is appended.
     * autoRefresh means the refresh layout started the call, so its spinner must be finished;
     * otherwise the list is hidden behind the loading text.
     */
    private fun loadUsers(reload: Boolean, autoRefresh: Boolean) {
        if (reload) {
            pageIndex = 0
            // Replacing the list instance makes any response already in flight stale. For example,
            // switching tabs mid-request makes requestUsers !== users in that older callback.
            users = ArrayList()
            noMoreData = false
            view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(false)
            if (isListLayout)
                // Passing the new empty list clears the attached adapter at once.
                listAdapter!!.replaceItems(users)
            else
                gridAdapter!!.replaceItems(users)

            if (!autoRefresh) {
                val recycler_view = view!!.findViewById<RecyclerView>(R.id.recycler_view)
                recycler_view.visibility = View.GONE
                val loading_text = view!!.findViewById<TextView>(R.id.loading_text)
                loading_text.visibility = View.VISIBLE
            }
        }
        // Even with nothing left to load, the refresh indicators still have to be finished.
        if (noMoreData) {
            finishRefresh(reload, autoRefresh)
            return
        }
        val requestUsers = users
        addDisposable(
            HomeApi(activity).loadHomePage(
                SessionManager.instance.currentUser.id, selectedTab, if (banners.isEmpty()) 1 else 0, pageIndex, pageSize,
                { homePage ->
                    if (requestUsers !== users) {
                        // A stale response touches no data. It only stops the spinner that this
                        // call's refresh gesture started.
                        if (autoRefresh) this.finishRefresh(reload, autoRefresh)
                        return@loadHomePage
                    }
                    val recycler_view = view!!.findViewById<RecyclerView>(R.id.recycler_view)
                    recycler_view.visibility = View.VISIBLE
                    val loading_text = view!!.findViewById<TextView>(R.id.loading_text)
                    loading_text.visibility = View.GONE
                    if (banners.isEmpty() && homePage.ad_list.isNotEmpty()) {
                        for (item in homePage.ad_list) {
                            banners.add(
                                BannerItem(item.image, item.title, item.type, item.url)
                            )
                        }
                    }
                    // Users already in the list, by id, are skipped, so overlapping pages add no
                    // duplicates.
                    for (user in homePage.user_list) {
                        if (users.none { it.user == user.user }) {
                            users.add(user)
                        }
                    }
                    // The server's ncur becomes the next page index, and 0 marks the end of the
                    // feed.
                    pageIndex = homePage.ncur
                    if (homePage.ncur == 0) {
                        noMoreData = true
                    }
                    // Only the first response is cached, and tab switches do not replace it.
                    if (HomeFragment.homePage == null) {
                        HomeFragment.homePage = homePage
                    }
                    this.finishRefresh(reload, autoRefresh)
                }
            )
        )
    }

    /**
     * Syncs the adapter with the full users list by item count alone. For example, an adapter of
     * 20 and a list of 35 adds items 20 to 34. Equal sizes return unchanged. A shorter list leaves
     * cur empty, which replaces the adapter contents with nothing. gridAdapter must be non-null
     * even in list mode, because its count is read first.
     */
    private fun appendNewUsers(new_list: List<HomePage.UserInfo>) {
        val cur = ArrayList<HomePage.UserInfo>()
        var count = gridAdapter!!.itemCount
        if (isListLayout)
            count = listAdapter!!.itemCount
        if (new_list.size == count) return

        if (new_list.size > count) {
            for (i in count until new_list.size)
                // The duplicate check covers only the items collected in this call, not those
                // already in the adapter.
                if (!cur.contains(new_list[i]))
                    cur.add(new_list[i])
        }
        if (cur.isNotEmpty())
            if (isListLayout)
                listAdapter!!.addItems(cur)
            else
                gridAdapter!!.addItems(cur)
        else if (isListLayout)
            listAdapter!!.replaceItems(cur)
        else
            gridAdapter!!.replaceItems(cur)
    }

    /**
     * The label whose tag equals selectedTab gets 22sp text, full alpha and a visible dot. Every
     * other label gets 16sp text at 0.6 alpha with the dot hidden. An untagged label never
     * matches.
     */
    private fun updateTabStyles() {
        val texts = arrayOf(
            view!!.findViewById<TextView>(R.id.btn1text), view!!.findViewById<TextView>(R.id.btn2text),
            view!!.findViewById<TextView>(R.id.btn3text), view!!.findViewById<TextView>(R.id.btn4text)
        )
        val dots = arrayOf(
            view!!.findViewById<ImageView>(R.id.btn1dot), view!!.findViewById<ImageView>(R.id.btn2dot),
            view!!.findViewById<ImageView>(R.id.btn3dot), view!!.findViewById<ImageView>(R.id.btn4dot)
        )
        val selectedTab = this.selectedTab
        for (i in texts.indices) {
            if (texts[i].tag == selectedTab) {
                texts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)

                dots[i].visibility = View.VISIBLE
                texts[i].alpha = 1.0f
            } else {
                texts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                texts[i].alpha = 0.6f
                dots[i].visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The first press records the time and shows a toast. A second press within 2000 ms exits the
     * app. It always returns true, so the back press is consumed either way.
     */
    override fun onBackPressed(): Boolean {
        val current = System.currentTimeMillis()
        if (current - lastBackPressTime > 2000) {
            lastBackPressTime = current
            Toast.makeText(context, "再按一次退出应用", Toast.LENGTH_SHORT).show()
        } else {
            ChachaApplication.exitApp()
        }
        return true
    }
    /**
     * Starts at creation time, so a back press within two seconds of creation exits at once.
     */
    private var lastBackPressTime = System.currentTimeMillis()

    /**
     * rootView is lateinit, so this must run after onCreateView has assigned it.
     */
    private fun hideKeyboard() {
        // Scales the whole view tree of the fragment's root view
        ViewLayoutHelper.scaleViewTree(rootView)
    }

    /**
     * Pull-to-refresh reloads from page 0, and load-more appends the next page. Both pass
     * autoRefresh true so the matching indicator is closed.
     */
    private fun initRefreshLayout() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(OnRefreshListener { refreshLayout -> loadUsers(true, true) })
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener(OnLoadMoreListener { refreshLayout -> loadUsers(false, true) })
    }

    /**
     * Called after every load, including skipped and stale ones. It pushes users into the adapter
     * and then closes whichever indicator was running. The load-more end state depends on
     * noMoreData.
     */
    private fun finishRefresh(reload: Boolean, autoRefresh: Boolean) {
        // Enables the base fragment's dispose-on-pause flag once a load completes.
        // onActivityCreated turns it off.
        setDisposeOnPause(true)

        this.appendNewUsers(users)
        if (autoRefresh) {
            val refreshLayout = view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            if (reload) {
                refreshLayout.finishRefresh()
            } else {
                if (noMoreData) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * The accumulated feed for the current tab. Its object identity is also the token that
     * loadUsers compares.
     */
    private var users: MutableList<HomePage.UserInfo> = ArrayList()
    private lateinit var rootView: View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_home_main, container, false)
        return rootView
    }


    /**
     * The order matters. tabs and selectedTab must be set before initTabs reads them, and both
     * adapters must exist before any load calls replaceItems on them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setStatusBarBlack(false)
        isListLayout = SessionManager.instance.currentUser.gender == GenderIcons.femaleValue
        tabs.clear()
        tabs.add(MenuObj(TAB_RECOMMEND,"推荐"))
        tabs.add(MenuObj(TAB_FOLLOW,"关注"))
        tabs.add(MenuObj(TAB_FANS,"粉丝"))
        tabs.add(MenuObj(TAB_ALL,"全部"))
        if (isListLayout) {
            tabs.clear()
            tabs.add(MenuObj(TAB_ALL,"全部"))
            tabs.add(MenuObj(TAB_FOLLOW,"关注"))
            tabs.add(MenuObj(TAB_FANS,"粉丝"))
            // Only a zero selectedTab gets a default here, so a tab that is already set is kept.
            if (selectedTab == 0) {
                selectedTab = TAB_ALL
            }
        }
        if (selectedTab == 0) {
            selectedTab = TAB_RECOMMEND
        }
        hideKeyboard()
        initRecyclerView()

        initTabs()
        initRefreshLayout()
        setDisposeOnPause(false)
    }

    /**
     * Restyles the tabs on every resume. With a cached homePage no request is made;
     * finishRefresh(true, false) only re-syncs the adapter from users without touching the refresh
     * indicators.
     */
    override fun onResume() {
        super.onResume()
        updateTabStyles()
        if (HomeFragment.homePage != null) {
            this.finishRefresh(true,  false)
        } else {
            loadUsers(true, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
