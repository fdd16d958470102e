/*
 * Shows a full-screen search overlay that first lists preset tags and then switches to a paged
 * list of matching users. Typing two or more characters or tapping a tag sets the keyword and
 * calls loadUsers, which sends a request through HomeApi. Each response is appended to users, and
 * the returned page number is stored in pageIndex. showUsers then hides the tag grid once,
 * rewrites the header and pushes the list into userAdapter. The refresh layout reuses the same
 * path: pull-to-refresh resets the paging state, and load-more only sends a request while
 * pageIndex is non-zero. The fields pageIndex, showingUsers, userListShown and refreshing are
 * shared between these callbacks.
 */
package app.dialog

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.PersonalHomeActivity
import com.meldezo.chacha.server.entity.system.HomePage
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.view.TagUserGender
import com.blankj.utilcode.util.FragmentUtils
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.api.HomeApi
import app.config.SessionManager
import app.util.DpInsets
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_hot_search.*

class HotSearchFragment : BaseFragment() {

    private class TagItemDecoration : RecyclerView.ItemDecoration() {}

    // Two tags are equal only when both id and name match.
    data class Tag(val id: Int = 0, val name: String = "") {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tag) return false
            return id == other.id && name == other.name
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + name.hashCode()
            return result
        }
    }

    // Each tag cell gets the same fixed width and height, with a bottom margin as its only gap.
    // The sizes are applied on every bind, so reused views keep a uniform grid.
    private class TagAdapter(private val itemWidth: Int, private val itemHeight: Int, private val bottomMargin: Int, layoutId: Int) :
        BaseListAdapter<Tag>(layoutId) {

        override fun bindItem(holder: ItemClickHolder?, model: Tag, position: Int) {
            if (holder?.itemView != null) {
                val item = holder.itemView
                ViewLayoutHelper.applySizeAndMargins(item.layoutParams, itemWidth, itemHeight, Rect(0, 0, 0, bottomMargin))
                item.findViewById<TextView>(R.id.item_tag_text).text = model.name
            }
        }
    }

    private class UserAdapter(private val fragment: HotSearchFragment, layoutId: Int) :
        BaseListAdapter<HomePage.UserInfo>(layoutId) {

        /**
         * Binding sizes each child view in dp. The row stretches to the list width, so the action
         * icons on the right stay aligned.
         */
        override fun bindItem(holder: ItemClickHolder?, model: HomePage.UserInfo, position: Int) {
            if (holder?.itemView != null) {
                val item = holder.itemView
                item.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                val avatar = item.findViewById<ImageView>(R.id.avatar)
                ViewLayoutHelper.applySameSizeDp(avatar, height = 45f)
                Glide.with(fragment.context!!).load(model.avatar).into(avatar)
                val genderAge = item.findViewById<TagUserGender>(R.id.gender_age)
                ViewLayoutHelper.applySizeDp(genderAge, 45f, 15f)
                genderAge.setGender(model.gender)
                genderAge.setAge(model.age, 9f)
                item.findViewById<TextView>(R.id.item_name).text = model.nickname
                val city = item.findViewById<TextView>(R.id.city)
                ViewLayoutHelper.applySizeDp(city, insets = DpInsets(left = 5f))
                city.text = model.city
                item.findViewById<TextView>(R.id.item_memo).text = model.memo
                val online = item.findViewById<ImageView>(R.id.online)
                // Only the value 1 shows the online dot. Any other value hides it with GONE, so it
                // takes no space in the row.
                if (model.online == 1) {
                    online.visibility = View.VISIBLE
                    ViewLayoutHelper.applySameSizeDp(online, height = 8f, insets = DpInsets(left = 5f))
                } else {
                    online.visibility = View.GONE
                }
                val userCall = item.findViewById<ImageView>(R.id.user_call)
                ViewLayoutHelper.applySizeDp(userCall, 36f, 23f, DpInsets(right = 10f))
                // Each action icon builds a UserInfo from model.user and hands it to
                // SessionManager together with the hosting activity.
                ViewClickHelper(userCall).subscribeClicks {
                    SessionManager.instance.startAudioCall(fragment.activity!!, UserInfo(model.user))
                }
                val userChat = item.findViewById<ImageView>(R.id.user_chat)
                ViewLayoutHelper.applySizeDp(userChat, 36f, 23f, DpInsets(right = 20f))
                ViewClickHelper(userChat).subscribeClicks {
                    SessionManager.instance.startChat(fragment.activity!!, UserInfo(model.user))
                }
                val userFollow = item.findViewById<ImageView>(R.id.user_follow)
                ViewLayoutHelper.applySizeDp(userFollow, 36f, 23f, DpInsets(right = 10f))
                ViewClickHelper(userFollow).subscribeClicks {
                    SessionManager.instance.startVideoCall(fragment.activity!!, UserInfo(model.user))
                }
            }
        }
    }

    // Consumes all touches so they do not reach the views underneath.
    object TouchConsumer : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return true
        }
    }

    // This holds the page number sent with the next request. It is replaced by the server's ncur
    // after each response, and 0 means there is no further page to fetch.
    private var pageIndex = 0
    // When true, loadUsers only redisplays the cached users and sends no request. It is set once
    // the server answers with ncur 0.
    private var showingUsers = false
    // This makes sure the switch from the tag grid to the user list, and the header rewrite,
    // happen only once per search.
    private var userListShown = false
    // This tells showUsers which refresh-layout animation to stop: true ends a pull-to-refresh,
    // false ends a load-more.
    private var refreshing = false

    // Zero means a free-text search. Any other value is the id of the tapped tag, and it selects
    // search type 1 instead of 2.
    private var tagType = 0
    // This is disposed before each new keyword search and in onDestroyView, so a late response
    // cannot overwrite the newer results.
    private var searchRequest: Disposable? = null

    private lateinit var tagAdapter: BaseListAdapter<Tag>
    private val tags = mutableListOf<Tag>()

    lateinit var userAdapter: BaseListAdapter<HomePage.UserInfo>
    private var users = mutableListOf<HomePage.UserInfo>()

    private val pageSize = 20

    private val hotSearchText = "热门搜索"

    private var keyword = ""

    private fun setupTagList() {
        // The tag cell sizes are scaled from fixed design units through SessionManager, so the
        // grid keeps its proportions on different screens.
        val itemMarginBottom = SessionManager.instance.scaleHeight1980(64)
        val itemWidth = SessionManager.instance.scaleWidth1080(219)
        val itemHeight = SessionManager.instance.scaleHeight1980(77)
        tagAdapter = TagAdapter(
            itemWidth,
            itemHeight,
            itemMarginBottom,
            R.layout.item_hot_search
        )
        // A tap takes that tag's name as the keyword and its id as tagType, then loads users with
        // whatever paging state is current.
        tagAdapter.withItemClickListener(AdapterView.OnItemClickListener { adapterView, view, i, l ->
            val tag = tags[i]
            keyword = tag.name
            tagType = tag.id
            loadUsers()
        })

        // Four tags fit in each grid row.
        tagList.layoutManager = GridLayoutManager(context, 4)
        tagList.addItemDecoration(TagItemDecoration())
        tagList.itemAnimator = DefaultItemAnimator()
        tagList.adapter = tagAdapter

        ViewLayoutHelper.applyMargins(tagList.layoutParams, Rect(
            SessionManager.instance.scaleWidth1080(64),
            0,
            SessionManager.instance.scaleWidth1080(64),
            0
        ))

        // loadTags must run before this call, otherwise the grid starts empty.
        tagAdapter.replaceItems(tags)
    }

    // Favor tags come first, then hobby tags, each in its map's iteration order. A key found in
    // both maps produces two entries.
    private fun loadTags() {
        tags.clear()
        for (entry in SessionManager.instance.bootstrap.tagsFavor.entries) {
            tags.add(Tag(entry.key, entry.value))
        }
        for (entry in SessionManager.instance.bootstrap.tagsHobby.entries) {
            tags.add(Tag(entry.key, entry.value))
        }
    }

    private fun setupUserList() {
        userAdapter = UserAdapter(this, R.layout.item_user)
        // getItem may return null, in which case the tap does nothing. Otherwise the user's id is
        // passed to the profile screen as the "user" extra.
        userAdapter.withItemClickListener(AdapterView.OnItemClickListener { adapterView, view, i, l ->
            userAdapter.getItem(i)?.let {
                val intent = Intent(activity, PersonalHomeActivity::class.java)
                intent.putExtra("user", it.user)
                startActivity(intent)
            }
        })

        recyclerViewUserList.layoutManager = LinearLayoutManager(context)
        recyclerViewUserList.itemAnimator = DefaultItemAnimator()
        recyclerViewUserList.adapter = userAdapter
    }

    @Suppress("DEPRECATION")
    private fun setupSearchBar() {
        // This draws the layout under the status bar and switches the status bar icons to their
        // dark variant.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        ViewLayoutHelper.applySizeDp(search_input_area, insets = DpInsets(top = 31f, bottom = 30f))

        ViewLayoutHelper.applySizeDp(item_search_input, 292f, 34f, DpInsets(left = 20f, top = 31f))
        item_search_input.setPadding(SessionManager.instance.scaleWidth375(41.5f), 0, SessionManager.instance.scaleWidth375(34f), 0)

        ViewLayoutHelper.applySizeDp(btn_cancel, insets = DpInsets(left = 24f))

        ViewLayoutHelper.applySameSizeDp(icon_search, height = 16.5f, insets = DpInsets(left = 15f))
        ViewLayoutHelper.applySameSizeDp(icon_clear, height = 14f)

        ViewLayoutHelper.applySizeDp(text_hot_search,
            insets = DpInsets(left = 34f, right = 34f, bottom = 20f))
        text_hot_search.text = hotSearchText

        ViewClickHelper(btn_cancel).subscribeClicks {
            onBackPressed()
        }

        ViewClickHelper(btn_clear).subscribeClicks {
            item_search_input.setText("")
            icon_clear.visibility = View.INVISIBLE
        }

        // The clear icon is shown as soon as there is any text. It is hidden only by the clear
        // button, not when the text is deleted by typing.
        ViewClickHelper(item_search_input).subscribeTextChanges {
            if (it.isNotEmpty()) {
                icon_clear.visibility = View.VISIBLE
            }
            // Shorter input triggers no search. For example, "a" only shows the clear icon, while
            // "ab" starts a fresh first-page search for "ab".
            if (it.length >= 2) {
                searchRequest?.run {
                    dispose()
                }
                if (users.isEmpty()) {
                }
                // These resets let the new keyword send a request from the first page, replace the
                // list and rewrite the header text.
                showingUsers = false
                users = mutableListOf()
                pageIndex = 0
                tagType = 0
                keyword = it
                userListShown = false
                loadUsers()
            }
        }
        // The listener is a shared object with no state, so it can be attached without being
        // allocated per view.
        item_search_input.setOnKeyListener(SearchKeyListener)
    }

    // Consumes only the Enter key-up event; every other key event is passed through.
    object SearchKeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            when (keyCode) {
                // Key-down goes through to the input, and key-up is consumed.
                KeyEvent.KEYCODE_ENTER -> if (event.action == KeyEvent.ACTION_DOWN) {
                    return false
                } else {
                    return true
                }
            }
            // Returning false lets the input handle these keys itself.
            return false
        }
    }

    // The refresh flag is only passed along, so showUsers can stop the matching refresh-layout
    // animation.
    private fun loadUsers(refresh: Boolean = false) {
        if (showingUsers) {
            showUsers(refresh)
            return
        }
        val homeApi = HomeApi(activity)
        searchRequest = homeApi.searchHomeUsers(
            SessionManager.instance.currentUser.id, if (tagType == 0) 2 else 1, keyword, pageIndex, pageSize,
            {
                // An empty list is replaced by a copy of the page. Otherwise the results are
                // appended, so load-more pages build up in order.
                if (users.isEmpty()) {
                    users = it.user_list.toMutableList()
                } else {
                    for (user in it.user_list) {
                        users.add(user)
                    }
                }
                pageIndex = it.ncur
                if (it.ncur == 0) {
                    showingUsers = true
                }
                showUsers(refresh)
            })
    }

    private fun showUsers(refresh: Boolean = false) {
        if (!userListShown) {
            userListShown = true
            tagList.visibility = View.GONE
            recyclerViewUserListArea.visibility = View.VISIBLE
            // The header names the current keyword between curly quotes.
            text_hot_search.text = "与\u201c" + keyword + "\u201d相关的用户"
        }
        // The whole cached list is pushed to the adapter each time, not only the page that just
        // arrived.
        userAdapter.replaceItems(users)
        if (refresh) {
            if (refreshing) {
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }
        }
    }

    // Focus is cleared before the fragment is popped. The result of the superclass handler is then
    // returned unchanged.
    override fun onBackPressed(): Boolean {
        item_search_input?.clearFocus()
        FragmentUtils.pop(parentFragmentManager)
        return super.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The setup order matters: the tags must be loaded before the grid is filled, and
        // userAdapter must exist before any search response reaches showUsers.
        setupSearchBar()
        loadTags()
        setupTagList()
        setupUserList()
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh drops the cached users and restarts at page 0, so the same keyword and
        // tagType are fetched again from the start.
        refreshLayout.setOnRefreshListener {
            refreshing = true
            showingUsers = false
            users = mutableListOf()
            pageIndex = 0
            loadUsers(true)
        }
        refreshLayout.setOnLoadMoreListener {
            refreshing = false
            // A pageIndex of 0 means no page is left to fetch, so the spinner stops without
            // sending a request.
            if (pageIndex == 0) {
                refreshLayout.finishLoadMore()
            } else {
                loadUsers(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hot_search, container, false)
        // The overlay's root view swallows every touch, so taps on empty areas do not reach the
        // screen underneath.
        view.setOnTouchListener(TouchConsumer)
        return view
    }

    override fun onDestroyView() {
        // Disposing the pending request stops its callback from touching views that no longer
        // exist.
        searchRequest?.dispose()
        super.onDestroyView()
    }

}
