/*
 * Wires the clicks of a fragment's square feed rows (video, text and photo layouts) to the shared
 * SquareFeedViewModel and to dialogs, popups and activities. Each of the three inner adapters
 * inflates a data-bound row, hides the follow button when asked, and on every bind passes its
 * views to the bind* methods. Most handlers take a lambda that reads holder.binding.vo when the
 * click happens, so a recycled holder acts on the item it shows now. Click subscriptions go into
 * one CompositeDisposable, and dialogs and the popup are kept in fields so that release() can
 * close them all when the host is finished.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.meldezo.chacha.BR
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.PersonalHomeActivity
import com.meldezo.chacha.activity.PhotoGroupActivity
import com.meldezo.chacha.activity.VideoPlay
import com.meldezo.chacha.pojo.SquareItemVo
import com.meldezo.chacha.server.entity.system.GiftItem
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.view.ExpandableTextView
import com.opensource.svgaplayer.SVGAImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import app.config.SessionManager
import app.databinding.square.ImageTextBaseBinding
import app.databinding.square.SquareItemImageBaseBinding
import app.databinding.square.SquareItemListBaseBinding
import app.databinding.square.SquareItemTextBaseBinding
import app.decoration.EdgeSpacingDecoration
import app.dialog.BaseFragment
import app.dialog.GiftPickerDialog
import app.dialog.NoticeDialog
import app.dialog.RechargeDialog
import app.square.feed.SquareFeedViewModel
import app.ui.adapter.DataBindingAdapter
import app.util.FormatUtils
import app.util.GiftAnimator
import app.util.ViewClickHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import org.jetbrains.anko.dip
import java.lang.ref.WeakReference

/**
 * 列表项入口. 包含视频/图片/图文三种
 */
