/*
 * Shows a two-page pager of SquareTabFragment pages, recommend then follow, under a sliding tab
 * strip, plus a button that opens CreateMomentActivity. After inflation, onViewCreated calls
 * initViews, which places the top guidelines and then hands the pager to setupPager. Page titles
 * come from the companion titles list by position, so its order must match the fragment array.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.CreateMomentActivity
import com.meldezo.chacha.view.SlidingTabLayout
import com.blankj.utilcode.util.BarUtils
import com.qmuiteam.qmui.kotlin.dip
import kotlinx.android.synthetic.main.fragment_square.*

/**
 * 广场
 */
class SquareFragment : BaseFragment() {

    // Both values are built lazily on first access and then shared by every caller in the process.
    companion object{
        val instance: SquareFragment by lazy {
            SquareFragment();
        }

        val titles: ArrayList<String> by lazy{
            arrayListOf("推荐", "关注");
        }
    }


    class TabPagerAdapter(
        fm: FragmentManager,
        private val fragments: Array<SquareTabFragment>
    )
        : androidx.fragment.app.FragmentPagerAdapter(fm, 1) {

        override fun getItem(position: Int): SquareTabFragment {
            return fragments[position];
        }

        override fun getPageTitle(position: Int): String {
            // A position past the end of titles would throw, so titles needs at least as many
            // entries as fragments.
            return titles.get(position)
        }

        override fun getCount(): Int {
            return fragments.size;
        }
    }


    fun openCreateMoment(){
        val intent = Intent(context, CreateMomentActivity::class.java);
        startActivity(intent);
    }

    private fun setupPager(slidingTabLayout: SlidingTabLayout){
        val tab_fragments = arrayOf(
            SquareTabFragment.createRecommendTab(),
            SquareTabFragment.createFollowTab()
        )


        val viewPager = vp_container;
        // The adapter must be set before setViewPager so the strip can read the page count and
        // titles.
        viewPager?.adapter = TabPagerAdapter(
            childFragmentManager,
            tab_fragments
        )

        viewPager?.let {
            slidingTabLayout.setViewPager(it);
        }


        slidingTabLayout.setOnTabLayoutItemSelectListener(object : SlidingTabLayout.OnTabLayoutItemSelectListener {
            override fun onItemSelected(position: Int) {
            }
        })

        // Selects the first tab 200 ms later, posted to the strip's message queue.
        slidingTabLayout.postDelayed({
            slidingTabLayout.setCurrentItem(0);
        }, 200)

    }


    private fun initViews(){

        gl_nav_top.setGuidelineBegin(BarUtils.getStatusBarHeight()); //状态栏
        // The nav bar ends 55 dp below the status bar; at density 3 with a 72 px status bar, that
        // is 72 + 165 = 237 px.
        gl_nav_bottom.setGuidelineBegin(BarUtils.getStatusBarHeight() + this.dip(55));

        val slidingTab = stl_square_host;
        setupPager(slidingTab);


        btn_share.setOnClickListener {
            openCreateMoment();
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_square, container, false);
        return rootView;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews();
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }
}
