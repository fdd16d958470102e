/*
 * Shows the profile screen for the user id passed in the launching intent. It loads that user's
 * details, then fills a header with counts, a follow button and an image banner, and builds a
 * two-tab pager. onCreate closes the screen at once on a zero id. Otherwise it waits for the
 * detail request before it sets up the toolbar, click handlers, fragments and pager, so those
 * steps run only after a profile exists. The profile is kept in a companion field shared across
 * instances, which the click handlers and the permission callback read at the moment they fire.
 * onResume puts this instance's own copy back into that field. Call errors with certain codes open
 * a recharge dialog instead of a toast.
 */
package com.meldezo.chacha.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.user.UserInfo
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import app.adapter.BannerItem
import app.adapter.ImageBannerAdapter
import app.api.UserApi
import app.config.AppConfig
import app.config.SessionManager
import app.dialog.BaseFragment
import app.dialog.PersonalVideoFragment
import app.dialog.RechargeDialog
import app.dialog.SquareTabFragment
import app.util.DpInsets
import app.util.StatusBarHelper
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import kotlinx.android.synthetic.main.activity_personal_home.*

class PersonalHomeActivity : BaseActivity(), ViewPager.OnPageChangeListener, RechargeDialog.RechargeCallback{

    // Read from the intent in onCreate. Zero means no id was passed, and the screen then finishes
    // without loading anything.
    private var userId: Int = 0

    // Shared by every instance of this screen and overwritten by each successful profile load and
    // each resume, so it holds the profile of the screen most recently loaded or resumed.
    companion object {
        var currentUser: UserInfo? = null
    }

    // Tab titles, chosen in onCreate by whether the shown user is the signed-in user. The pager
    // adapter indexes this array by page position, so it needs an entry for each fragment.
    private lateinit var mTitles: Array<String>
    // Kept so onActivityResult can refresh the moments tab after a new moment is posted. It is
    // assigned only in createFragments, which runs after a successful load.
    private lateinit var mMomentFragment: SquareTabFragment
    private var rechargeDialog : RechargeDialog? = null
    // This instance's own copy of the profile it loaded. onResume uses it to restore the shared
    // field after another instance of this screen has overwritten it.
    private var loadedUser: UserInfo? = null

    // Pager pages in tab order: the video fragment at position 0 and the user's moments at
    // position 1.
    private val mFragments: ArrayList<BaseFragment> = ArrayList(3)

    // Copies the shared profile into the header views, and returns without changes if no profile
    // is loaded.
    private fun bindProfile() {
        val user = currentUser ?: return

        toolbar.title = user.name
        item_follow_count.text = user.cntFollower
        item_fans_count.text = user.cntFans
        item_like_count.text = user.cntBeliked
        setFollowButton(user.isFollowed == "1")
        val bannerList = ArrayList<BannerItem>().apply {
            // The images field is a comma-separated list with empty pieces skipped. For example,
            // "a.jpg,,b.jpg" gives two banner items. If nothing remains, the avatar becomes the
            // only item.
            user.images.split(",").forEach { if (it != "") add(BannerItem(it, "", BannerItem.imageType())) }
            if (isEmpty()) {
                add(BannerItem(user.avatar, "", BannerItem.imageType()))
            }
        }
        setupBanner(bannerList)
        text_video_price.text = user.video_price
    }

    // Each handler reads currentUser when clicked, so it acts on the profile most recently loaded
    // or resumed. For the video and audio calls, the completion callback passes any error to
    // handleApiError and then closes the loading dialog.
    private fun bindClickListeners() {
        addDisposable(ViewClickHelper(btn_video).subscribeClicks {
            val user = currentUser ?: return@subscribeClicks
            showLoadingDialog(this)
            SessionManager.startVideoCall(this, user) {
                handleApiError(it)
                dismissLoadingDialog()
            }
        })
        addDisposable(ViewClickHelper(btn_message).subscribeClicks {
            val user = currentUser ?: return@subscribeClicks
            SessionManager.startChat(this, user)
        })
        addDisposable(ViewClickHelper(btn_audio).subscribeClicks {
            val user = currentUser ?: return@subscribeClicks
            showLoadingDialog(this)
            SessionManager.startAudioCall(this, user) {
                handleApiError(it)
                dismissLoadingDialog()
            }
        })
        // Chooses between unfollow and follow from the stored flag "1". On success,
        // setFollowButton updates the button, writes the new flag and closes the loading dialog.
        // On failure, the message is shown and the dialog is closed here.
        ViewClickHelper(btn_follow).subscribeClicks {
            val user = currentUser ?: return@subscribeClicks
            if (user.isFollowed == "1") {
                showLoadingDialog(this)
                UserApi(this).unfollowUser(SessionManager.currentUser.id, user.id, {
                    setFollowButton(false)
                }, { error ->
                    Toast.makeText(this,error.message,Toast.LENGTH_LONG).show()
                    dismissLoadingDialog()
                })
            } else {
                showLoadingDialog(this)
                UserApi(this).followUser(SessionManager.currentUser.id, user.id, {
                    setFollowButton(true)
                }, { error ->
                    Toast.makeText(this,error.message,Toast.LENGTH_LONG).show()
                    dismissLoadingDialog()
                })
            }
        }
    }