open class SquareFeedHelper<T : BaseFragment>(
    host: T,
    rv: RecyclerView,
    private val hideFollowButton: Boolean,
) {
    /**
     * Held weakly so that rows and dialogs do not keep the fragment alive; every handler that
     * needs it returns early once it has been cleared.
     */
    val hostRef by lazy { WeakReference(host) }
    /**
     * Resolved through the host's own viewModelStore, so the helper shares the instance the
     * fragment itself sees and it lives as long as the fragment does.
     */
    val viewModel: SquareFeedViewModel by host.createViewModelLazy(SquareFeedViewModel::class, { host.viewModelStore })
    /**
     * Collects the click subscription of every bind* call across all rows; it is only cleared by
     * release().
     */
    val disposable by lazy { io.reactivex.rxjava3.disposables.CompositeDisposable() }

    /**
     * At most one picker is referenced; a new gift click passes the old one to dismiss() before
     * replacing it.
     */
    private var giftDialog: GiftPickerDialog? = null
    private var rechargeDialog: RechargeDialog? = null
    private var reportDialog: NoticeDialog? = null
    /**
     * Public so the host can read it; bindMoreClick replaces it on each open and release()
     * dismisses it.
     */
    var morePopup: QMUIPopup? = null
    /**
     * The three row adapters are inner classes, so each one reaches the helper's disposable,
     * viewModel and dialogs; the host registers them for its item types.
     */
    val videoAdapter by lazy { SquareVideoItem() }
    val textAdapter by lazy { SquareTextItem() }
    val picAdapter by lazy { SquareImageItem() }

    /**
     * The current item is read only when the user confirms, so a row rebound while the dialog is
     * open reports the item it shows then.
     */
    fun showReportDialog(getCurrentVo: () -> SquareItemVo?) {
        val host = hostRef.get() ?: return
        val fm = host.parentFragmentManager ?: return

        reportDialog = NoticeDialog().apply {
            this.setupDefaults()
            this.setOnDialogNoticeListener(object : NoticeDialog.OnDialogNoticeListener {
                override fun onConfirm(option: NoticeDialog.Option?) {
                    reportDialog?.dismiss()
                    // A feed id that FormatUtils.nullIfIgnored maps to null ends the confirm
                    // without any report call; the dialog has already been dismissed.
                    val feed = FormatUtils.nullIfIgnored(getCurrentVo()?.feed)
                        ?: return
                    // With no option chosen the report is sent with empty content, not skipped.
                    val content = option?.title ?: ""

                    viewModel.reportFeed(feed, content)
                }

                override fun onCancel() {
                    reportDialog?.dismiss()
                }
            })
        }
        reportDialog?.show(fm, "report")
    }

    /**
     * Unlike the other handlers, targetId is fixed when the row is bound; the click opens a chat
     * with a UserInfo built from that id alone, and does nothing once the host is gone or detached
     * from its activity.
     */
    fun bindTeaseButton(tv: TextView, targetId: Int) = ViewClickHelper(tv).subscribeClicks(disposable) {
        val host = hostRef.get() ?: return@subscribeClicks
        val activity = host.activity
            ?: return@subscribeClicks
        SessionManager
            .startChat(activity, UserInfo(targetId))
    }

    /**
     * 关注按钮事件
     */
    private fun bindFollowClick(binding: ViewDataBinding, btn: QMUIRoundButton, getCurrentVo: () -> SquareItemVo?) {
        // The new follow state is the negation of the current one; the callback's value is stored
        // as given, so a failed request can leave the flag unchanged.
        ViewClickHelper(btn).subscribeClicks(disposable) {
            getCurrentVo()?.let { vo ->
                val userId = vo.userId
                val follow = !vo.isFollowed
                viewModel.followUser(follow, userId) {
                    vo.isFollowed = it
                    // Setting BR.vo again re-runs the layout bindings, which is how the button
                    // picks up the new follow state.
                    binding.setVariable(BR.vo, vo)
                }
            }
        }
    }

    /**
     * 点赞按钮事件
     */
    fun bindLikeClick(binding: ViewDataBinding, btn: TextView, getCurrentVo: () -> SquareItemVo?) {
        ViewClickHelper(btn).subscribeClicks(disposable) {
            getCurrentVo()?.let { vo ->
                val op = !vo.isLiked
                // Items with no feed id ignore the click.
                vo.feed?.run {
                    // The callback receives the resulting liked state. The count follows that
                    // value, not the requested one: cntLike 5 with result true becomes 6, and
                    // cntLike 0 with result false gives 0 + (-1), which coerceAtLeast clamps back
                    // to 0.
                    viewModel.likeFeed(op, this) {
                        if (it) {
                            ToastUtils.showShort("\u70b9\u8d5e\u6210\u529f")
                        }
                        vo.isLiked = it
                        vo.cntLike = (vo.cntLike + (if (it) 1 else -1)).coerceAtLeast(0L)
                        binding.setVariable(BR.vo, vo)
                    }
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout. A button that is already GONE or INVISIBLE
     * is left as it is, and nothing is done when hideFollowButton is false.
     */
    private fun hideFollowButtonIfNeeded(button: QMUIRoundButton) {
        if (hideFollowButton && button.visibility == View.VISIBLE) {
            button.visibility = View.INVISIBLE
        }
    }

    /**
     * 用户头像信息跳转个人主页
     */
    fun bindUserHomeClick(view: View, vo: SquareItemVo) {
        // The vo is captured at bind time, not looked up at click time; the profile screen gets
        // its user id under the "user" key.
        ViewClickHelper(view).subscribeClicks(disposable) {
            val ctx = view.context
            ctx.startActivity(Intent(view.context, PersonalHomeActivity::class.java)
                .apply {
                    putExtra("user", vo.userId)
                })
        }
    }

    /**
     * Closes every tracked dialog and the popup, then disposes all click subscriptions; after this
     * the disposable drops anything added to it, so rows bound later would no longer respond to
     * clicks.
     */
    fun release() {
        giftDialog?.dismissAllowingStateLoss()
        rechargeDialog?.dismissAllowingStateLoss()
        reportDialog?.dismissAllowingStateLoss()
        morePopup?.dismiss()
        disposable.dispose()
    }

    /**
     *  礼物按钮事件
     */
    fun bindGiftClick(binding: ViewDataBinding, giftBtn: ImageButton, getCurrentVo: () -> SquareItemVo?) {
        // Items with no feed id ignore the click; otherwise any open picker is dismissed first and
        // the new one becomes the tracked instance.
        ViewClickHelper(giftBtn).subscribeClicks(disposable) {
            getCurrentVo()?.let { vo ->
                val targetId = vo.userId
                vo.feed?.let { feedId ->
                    giftDialog?.dismiss()
                    giftDialog = openGiftPicker(GiftPickerDialog(), targetId, feedId) {
                        // The gift is marked on the vo it was sent for; the holder is only refreshed
                        // if it still shows that vo, as it may have been rebound while the picker was open.
                        playGiftAnimation(if (getCurrentVo() === vo) binding else null, it, vo)
                    }
                }
            }
        }
    }

    /**
     * Looks up the animation views in the host fragment's own layout, not in the row. If the host
     * or either view is missing it returns before isGifted is set, so the item is not marked.
     */
    private fun playGiftAnimation(
        binding: ViewDataBinding?,
        item: GiftItem,
        vo: SquareItemVo,
    ) {
        val host = hostRef.get()
            ?: return
        val imageView = host.view?.findViewById<ImageView>(R.id.giftImageView) ?: return
        val svgaView = host.view?.findViewById<SVGAImageView>(R.id.svgaImageView) ?: return
        GiftAnimator(
            imageView,
            svgaView
        ).showGift(item)
        // The item is marked even when binding is null, so a row that binds it later shows the
        // gifted state.
        vo.isGifted = true
        binding?.setVariable(BR.vo, vo)
    }

    /**
     * Returns the dialog unshown and without a listener when the host or its fragment manager is
     * gone, so the caller still stores a non-null instance.
     */
    private fun openGiftPicker(dialog: GiftPickerDialog, targetId: Int, feedId: String, onGiftSent: (item: GiftItem) -> Unit): GiftPickerDialog {
        val host = hostRef.get()
            ?: return dialog
        val fm = host.parentFragmentManager ?: return dialog
        return dialog.apply {
            this.setOnGiftButtonClickedListener(object : GiftPickerDialog.GiftSelectedCallback {
                override fun onGiftSelected(item: GiftItem, index: Int) {
                    dismiss()
                    // The dialog is dismissed before the request is sent, so the outcome is
                    // reported only through onGiftSent or the recharge dialog.
                    viewModel.giftFeed(targetId, feedId, item, index) {
                        if (it) {
                            onGiftSent(item)
                        } else {
                            // A failed gift opens the recharge dialog; any earlier one is passed
                            // to dismiss() first, so only the newest is kept.
                            rechargeDialog?.dismiss()
                            rechargeDialog = showRechargeDialog(
                                RechargeDialog(),
                                "\u60a8\u7684\u94bb\u77f3\u4f59\u989d\u5df2\u4e0d\u8db3"
                            )
                        }
                    }
                }
            })
            this.show(fm, "items")
        }
    }

    /**
     * Like openGiftPicker, hands back the dialog unshown when the host is gone; when shown, the
     * dialog closes itself after a successful recharge.
     */
    private fun showRechargeDialog(dialog: RechargeDialog, title: String): RechargeDialog {
        val host = hostRef.get()
            ?: return dialog
        val fm = host.parentFragmentManager ?: return dialog
        dialog.apply {
            setOnRechargeSuccessListener(object : RechargeDialog.RechargeCallback {
                override fun onRechargeSuccess() {
                    dismissAllowingStateLoss()
                }
            })
            this.title = title
            show(fm, "charge")
        }
        return dialog
    }

    /**
     * The current item is read once when the popup opens; the chosen action then uses that vo even
     * if the row is rebound while the popup is showing.
     */
    private fun bindMoreClick(view: View, getCurrentVo: () -> SquareItemVo?) = ViewClickHelper(view).subscribeClicks(disposable) {
        getCurrentVo()?.let { vo ->
            val items = listOf(
                "\u4e0d\u770bTa\u7684\u52a8\u6001" to R.drawable.pop_block,
                "\u4e3e\u62a5\u8fd9\u6761\u52a8\u6001" to R.drawable.pop_report,
            )

            // Any earlier popup is passed to dismiss() before the reference is replaced, so only one is
            // tracked at a time.
            morePopup?.dismiss()
            morePopup = QMUIPopups.listPopup(
                view.context,
                view.context.dip(165),
                view.context.dip(111),
                TitleAdapter(view.context, items),
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                        morePopup?.dismiss()
                        // The index follows the order of items above: 0 removes the author's feeds
                        // through the view model, 1 opens the report dialog, which reads the
                        // current item again on confirm. Other indexes are ignored.
                        when (index) {
                            0 -> viewModel.removeFeedByUser(vo.userId, vo.feed)
                            1 -> showReportDialog(getCurrentVo)

                        }
                    }
                }).animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .preferredDirection(QMUIPopup.DIRECTION_TOP)
                .shadow(true)
                .dimAmount(0.5f)
                .arrow(false)
                .show(view)
        }
    }

    /**
     * 视频item
     */
    inner class SquareVideoItem : DataBindingAdapter<SquareItemVo, SquareItemImageBaseBinding>(R.layout.layout_square_item_atomic_video, BR.vo) {
        /**
         * The follow button is hidden once here and again on every bind, since binding can show it
         * again.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
            val holder = super.onCreateViewHolder(inflater, parent)
            val btnFollow = holder.itemView.findViewById<QMUIRoundButton>(R.id.rbtn_follow)
            hideFollowButtonIfNeeded(btnFollow)
            return holder
        }

        /**
         * Each bind collapses the text and re-subscribes every button, because the holder may
         * still carry the expanded state and vo of the item it showed before.
         */
        override fun onBindViewHolder(holder: BindingViewHolder, item: SquareItemVo) {
            super.onBindViewHolder(holder, item)
            val tvTitle = holder.itemView.findViewById<ExpandableTextView>(R.id.tv_title_video)
            tvTitle.setExpandState(false)

            val btnFollow = holder.itemView.findViewById<QMUIRoundButton>(R.id.rbtn_follow)
            hideFollowButtonIfNeeded(btnFollow)

            val btnVideoPlay = holder.itemView.findViewById<ImageButton>(R.id.ib_video_player)
            // Each button lambda reads the holder's binding, so clicks act on the item currently
            // bound to this holder.
            bindVideoPlayClick(btnVideoPlay) { holder.binding.vo }

            val thumbUserInfo = holder.itemView.findViewById<View>(R.id.thumb_user_info)
            // The profile click, unlike the lambdas around it, uses this bind's item directly.
            bindUserHomeClick(thumbUserInfo, item)

            val btnFollow2 = holder.itemView.findViewById<QMUIRoundButton>(R.id.rbtn_follow)
            bindFollowClick(holder.binding, btnFollow2) { holder.binding.vo }

            val btnLike = holder.itemView.findViewById<TextView>(R.id.btn_like)
            bindLikeClick(holder.binding, btnLike) { holder.binding.vo }

            val btnGift = holder.itemView.findViewById<ImageButton>(R.id.btn_gift)
            bindGiftClick(holder.binding, btnGift) { holder.binding.vo }

            val ibMore = holder.itemView.findViewById<ImageButton>(R.id.ib_more)
            bindMoreClick(ibMore) { holder.binding.vo }

            // The tease button is optional in the layout; rows without it skip the binding.
            holder.itemView.findViewById<TextView>(R.id.btn_tease)
                ?.run {
                    bindTeaseButton(this, item.userId)
                }
        }

        /**
         * 播放视频事件
         */
        fun bindVideoPlayClick(btn: ImageButton, getCurrentVo: () -> SquareItemVo?) = ViewClickHelper(btn).subscribeClicks(disposable) {
            // Does nothing if the host is gone, it has no activity, or the video URL is one
            // FormatUtils.nullIfIgnored maps to null.
            val host = hostRef.get() ?: return@subscribeClicks
            val activity = host.activity
                ?: return@subscribeClicks

            val videoUrl = FormatUtils.nullIfIgnored(getCurrentVo()?.video) ?: return@subscribeClicks

            // The play button is paired with VideoPlay.imgTransitionKey, so the opened screen must
            // use the same transition name.
            val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, androidx.core.util.Pair<View, String>(btn, VideoPlay.imgTransitionKey))
            VideoPlay.launch(activity, videoUrl, optionsCompat)
        }
    }

    /**
     * 图文item
     */
    inner class SquareTextItem : DataBindingAdapter<SquareItemVo, SquareItemTextBaseBinding>(R.layout.layout_square_item_atomic_expend_text, BR.vo) {

        /**
         * Same row setup as the video item, on the expandable-text layout.
         */
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): BindingViewHolder {
            val holder = super.onCreateViewHolder(inflater, parent)
            val btnFollow = holder.itemView.findViewById<QMUIRoundButton>(R.id.rbtn_follow)
            hideFollowButtonIfNeeded(btnFollow)
            return holder
        }

        /**
         * Binds the same handlers as the video row, without a play button.
         */
        override fun onBindViewHolder(holder: BindingViewHolder, item: SquareItemVo) {
            super.onBindViewHolder(holder, item)
            val tvTitle = holder.itemView.findViewById<ExpandableTextView>(R.id.tv_content)
            // The collapse is needed because the holder may keep the expanded state of the item it
            // showed before.
            tvTitle.setExpandState(false)

            val thumbUserInfo = holder.itemView.findViewById<View>(R.id.thumb_user_info)
            bindUserHomeClick(thumbUserInfo, item)

            val btnFollow2 = holder.itemView.findViewById<QMUIRoundButton>(R.id.rbtn_follow)
            bindFollowClick(holder.binding, btnFollow2) { holder.binding.vo }

            val btnLike = holder.itemView.findViewById<TextView>(R.id.btn_like)
            bindLikeClick(holder.binding, btnLike) { holder.binding.vo }

            val btnGift = holder.itemView.findViewById<ImageButton>(R.id.btn_gift)
            bindGiftClick(holder.binding, btnGift) { holder.binding.vo }

            val ibMore = holder.itemView.findViewById<ImageButton>(R.id.ib_more)
            bindMoreClick(ibMore) { holder.binding.vo }

            holder.itemView.findViewById<TextView>(R.id.btn_tease)
                ?.run {
                    bindTeaseButton(this, item.userId)
                }
        }
    }

    /**
     * 照片item
     */
    inner class SquareImageItem : DataBindingAdapter<SquareItemVo, SquareItemListBaseBinding>(R.layout.layout_square_item_atomic_horizontal_pic_list, BR.vo) {

        /**
         * Unlike the other rows, this one also builds its nested photo list here, once per holder,
         * so binds only swap its data.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
            val holder = super.onCreateViewHolder(inflater, parent)

            val btnFollow = holder.itemView.findViewById<QMUIRoundButton>(R.id.rbtn_follow)
            hideFollowButtonIfNeeded(btnFollow)

            val rvImgList = holder.itemView.findViewById<RecyclerView>(R.id.rv_list_container)
            setupPhotoList(rvImgList)

            return holder
        }

        /**
         * Sets up a horizontal thumbnail strip with 10dp edge spacing and an adapter that shows
         * each String item through PhotoThumbItem; it is called once per holder, so the decoration
         * is added only once.
         */
        fun setupPhotoList(rv: RecyclerView) {
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.addItemDecoration(EdgeSpacingDecoration(rv.context.dip(10), 0))
            (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true
            val rvAdapter = MultiTypeAdapter().apply {
                register(String::class, PhotoThumbItem(rv))
            }
            rv.adapter = rvAdapter
        }

        override fun onBindViewHolder(holder: BindingViewHolder, item: SquareItemVo) {
            super.onBindViewHolder(holder, item)
            val tvTitle = holder.itemView.findViewById<ExpandableTextView>(R.id.tv_title_pic)
            tvTitle.setExpandState(false)

            // The photo list is read from the nested RecyclerView's tag; when the tag is not an
            // ArrayList the adapter keeps the photos of the item bound before.
            holder.itemView.findViewById<RecyclerView>(R.id.rv_list_container)
                ?.run {
                    val data = tag as? java.util.ArrayList<*>
                    if (data != null) {
                        (adapter as? MultiTypeAdapter)?.let { rvAdapter ->
                            with(FormatUtils) { rvAdapter.notifyData(data as List<Any>) }
                        }
                    }
                }

            val thumbUserInfo = holder.itemView.findViewById<View>(R.id.thumb_user_info)
            bindUserHomeClick(thumbUserInfo, item)

            val btnFollow2 = holder.itemView.findViewById<QMUIRoundButton>(R.id.rbtn_follow)
            bindFollowClick(holder.binding, btnFollow2) { holder.binding.vo }

            val btnLike = holder.itemView.findViewById<TextView>(R.id.btn_like)
            bindLikeClick(holder.binding, btnLike) { holder.binding.vo }

            val btnGift = holder.itemView.findViewById<ImageButton>(R.id.btn_gift)
            bindGiftClick(holder.binding, btnGift) { holder.binding.vo }

            val ibMore = holder.itemView.findViewById<ImageButton>(R.id.ib_more)
            bindMoreClick(ibMore) { holder.binding.vo }

            holder.itemView.findViewById<TextView>(R.id.btn_tease)
                ?.run {
                    bindTeaseButton(this, item.userId)
                }
        }

        /**
         * Each thumbnail binds its String to BR.text; the whole list shown on tap comes from the
         * strip's tag, not from this adapter.
         */
        inner class PhotoThumbItem(private val recyclerView: RecyclerView) : DataBindingAdapter<String, ImageTextBaseBinding>(R.layout.layout_image_square_round, BR.text) {

            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
                val holder = super.onCreateViewHolder(inflater, parent)
                // The click is set up once per holder, so it reads the tag and position at tap
                // time and follows whatever item the strip shows then.
                ViewClickHelper(holder.itemView).subscribeClicks(disposable) {
                    // 照片列表存放在外层 RecyclerView 的 tag 中
                    (recyclerView.tag as? List<String>)?.run {
                        // The photo screen gets the full list and the tapped thumbnail's adapter
                        // position as its start index.
                        PhotoGroupActivity.start(holder.itemView.context, this, holder.adapterPosition)
                    }
                }
                return holder
            }
        }
    }

}
