/*
 * Shows one feed list inside the square tabs. Which feed it shows is fixed by a tab name passed in
 * the arguments: follow, recommend, or one user's moments. The tab name picks the item helper and
 * the mapping from item type to cell in a MultiTypeAdapter. Data comes from a SquareFeedViewModel:
 * pull-to-refresh and load-more call into it, and its observed feed is pushed into the adapter.
 * The refresh layout's listener and the list are set up before the first automatic refresh, and
 * the helper is released when the view is destroyed.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.SquareFeedAdapter
import app.adapter.SquareFeedHelper
import app.config.SessionManager
import app.decoration.DividerItemDecoration
import app.square.feed.SquareFeedViewModel
import app.util.FormatUtils
import com.blankj.utilcode.util.ColorUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.meldezo.chacha.R
import com.meldezo.chacha.pojo.SquareItemVo
import com.qmuiteam.qmui.kotlin.dip
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_square_tab.*

/**
 * 切换广场上方的 TabLayout，会显示不同的 Tab 列表
 * 本Fragment用于展示广场上方TabLayout 的内容
 */
class SquareTabFragment : BaseFragment(), OnRefreshLoadMoreListener {

    // This holds a SquareFeedAdapter for the moments tab and a plain SquareFeedHelper for the
    // other tabs; setupList checks which one it is.
    private lateinit var mAdapter: SquareFeedHelper<SquareTabFragment>

    //ViewModel，View（也就是 Fragment）通过订阅ViewModel来获取数据
    private val viewModel by viewModels<SquareFeedViewModel>()

    // 记录当前的 tab，列表的适配器根据 tab 来选
    private val mTabName by lazy {
        // Read once on first use; missing arguments or a missing key fall back to the recommend
        // tab.
        arguments?.getString("trans_flag_1") ?: "tab_square_recommend"
    }

    companion object SquareTabFactory {

        fun createFollowTab() = SquareTabFragment().apply {
            arguments = Bundle().apply {
                putString("trans_flag_1", "tab_square_follow")
            }
        }

        fun createRecommendTab() = SquareTabFragment().apply {
            arguments = Bundle().apply {
                putString("trans_flag_1", "tab_square_recommend")
            }
        }

        /**
         * Only the moments tab carries a user id. onViewCreated hands it to the view model as its
         * page.
         */
        fun createMomentTab(uid: Int) = SquareTabFragment().apply {
            arguments = Bundle().apply {
                putString("trans_flag_1", "tab_personal_moment")
                putInt("trans_flag_2", uid)
            }
        }
    }


    /* 提供布局 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_square_tab, container, false)
    }

    //设置rv的layoutmanager等属性
    private fun setupList(view: RecyclerView) {
        val context = view.context
        view.layoutManager = LinearLayoutManager(context)
        // The moments tab needs its own helper, with different cells; the other two tabs share
        // SquareFeedHelper and differ only in the follow flag.
        mAdapter = if (mTabName == "tab_personal_moment") {
            SquareFeedAdapter(this, view)
        } else {
            val isFollow = (mTabName == "tab_square_follow")
            SquareFeedHelper(this, view, isFollow)
        }
        (view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true
        // A vertical divider built from the 1dp and 20dp values and the theme's divider color.
        view.addItemDecoration(DividerItemDecoration(
                context,
                RecyclerView.VERTICAL,
                view.dip(1),
                ColorUtils
                    .getColor(R.color.dividerForTheme),
                view.dip(20),
                0))
        if(mAdapter is SquareFeedAdapter)
        {
            // Several cells are registered for SquareItemVo, and the linker picks one from each
            // item's type.
            view.adapter= MultiTypeAdapter().apply {
                register(SquareItemVo::class)
                    .to((mAdapter as SquareFeedAdapter)!!.videoCell,(mAdapter as SquareFeedAdapter)!!.imageCell,(mAdapter as SquareFeedAdapter)!!.nestedCell)
                    .withKotlinClassLinker { _, it ->
                        when (it.type) {
                            // The mapping differs between tabs: in moments, type 0 is an image
                            // cell and type 1 a nested list, while the other tabs use type 0 for
                            // text and type 1 for images. Type 3 is video in both. Type 2, or any
                            // other value, throws.
                            0 -> SquareFeedAdapter.ImageItemAdapter::class
                            1 -> SquareFeedAdapter.NestedListAdapter::class
                            3 -> SquareFeedAdapter.VideoItemAdapter::class

                            else -> throw IllegalArgumentException("undefined type:${it.type}")
                        }
                    }
            }
        }
        else{
            view.adapter = MultiTypeAdapter().apply {
                register(SquareItemVo::class)
                    .to(mAdapter.videoAdapter, mAdapter.textAdapter, mAdapter.picAdapter)
                    .withKotlinClassLinker { _, it ->
                        when (it.type) {
                            0 -> SquareFeedHelper.SquareTextItem::class
                            1 -> SquareFeedHelper.SquareImageItem::class
                            3 -> SquareFeedHelper.SquareVideoItem::class

                            else -> throw IllegalArgumentException("undefined type:${it.type}")
                        }
                    }
            }
        }
    }

    //添加上拉下拉事件
    private fun initRefreshLayout() {
        // 加载刷新监听器
        srl_container?.setOnRefreshLoadMoreListener(this)
        // The list and its adapter must exist before the refresh below can deliver data to them.
        setupList(rv_container)
        // The refresh is delayed by 500 ms, so onRefresh fires after onViewCreated has set the tab
        // name and page on the view model.
        srl_container?.autoRefresh(500)
    }

    fun refresh() {
        // Does nothing once the view is gone, because srl_container is then null.
        srl_container?.let { onRefresh(it) }
    }

    private fun updateItems(
        view: RecyclerView,
        list: List<SquareItemVo>?
    ) {
        (view.adapter as? MultiTypeAdapter)
            ?.let {
                // notifyData is an extension taken from FormatUtils through with; an adapter that
                // is not a MultiTypeAdapter is skipped.
                with(FormatUtils) { it.notifyData(list) }
            }
    }

    //MVVM中的view
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRefreshLayout()
        viewModel.setTabName(mTabName)
        if (mTabName == "tab_personal_moment") {
            // getInt returns 0 for a missing key, so the current user's id is used only when the
            // arguments bundle itself is null.
            viewModel.page=arguments?.getInt("trans_flag_2") ?:  SessionManager.currentUser.id
        }
        // Observed with this fragment as lifecycle owner; rv_container is checked because the view
        // may already be gone when data arrives.
        viewModel.observeFeed(this) {
            rv_container?.let { recyclerView ->
                updateItems(recyclerView, it)
            }
        }
    }

    //在onDestroyView中释放资源
    override fun onDestroyView() {
        // The helper is released before super, while the views it was built on are still attached.
        mAdapter.release()
        super.onDestroyView()
    }

    //提供上拉刷新的实现
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests stop once the host activity is finishing, so no result comes back to a layout
        // that is going away.
        if (activity?.isFinishing == true) return
        viewModel.loadMoreFeed {
            // The callback's value is the success flag; when the feed is empty, the footer is
            // marked as having no more data.
            refreshLayout.finishLoadMore(200, it, viewModel.isFeedEmpty)
        }
    }

    //提供下拉刷新的实现
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (activity?.isFinishing == true) return
        // Same pattern as loading more: the header closes 200 ms after the view model reports, and
        // no more data is marked when the feed is empty.
        viewModel.refreshFeed { refreshLayout.finishRefresh(200, it, viewModel.isFeedEmpty) }
    }
}
