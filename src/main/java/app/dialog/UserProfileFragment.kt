/*
 * Shows another user's profile in a fragment, loading the user by `userId` and filling the header,
 * a photo banner with page dots, favour and hobby tags, a follow toggle and a one-item video list.
 * `onActivityCreated` runs the steps in a fixed order: it sizes the views against a 375×667 design
 * grid through `SessionManager`, builds the video adapter, then requests the user details. When
 * the details arrive, `bindUserInfo` stores and renders them, and then notifies any
 * `DataReloadListener`. The follow button calls `UserApi`, and `setFollowButton` changes both the
 * button's look and the cached `isFollowed` flag, so the next tap calls the opposite endpoint.
 */
package app.dialog

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.VideoPlay
import com.meldezo.chacha.server.entity.user.UserInfo
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import app.adapter.BannerItem
import app.adapter.BaseListAdapter
import app.adapter.ImageBannerAdapter
import app.adapter.ItemClickHolder
import app.api.UserApi
import app.config.SessionManager
import app.util.DpInsets
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

class UserProfileFragment : BaseFragment() {
    /**
     * Id of the profile to load, read once by `loadUserInfo`; it has to be set before
     * `onActivityCreated` runs, or the request goes out with the default 0.
     */
    var userId = 0
    /**
     * Initialised in `setupVideoList`, which runs before `loadUserInfo`, so `bindUserInfo` can
     * call `replaceItems` on it without hitting an uninitialised lateinit.
     */
    lateinit var videoShowAdapter: BaseListAdapter<UserInfo.VideoInfo>

    /**
     * Cached user from the last successful detail request; null until then, which makes
     * `bindUserInfo` and the follow click do nothing.
     */
    var userInfo: UserInfo? = null
    private var dataReloadListener: DataReloadListener? = null

    /**
     * Builds the adapter for the video list and wires it to the RecyclerView; a tap on a row opens
     * `VideoPlay` with a shared-element transition from the tapped view.
     */
    private fun setupVideoList() {
        videoShowAdapter = object : BaseListAdapter<UserInfo.VideoInfo>(R.layout.video_simple_cell) {
            override fun bindItem(holder: ItemClickHolder?, model: UserInfo.VideoInfo, position: Int) {
                holder?.itemView?.let { view ->
                    val sessionManager = SessionManager.instance
                    val rootParams = view.layoutParams
                    // Cells are 200×150 design units; width is scaled against 375 and height
                    // against 667, so the cell's aspect ratio follows the screen's.
                    ViewLayoutHelper.applySizeAndMargins(rootParams, sessionManager.scaleWidth375Exact(200), sessionManager.scaleHeight667Exact(150))

                    val playButton = view.findViewById<ImageView>(R.id.video_play)
                    // Both sides use the width scale, so the play icon stays square whatever the
                    // screen's aspect ratio.
                    ViewLayoutHelper.applySizeAndMargins(playButton.layoutParams, sessionManager.scaleWidth375Exact(40), sessionManager.scaleWidth375Exact(40))

                    val cover = view.findViewById<ImageView>(R.id.video_cover)
                    // `centerCrop` fills the fixed-size cover view and crops the overflow instead
                    // of letterboxing it.
                    Glide.with(context!!).load(model.cover).centerCrop().into(cover)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.video_show_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@UserProfileFragment.context)
            itemAnimator = DefaultItemAnimator()
            // Adds a scaled bottom gap under every row; see `ItemSpacingDecoration`.
            addItemDecoration(ItemSpacingDecoration())
            adapter = videoShowAdapter
            videoShowAdapter.withItemClickListener(AdapterView.OnItemClickListener { _, imgView, position, _ ->
                val video = videoShowAdapter.getItem(position)

                // The clicked row view is the shared element, tagged with
                // `VideoPlay.imgTransitionKey`, so the player can animate from it.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(imgView, VideoPlay.imgTransitionKey)
                )

                startActivity(Intent(requireContext(), VideoPlay::class.java).apply {
                    // The player gets the video address under the "source" extra, and a true flag
                    // under `VideoPlay.transitionKey` to mark the launch as transition-based.
                    putExtra("source", video.address)
                    putExtra(VideoPlay.transitionKey, true)
                }, options.toBundle())
            })
        }
    }

    /**
     * Callback fired at the end of `bindUserInfo` with the freshly bound user, so a host can react
     * to each completed load.
     */
    interface DataReloadListener {
        fun onDataReload(userInfo: UserInfo)
    }