    // Creates two fragments, matching the two titles. The moments tab is built for the viewed
    // user's id.
    private fun createFragments() {
        mFragments.add(PersonalVideoFragment())
        val userMomentFragment = SquareTabFragment.createMomentTab(userId)
        mMomentFragment = userMomentFragment
        mFragments.add(userMomentFragment)
    }

    private fun setupToolbarActionBar() {
        setSupportActionBar(toolbar)
        // The non-null assertion depends on setSupportActionBar having just installed the toolbar
        // as the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewPagerAdapter() {
        // getItem returns the prebuilt fragments from mFragments instead of creating new ones, so
        // mMomentFragment is the same instance the pager shows.
        val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = mFragments.size

            override fun getPageTitle(position: Int): CharSequence? = mTitles[position]

            override fun getItem(position: Int): Fragment = mFragments[position]
        }
        view_pager.adapter = adapter
        tabs.setViewPager(view_pager)
        // Registers the activity itself, so its onPageSelected switches the share button and
        // bottom bar when the tab changes.
        view_pager.addOnPageChangeListener(this)
    }

    // On success, the profile is stored in both the shared and the instance field before binding,
    // so the setup steps run by success can read it. On failure, the message is shown and the
    // screen is left through onBackPressed.
    private fun loadUserInfo(success : ()->Unit) {
        addDisposable(UserApi(this).getUserDetail(userId, {
            currentUser = it
            loadedUser = it
            bindProfile()
            success()
        }, {
            Toast.makeText(this,it.message,Toast.LENGTH_LONG).show()
            onBackPressed()
        }))
    }

    // A null error means the call started normally. Two codes from AppConfig open the recharge
    // dialog and skip the toast. Any other code shows its message.
    private fun handleApiError(e: ApiError?) {
        if (e == null) return
        when (e.code) {
            AppConfig.callRequestCode, AppConfig.tokenErrorCode -> {
                showRechargeDialog()
                return
            }
        }
        Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
    }

    // Writes "1" or "0" back into currentUser so the next follow click goes the other way. Every
    // caller either checks currentUser first or runs after a load, so the assertion holds on those
    // paths. It also closes the loading dialog, which the follow success callbacks rely on.
    private fun setFollowButton(isFollowed: Boolean) {
        dismissLoadingDialog()
        if (isFollowed) {
            btn_follow.setBackgroundResource(R.drawable.v2_button_bg_grey_ee)
            text_follow.text = "取消关注"
            text_follow.alpha = 0.3f
            currentUser!!.isFollowed = "1"
        } else {
            btn_follow.setBackgroundResource(R.drawable.v2_profile_button_bg_purple)
            text_follow.text = "关注"
            text_follow.alpha = 1.0f
            currentUser!!.isFollowed = "0"
        }
    }

    // The dialog is remembered so onRechargeSuccess can dismiss it.
    private fun showRechargeDialog() {
        RechargeDialog().apply {
            title = "您的钻石余额已不足"
            show(supportFragmentManager, "charge")
            rechargeDialog = this
        }
    }

    // One dot is shown per image, up to ten. Images beyond the tenth still appear in the banner
    // but have no dot. The first dot is sized with DpInsets(20f) and the others with DpInsets(4f).
    private fun setupBanner(imageUrls: List<BannerItem>) {
        val dots = listOf(
            dot1,
            dot2,
            dot3,
            dot4,
            dot5,
            dot6,
            dot7,
            dot8,
            dot9,
            dot10
        )
        // Holds the indices of the shown dots in ascending order; entry i is the dot for banner
        // page i.
        val self_index_list = ArrayList<Int>()
        for (i in 0 until Math.min(dots.size, imageUrls.size)) {
            self_index_list.add(i)
            dots[i].visibility = View.VISIBLE
            if (i == 0) {
                ViewLayoutHelper.applySizeDp(
                    dots[i],
                    4f,
                    0f, DpInsets(20f)
                )
            } else {
                ViewLayoutHelper.applySizeDp(
                    dots[i],
                    4f,
                    0f, DpInsets(4f)
                )
            }
        }
        self_index_list.sort()
        if (imageUrls.isNotEmpty()) {
            // The first dot starts highlighted, matching page 0 of the adapter.
            dots[self_index_list[0]].setBackgroundResource(R.drawable.v2_dot_white)
            banner.isAutoLoop(false)
            val adapter = ImageBannerAdapter(this, imageUrls).apply {
                onPageSelected(0)
                setPlaceholderRes(R.mipmap.item_default)
            }
            findViewById<Banner<BannerItem, ImageBannerAdapter>>(R.id.banner).setAdapter(adapter)
            banner.start()
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Marks only the dot for the selected page with the white drawable. For
                    // example, with three images and position 2, dot3 becomes white and dot1 and
                    // dot2 take the other drawable.
                    for (i in self_index_list.indices) {
                        if (i == position) {
                            dots[self_index_list[i]].setBackgroundResource(R.drawable.v2_dot_white)
                        } else {
                            dots[self_index_list[i]].setBackgroundResource(R.drawable.v2_dot_white_al40)
                        }
                    }
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    override fun onRechargeSuccess() {
        rechargeDialog?.dismiss()
    }

    // Takes a View parameter so it can be wired as a layout click handler. Request code 1 is the
    // value onActivityResult checks.
    fun gotoCreateMoment(view: View) {
        val intent = Intent(this, CreateMomentActivity::class.java)
        intent.putExtra(
            CreateMomentActivity.extras.fromExtraKey,
            CreateMomentActivity.extras.personalHomeValue
        )
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The moments tab reloads only when the create screen reports RESULT_OK for this request.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mMomentFragment.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_home)
        StatusBarHelper.makeStatusBarTransparent(this)
        disposeOnStop = false
        userId = intent.getIntExtra(UserProfileActivity.getTypeExtraKey(), 0)
        // Titles are picked before the zero-id check, so they are already set on every path that
        // continues.
        mTitles = if (userId == SessionManager.currentUser.id) {
            arrayOf("我的资料", "我的动态")
        } else {
            arrayOf("资料卡", "动态")
        }
        if (userId == 0) {
            finish()
            return
        }
        loadUserInfo {
            setupToolbarActionBar()
            bindClickListeners()
            createFragments()
            setupViewPagerAdapter()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores this screen's profile into the shared field, in case another instance loaded a
        // different user while this one was in the background.
        loadedUser?.let { currentUser = it }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (android.R.id.home == id) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // On the user's own profile, the share button appears only on the moments tab and the bottom
    // bar stays hidden. On anyone else's profile, the bottom bar shows only on page 0.
    override fun onPageSelected(position: Int) {
        if (userId == SessionManager.currentUser.id) {
            share_btn.visibility = if (position == 1) View.VISIBLE else View.GONE
            bottom_area.visibility = View.GONE
        } else {
            share_btn.visibility = View.GONE
            bottom_area.visibility = if (position >= 1) View.GONE else View.VISIBLE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    // Re-issues a call once permissions are granted: memberRole starts a video call and vipRole an
    // audio call. Other request codes are ignored, and nothing happens without a loaded profile.
    override fun onPermissionsGranted(requestCode: Int) {
        val user = currentUser ?: return
        when (requestCode) {
            SessionManager.memberRole -> {
                showLoadingDialog(this)
                SessionManager.startVideoCall(this, user) {
                    handleApiError(it)
                    dismissLoadingDialog()
                }
            }
            SessionManager.vipRole -> {
                showLoadingDialog(this)
                SessionManager.startAudioCall(this, user) {
                    handleApiError(it)
                    dismissLoadingDialog()
                }
            }
        }
    }
}