    /**
     * Same effect as `setOnDataReloadListener` except that it also accepts null, which removes the
     * listener; a later call replaces an earlier one.
     */
    internal fun setCallback(callback: DataReloadListener?) {
        this.dataReloadListener = callback
    }

    fun setOnDataReloadListener(callback: DataReloadListener) {
        dataReloadListener = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.card_item_user_profile, container, false)
    }

    /**
     * The order matters: layout sizing and tag hiding come first, the adapter exists before the
     * request that fills it, and the profile tab state is applied last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupLayout()
        setupVideoList()
        loadUserInfo()
        setupClickListeners()
        showProfileTab()
    }

    /**
     * Renders `userInfo` into the views; it is only called after a successful load, and does
     * nothing if `userInfo` is null.
     */
    private fun bindUserInfo() {
        userInfo?.let { user ->
            requireView().findViewById<TextView>(R.id.item_name).text = user.name
            requireView().findViewById<TextView>(R.id.item_follow_count).text = user.cntFollower
            requireView().findViewById<TextView>(R.id.item_fans_count).text = user.cntFans
            requireView().findViewById<TextView>(R.id.item_like_count).text = user.cntBeliked
            // The memo is shown after a fixed Chinese label meaning "signature:".
            requireView().findViewById<TextView>(R.id.item_memo).text = "签名：" + user.memo

            // Images arrive as one comma-separated string, and empty pieces are dropped; e.g.
            // "a,,b" becomes ["a","b"], and an empty string becomes an empty list.
            val images = user.images.split(",").filter { it != "" }
            val imageUrls = arrayListOf<BannerItem>()
            images.forEach { item ->
                imageUrls.add(BannerItem(item, "", BannerItem.imageType()))
            }
            // With no usable image the banner falls back to the avatar, so it always gets at least
            // one page.
            if (imageUrls.isEmpty()) {
                imageUrls.add(BannerItem(user.avatar, "", BannerItem.imageType()))
            }

            setupBanner(imageUrls)

            if (user.tagsFavor.isNotEmpty()) {
                val favorButtons = listOf<Button>(
                        requireView().findViewById(R.id.tag_favor_1),
                        requireView().findViewById(R.id.tag_favor_2),
                        requireView().findViewById(R.id.tag_favor_3)
                )
                // Only the first three tags fit the three buttons; the loop stops at index 3.
                // Buttons with no tag stay INVISIBLE from `setupLayout`, keeping their space.
                for (i in 0.until(user.tagsFavor.size)) {
                    if (i == 3) {
                        break
                    }
                    favorButtons[i].text = user.tagsFavor[i].tagName
                    favorButtons[i].visibility = View.VISIBLE
                }
            }

            if (user.tagsHobby.isNotEmpty()) {
                val likeButtons = listOf<Button>(
                        requireView().findViewById(R.id.tag_like_1),
                        requireView().findViewById(R.id.tag_like_2),
                        requireView().findViewById(R.id.tag_like_3)
                )

                for (i in 0.until(user.tagsHobby.size)) {
                    if (i == 3) {
                        break
                    }
                    likeButtons[i].text = user.tagsHobby[i].tagName
                    likeButtons[i].visibility = View.VISIBLE
                }
            }

            // The server encodes follow state as the string "1"; any other value is treated as not
            // followed.
            setFollowButton(user.isFollowed == "1")

            val videoList = arrayListOf<UserInfo.VideoInfo>()

            // The list holds at most the single `video` object, and only when its address is
            // non-empty; otherwise the adapter keeps whatever it had.
            user.video?.let { video ->
                if (video.address != "") {
                    videoList.add(video)
                    videoShowAdapter.replaceItems(videoList)
                }
            }

            // Notified last, after every view is updated.
            dataReloadListener?.onDataReload(user)
        }
    }

    private fun setupClickListeners() {
        ViewClickHelper(requireView().findViewById(R.id.btn_back)).onClick {
            requireActivity().finish()
        }

        // Toggles follow state by calling `unfollowUser` or `followUser` according to the cached
        // flag. Success goes through `setFollowButton`, which also closes the loading dialog and
        // flips the flag. Failure shows the error and closes the dialog but leaves the state as it
        // was.
        ViewClickHelper(requireView().findViewById(R.id.btn_follow)).onClick {
            userInfo?.let { user ->
                if (user.isFollowed == "1") {
                    showLoadingDialog()
                    addDisposable(UserApi(activity).unfollowUser(SessionManager.instance.currentUser.id,
                            userInfo!!.id,
                            {
                                setFollowButton(false)
                            },
                            {
                                Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                                dismissLoadingDialog()
                            }
                    ))
                } else {
                    showLoadingDialog()
                    addDisposable(UserApi(activity).followUser(SessionManager.instance.currentUser.id,
                            userInfo!!.id,
                            {
                                setFollowButton(true)
                            },
                            {
                                Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                                dismissLoadingDialog()
                            }
                    ))
                }
            }
        }
    }

    /**
     * Sizes and positions the views from design values: widths are scaled against a 375-unit width
     * and heights against a 667-unit height via `SessionManager`. The "Exact" variants take
     * integer design units; the others take fractional ones such as 27.5.
     */
    private fun setupLayout() {
        val sessionManager = SessionManager.instance
        val height375 = sessionManager.scaleHeight667Exact(375)
        val width25 = sessionManager.scaleWidth375Exact(25)
        val height3 = sessionManager.scaleHeight667Exact(3)
        val width16 = sessionManager.scaleWidth375Exact(16)
        val height11 = sessionManager.scaleHeight667Exact(11)
        val width42 = sessionManager.scaleWidth375Exact(42)
        val height21 = sessionManager.scaleHeight667Exact(21)
        val width10 = sessionManager.scaleWidth375Exact(10)
        val width20 = sessionManager.scaleWidth375Exact(20)
        val height20 = sessionManager.scaleHeight667Exact(20)
        val iconWidth = sessionManager.scaleWidth375(27.5f)
        val iconHeight = sessionManager.scaleHeight667(26.5f)

        requireView().findViewById<ConstraintLayout>(R.id.header_area).apply {
            // The header is 375 design units tall, measured on the height scale, so it does not
            // stay square across screen shapes.
            layoutParams.height = height375
        }

        requireView().findViewById<ImageView>(R.id.btn_back).apply {
            ViewLayoutHelper.applySizeAndMargins(layoutParams, sessionManager.scaleWidth375Exact(19), sessionManager.scaleHeight667Exact(26),
                    Rect(sessionManager.scaleWidth375Exact(15), sessionManager.scaleHeight667Exact(29), 0, 0))
        }

        requireView().findViewById<ImageView>(R.id.mask_area).apply {
            layoutParams.height = sessionManager.scaleHeight667Exact(150)
        }

        requireView().findViewById<TextView>(R.id.item_name).apply {
            ViewLayoutHelper.applyMargins(layoutParams, Rect(width20, 0, 0, 0))
        }

        requireView().findViewById<View>(R.id.btn_follow).apply {
            ViewLayoutHelper.applySizeAndMargins(layoutParams, sessionManager.scaleWidth375Exact(65), sessionManager.scaleHeight667Exact(30), Rect(0, 0, width20, 0))
        }

        requireView().findViewById<TextView>(R.id.item_follow_count).apply {
            ViewLayoutHelper.applyMargins(layoutParams, Rect(0, sessionManager.scaleHeight667Exact(15), 0, 0))
        }

        requireView().findViewById<TextView>(R.id.item_fans_count).apply {
            ViewLayoutHelper.applyMargins(layoutParams, Rect(width20, 0, 0, 0))
        }

        requireView().findViewById<TextView>(R.id.item_like_count).apply {
            ViewLayoutHelper.applyMargins(layoutParams, Rect(width20, 0, 0, 0))
        }

        requireView().findViewById<LinearLayout>(R.id.body_area).apply {
            // A negative top margin of 20 design units pulls the body area up so it overlaps the
            // bottom of the header.
            ViewLayoutHelper.applyMargins(layoutParams, Rect(0, -height20, 0, 0))
        }

        requireView().findViewById<TextView>(R.id.item_memo).apply {
            ViewLayoutHelper.applyMargins(layoutParams, Rect(width20, height20, 0, 0))
        }

        requireView().findViewById<View>(R.id.line1).apply {
            // A 0.5-unit-high divider, using the fractional height scale so half units are not
            // lost to integer design values.
            ViewLayoutHelper.applySizeAndMargins(layoutParams, sessionManager.scaleWidth375Exact(335), sessionManager.scaleHeight667(0.5f),
                    Rect(0, sessionManager.scaleHeight667(14.5f), 0, 0))
        }

        requireView().findViewById<LinearLayout>(R.id.favor_area).apply {
            ViewLayoutHelper.applyMargins(layoutParams, Rect(width16, height11, 0, 0))
        }

        requireView().findViewById<ImageView>(R.id.like_icon).apply {
            ViewLayoutHelper.applySizeAndMargins(layoutParams, iconWidth, iconHeight)
        }

        requireView().findViewById<ImageView>(R.id.favor_icon).apply {
            ViewLayoutHelper.applySizeAndMargins(layoutParams, iconWidth, iconHeight)
        }

        requireView().findViewById<ImageView>(R.id.videos_icon).apply {
            ViewLayoutHelper.applySizeAndMargins(layoutParams, iconWidth, iconHeight)
        }

        requireView().findViewById<LinearLayout>(R.id.favor_tag_area).apply {
            ViewLayoutHelper.applyMargins(layoutParams, Rect(width25, height3, 0, 0))
        }

        requireView().findViewById<LinearLayout>(R.id.like_tag_area).apply {
            ViewLayoutHelper.applyMargins(layoutParams, Rect(width25, height3, 0, 0))
        }

        requireView().findViewById<LinearLayout>(R.id.video_list_area).apply {
            ViewLayoutHelper.applyMargins(layoutParams, Rect(width25, height3, 0, 0))
        }

        val tags = listOf<Button>(
                requireView().findViewById(R.id.tag_favor_1),
                requireView().findViewById(R.id.tag_favor_2),
                requireView().findViewById(R.id.tag_favor_3),
                requireView().findViewById(R.id.tag_like_1),
                requireView().findViewById(R.id.tag_like_2),
                requireView().findViewById(R.id.tag_like_3)
        )

        // All six tag buttons get 42×21 units with a 10-unit right gap. They start INVISIBLE, not
        // GONE, so the row keeps its layout until `bindUserInfo` shows the used ones.
        tags.forEach { button ->
            ViewLayoutHelper.applySizeAndMargins(button.layoutParams, width42, height21, Rect(0, 0, width10, 0))
            button.visibility = View.INVISIBLE
        }

        requireView().findViewById<LinearLayout>(R.id.body_area).apply {
            // Bottom padding of 70 height units leaves room under the scrolled content.
            setPadding(0, 0, 0, sessionManager.scaleHeight667Exact(70))
        }

        requireView().findViewById<LinearLayout>(R.id.menu_area).apply {
            // These sizes go through `applySizeDp` in dp values instead of the 375/667 scale used
            // above.
            ViewLayoutHelper.applySizeDp(this, 0f, 0f, DpInsets(20f, 20f))
        }

        requireView().findViewById<ImageView>(R.id.dot_menu_profile).apply {
            ViewLayoutHelper.applySizeDp(this, 16f, 4f)
        }

        requireView().findViewById<ImageView>(R.id.dot_menu_gift).apply {
            ViewLayoutHelper.applySizeDp(this, 16f, 4f)
        }

        requireView().findViewById<LinearLayout>(R.id.btn_menu_gift).apply {
            ViewLayoutHelper.applySizeDp(this, 0f, 0f, DpInsets(29.5f))
        }
    }

    /**
     * Requests the user details for `userId`. On success it caches the user and binds it; on
     * failure it shows the message and leaves the screen through `onBackPressed`.
     */
    private fun loadUserInfo(refreshAll: Boolean = false) {
        addDisposable(UserApi(activity).getUserDetail(this.userId, {
            userInfo = it
            bindUserInfo()
        }, {
            Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
            requireActivity().onBackPressed()
        }))
    }

    /**
     * Sets the follow button's look, closes the loading dialog and writes the matching "1"/"0"
     * into `userInfo`, which the follow click reads to choose the next call; this requires
     * `userInfo` to be non-null.
     */
    private fun setFollowButton(isFollowed: Boolean) {
        dismissLoadingDialog()
        if (isFollowed) {
            requireView().findViewById<View>(R.id.btn_follow).setBackgroundResource(R.drawable.v2_button_bg_grey_ee)
            requireView().findViewById<TextView>(R.id.text_follow).apply {
                // The followed state shows a fixed Chinese label meaning "unfollow" at 30% opacity
                // on a grey background.
                text = "取消关注"
                alpha = 0.3F
            }
            userInfo!!.isFollowed = "1"
        } else {
            requireView().findViewById<View>(R.id.btn_follow).setBackgroundResource(R.drawable.v2_profile_button_bg_purple)
            requireView().findViewById<TextView>(R.id.text_follow).apply {
                // The not-followed state shows a fixed Chinese label meaning "follow" at full
                // opacity on a purple background.
                text = "关注"
                alpha = 1.0F
            }
            userInfo!!.isFollowed = "0"
        }
    }

    /**
     * Puts the tab area into its profile state: the profile content is shown and the gift content
     * is removed from layout. The profile label is larger and uses the button text colour, and
     * only the profile indicator dot is visible. The gift menu entry is INVISIBLE, so it keeps its
     * space.
     */
    private fun showProfileTab() {
        val sessionManager = SessionManager.instance
        requireView().findViewById<LinearLayout>(R.id.content_gift).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.content_profile).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.text_menu_profile).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTextColor(sessionManager.getColorCompat(requireContext(), R.color.btnTextColor))
        }
        requireView().findViewById<TextView>(R.id.text_memu_gift).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(sessionManager.getColorCompat(requireContext(), R.color.textColor))
        }

        requireView().findViewById<ImageView>(R.id.dot_menu_profile).apply {
            visibility = View.VISIBLE
        }

        requireView().findViewById<ImageView>(R.id.dot_menu_gift).apply {
            visibility = View.INVISIBLE
        }

        requireView().findViewById<LinearLayout>(R.id.btn_menu_gift).apply {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Builds the image banner and its page dots; up to ten dot views are used, one per image, and
     * the rest keep their layout visibility.
     */
    private fun setupBanner(imgUrlList: List<BannerItem>) {
        val sessionManager = SessionManager.instance
        val dotList = listOf<View>(
                requireView().findViewById<View>(R.id.dot1),
                requireView().findViewById<View>(R.id.dot2),
                requireView().findViewById<View>(R.id.dot3),
                requireView().findViewById<View>(R.id.dot4),
                requireView().findViewById<View>(R.id.dot5),
                requireView().findViewById<View>(R.id.dot6),
                requireView().findViewById<View>(R.id.dot7),
                requireView().findViewById<View>(R.id.dot8),
                requireView().findViewById<View>(R.id.dot9),
                requireView().findViewById<View>(R.id.dot10)
        )
        val dotIndex = arrayListOf<Int>()

        val dotWidth = sessionManager.scaleWidth375Exact(4)
        val dotMarginRight = sessionManager.scaleWidth375Exact(5)

        // Shows one dot per image and records the dot indices. The first dot gets a 20-unit right
        // margin and the others 5. For example, 3 images reveal dot1–dot3 and give dotIndex
        // [0,1,2].
        for (i in 0.until(dotList.size)) {
            if (i >= imgUrlList.size) {
                break
            }
            dotIndex.add(i)
            dotList[i].visibility = View.VISIBLE
            if (i == 0) {
                val firstMarginRight = sessionManager.scaleWidth375Exact(20)
                ViewLayoutHelper.applySizeAndMargins(dotList[i].layoutParams, dotWidth, dotWidth, Rect(0, 0, firstMarginRight, 0))
            } else {
                ViewLayoutHelper.applySizeAndMargins(dotList[i].layoutParams, dotWidth, dotWidth, Rect(0, 0, dotMarginRight, 0))
            }
        }
        // Reversing maps page positions onto dots in reverse: with 3 images, dotIndex becomes
        // [2,1,0], so page 0 lights dot3 and page 2 lights dot1.
        dotIndex.reverse()

        // `bindUserInfo` always passes at least one item, but the guard keeps `dotIndex[0]` from
        // being read on an empty list.
        if (imgUrlList.isNotEmpty()) {
            // Lights the dot for page 0 before any page-change callback, because the listener is
            // only added after the banner has started.
            dotList[dotIndex[0]].setBackgroundResource(R.drawable.v2_dot_white)

            //设置图片集合
            val banner = requireView().findViewById<Banner<BannerItem, ImageBannerAdapter>>(R.id.banner)
            // Auto-loop is off, so pages change only by user swipes and positions map directly
            // onto `dotIndex` entries.
            banner.isAutoLoop(false)
            val adapter = ImageBannerAdapter(context!!, imgUrlList)
            adapter.onPageSelected(0)
            adapter.setPlaceholderRes(R.mipmap.item_default)
            banner.setAdapter(adapter)

            banner.start()

            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {
                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                // Redraws every visible dot on each page change: the dot for the selected position is filled and
                // the rest are cleared. dotIndex order decides which view that is.
                override fun onPageSelected(position: Int) {
                    // With more than ten images, positions from ten onwards match no entry, so
                    // every dot is cleared on those pages.
                    for (i in 0.until(dotIndex.size)) {
                        if (i == position) {
                            dotList[dotIndex[i]].setBackgroundResource(R.drawable.v2_dot_white)
                        } else {
                            dotList[dotIndex[i]].setBackgroundResource(R.drawable.v2_dot_white_al40)
                        }
                    }
                }
            })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Adds 15 height-scaled design units below every item, including the last, and no other
     * offsets.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val bottom = SessionManager.instance.scaleHeight667Exact(15)
            // `set` overwrites whatever the superclass call put into `outRect`.
            outRect.set(0, 0, 0, bottom)
        }
    }
}
