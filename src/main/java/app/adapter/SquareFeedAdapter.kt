/*
 * Builds three data-binding item adapters for a feed list shown in a SquareTabFragment: one for
 * video entries, one for text or image entries, and one with a horizontal photo strip. Each binds
 * like and gift buttons, then picks owner or viewer controls by comparing viewModel.page with the
 * signed-in user's id. Owners get a delete button behind a confirmation dialog, and others get a
 * tease button and a popup with a report entry. Click handlers are ViewClickHelper subscriptions
 * added to the shared disposable, and most read the current item through a lambda returning
 * b.item, so a recycled holder acts on whatever item it shows when tapped.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.config.SessionManager
import app.databinding.square.ImageTextBaseBinding
import app.databinding.square.SquareDetailBinding
import app.databinding.square.SquareListBinding
import app.databinding.square.SquareTextBinding
import app.decoration.EdgeSpacingDecoration
import app.dialog.SquareTabFragment
import app.util.FormatUtils
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import app.ui.adapter.DataBindingAdapter
import com.meldezo.chacha.BR
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.PhotoGroupActivity
import com.meldezo.chacha.activity.VideoPlay
import com.meldezo.chacha.pojo.SquareItemVo
import com.drakeet.multitype.MultiTypeAdapter
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import io.reactivex.rxjava3.disposables.Disposable
import org.jetbrains.anko.dip

/**
 * The host fragment is read back through hostRef.get() in click handlers, which return early when
 * that yields null, so taps after the fragment is gone do nothing.
 */
class SquareFeedAdapter(
    host: SquareTabFragment,
    rv: RecyclerView
) : SquareFeedHelper<SquareTabFragment>(host, rv, false) {

    // Lazy delegates for sub-adapters
    val videoCell by lazy { VideoItemAdapter() }
    /**
     * Each sub-adapter is created on first access and then reused; being inner classes, they share
     * this adapter's viewModel, disposable and popup field.
     */
    val imageCell by lazy { ImageItemAdapter() }
    val nestedCell by lazy { NestedListAdapter() }

    // Shows the "more" popup with the report entry
    private fun showMorePop(view: View, getCurrentVo: () -> SquareItemVo?): Disposable {
        // A click with no bound item returns before any popup is built.
        return ViewClickHelper(view).subscribeClicks(disposable) {
            getCurrentVo() ?: return@subscribeClicks

            // Pairs the report label with a numeric value handed to TitleAdapter; the report entry
            // sits at index 0, which onItemClick relies on.
            val options = listOf("举报这条动态" to 2131232843)

            // morePopup is one field shared by every row, so dismissing it first keeps at most one
            // popup open across the whole list.
            morePopup?.dismiss() // Dismiss any existing popup

            // The popup is 165dp wide and 111dp high, converted to pixels with dip for the view's
            // density.
            morePopup = QMUIPopups.listPopup(
                view.context,
                view.context.dip(165),
                view.context.dip(111),
                TitleAdapter(view.context, options),
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, itemView: View?, pos: Int, id: Long) {
                        morePopup?.dismiss()
                        // Only position 0 acts; any other position just closes the popup.
                        if (pos == 0) { // Report
                            // The lambda is passed on rather than an item, so the report dialog
                            // reads whatever item the holder holds at that moment.
                            showReportDialog(getCurrentVo)
                        }
                    }
                }
            ).animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER).preferredDirection(QMUIPopup.DIRECTION_TOP).shadow(true).dimAmount(0.5f).arrow(false).show(view)
        }
    }

    // Asks for confirmation, then deletes the feed
    fun bindDeleteClick(button: ImageButton, getCurrentVo: () -> SquareItemVo?): Disposable {
        // Each guard must pass, a live fragment, an attached activity, a bound item and a non-null
        // feed id, or the tap is ignored without feedback.
        return ViewClickHelper(button).subscribeClicks(disposable) {
            val fragment = hostRef.get() ?: return@subscribeClicks
            val context = fragment.activity ?: return@subscribeClicks
            val vo = getCurrentVo() ?: return@subscribeClicks
            val feedId = vo.feed ?: return@subscribeClicks

            // Removal runs only from the confirm callback; dismissing the dialog leaves the feed
            // in place.
            ViewLayoutHelper.showConfirmDialog(context, "", "是否删除此动态", "确认", {
                // feedId was captured when the button was tapped, so the feed removed is the one
                // shown then, even if the holder is rebound while the dialog is open.
                viewModel.removeFeed(feedId)
            })
        }
    }

    // --- 1. VideoItemAdapter ---
    inner class VideoItemAdapter :
        DataBindingAdapter<SquareItemVo, SquareDetailBinding>(2131493054, BR.vo) {

        /**
         * The thumbnail click is wired once per holder here rather than on every bind, and the
         * lambda reads b.item at tap time so it follows later rebinds.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
            val holder = super.onCreateViewHolder(inflater, parent)
            val b = holder.binding
            // Video thumbnail click opens the player
            val videoThumb = holder.itemView.findViewById<ImageButton>(R.id.ib_video_player)
            startPlay(videoThumb) { b.item }
            return holder
        }

        override fun onBindViewHolder(holder: BindingViewHolder, item: SquareItemVo) {
            super.onBindViewHolder(holder, item)

            val b = holder.binding
            val v = holder.itemView


            // Like button
            val btnLike = v.findViewById<TextView>(R.id.btn_like)
            bindLikeClick(b, btnLike) { b.item }

            // Gift button
            val btnGift = v.findViewById<ImageButton>(R.id.btn_gift)
            bindGiftClick(b, btnGift) { b.item }

            // Owner mode vs viewer mode
            val isOwner = viewModel.page == SessionManager.currentUser.id
            // Both branches set the visibility of all three controls because holders are recycled;
            // without that, a holder last bound in one mode would keep the other mode's buttons.
            if (isOwner) {
                // Owner: show delete, hide tease and more
                v.findViewById<TextView>(R.id.btn_tease).visibility = View.GONE
                v.findViewById<ImageButton>(R.id.ib_more).visibility = View.GONE
                v.findViewById<ImageButton>(R.id.ib_delete).let { btn ->
                    btn.visibility = View.VISIBLE
                    bindDeleteClick(btn) { b.item }
                }
            } else {
                // Non-owner: show tease and more, hide delete
                v.findViewById<TextView>(R.id.btn_tease).visibility = View.VISIBLE
                v.findViewById<ImageButton>(R.id.ib_more).visibility = View.VISIBLE
                v.findViewById<ImageButton>(R.id.ib_delete).visibility = View.GONE
                showMorePop(v.findViewById<ImageButton>(R.id.ib_more)) { b.item }
                // Unlike the other handlers, the tease button gets item.userId captured at bind
                // time, not a lambda read at tap time.
                v.findViewById<TextView>(R.id.btn_tease)?.let { btn ->
                    bindTeaseButton(btn, item.userId)
                }
            }
        }

        /**
         * Opens the player only when FormatUtils.nullIfIgnored returns a non-null URL; otherwise
         * the tap does nothing.
         */
        fun startPlay(button: ImageButton, getCurrentVo: () -> SquareItemVo?): Disposable {
            return ViewClickHelper(button).subscribeClicks(disposable) {
                val fragment = hostRef.get() ?: return@subscribeClicks
                val context = fragment.activity ?: return@subscribeClicks
                val vo = getCurrentVo()

                val videoUrl = FormatUtils.nullIfIgnored(vo?.video)
                if (videoUrl != null) {
                    // The thumbnail button is the shared element, tagged with
                    // VideoPlay.imgTransitionKey so the player can animate from it.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        context,
                        Pair<View, String>(button, VideoPlay.imgTransitionKey)
                    )
                    VideoPlay.launch(context, videoUrl, options)
                }
            }
        }
    }

    // --- 2. ImageItemAdapter ---
    inner class ImageItemAdapter :
        DataBindingAdapter<SquareItemVo, SquareTextBinding>(2131493052, BR.vo) {

        /**
         * No per-holder wiring is needed here; every click for this row type is set up in
         * onBindViewHolder.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
            return super.onCreateViewHolder(inflater, parent)
        }

        /**
         * Follows the same like, gift and owner-versus-viewer flow as the video adapter, minus the
         * thumbnail player.
         */
        override fun onBindViewHolder(holder: BindingViewHolder, item: SquareItemVo) {
            super.onBindViewHolder(holder, item)

            val b = holder.binding
            val v = holder.itemView

            // Like button
            val btnLike = v.findViewById<TextView>(R.id.btn_like)
            bindLikeClick(b, btnLike) { b.item }

            // Gift button
            val btnGift = v.findViewById<ImageButton>(R.id.btn_gift)
            bindGiftClick(b, btnGift) { b.item }

            // Owner mode vs viewer mode
            val isOwner = viewModel.page == SessionManager.currentUser.id
            if (isOwner) {
                // Owner: show delete, hide tease and more
                v.findViewById<TextView>(R.id.btn_tease).visibility = View.GONE
                v.findViewById<ImageButton>(R.id.ib_more).visibility = View.GONE
                v.findViewById<ImageButton>(R.id.ib_delete).let { btn ->
                    btn.visibility = View.VISIBLE
                    bindDeleteClick(btn) { b.item }
                }
            } else {
                // Non-owner: show tease and more, hide delete
                v.findViewById<TextView>(R.id.btn_tease).visibility = View.VISIBLE
                v.findViewById<ImageButton>(R.id.ib_more).visibility = View.VISIBLE
                v.findViewById<ImageButton>(R.id.ib_delete).visibility = View.GONE
                showMorePop(v.findViewById<ImageButton>(R.id.ib_more)) { b.item }
                v.findViewById<TextView>(R.id.btn_tease)?.let { btn ->
                    bindTeaseButton(btn, item.userId)
                }
            }
        }
    }

    // --- 3. NestedListAdapter ---
    // Feed item with a horizontal strip of photos
    inner class NestedListAdapter :
        DataBindingAdapter<SquareItemVo, SquareListBinding>(2131493053, BR.vo) {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
            // The layout manager, decoration and inner adapter are set once per holder here; doing
            // it in onBindViewHolder would stack another spacing decoration on every rebind.
            val holder = super.onCreateViewHolder(inflater, parent)
            val v = holder.itemView

            val rvContainer = v.findViewById<RecyclerView>(R.id.rv_list_container)
            setupPhotoStrip(rvContainer)

            return holder
        }

        /**
         * Configures a horizontal, non-reversed list with spacing, change animations and a nested
         * adapter that maps each String item to PhotoStripAdapter.
         */
        fun setupPhotoStrip(rv: RecyclerView) {
            rv.layoutManager = LinearLayoutManager(
                rv.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // Example: on a screen with density 2.0, dip(10) gives 20 pixels, passed as the first
            // EdgeSpacingDecoration argument with 0 as the second.
            val spacing = rv.context.dip(10)
            rv.addItemDecoration(EdgeSpacingDecoration(spacing, 0))

            (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true

            // Inner adapter rendering each photo URL
            val innerAdapter = MultiTypeAdapter()
            // The strip RecyclerView itself is handed to PhotoStripAdapter so its click handler
            // can read the photo list from the same tag.
            innerAdapter.register(String::class, PhotoStripAdapter(rv))
            rv.adapter = innerAdapter
        }

        override fun onBindViewHolder(holder: BindingViewHolder, item: SquareItemVo) {
            super.onBindViewHolder(holder, item)

            val b = holder.binding
            val v = holder.itemView

            // Refresh the inner adapter with the photo list stored as the RecyclerView's tag
            val rvPhotos = v.findViewById<RecyclerView>(R.id.rv_list_container)
            if (rvPhotos != null) {
                // Only an ArrayList stored as the strip's tag is used; a null tag or another type
                // fails the safe cast and the strip keeps its old contents.
                val photoData = rvPhotos.tag as? java.util.ArrayList<*>
                if (photoData != null) {
                    // The nested adapter set in setupPhotoStrip is expected here; if the cast
                    // fails, the refresh is skipped.
                    val innerH = rvPhotos.adapter as? MultiTypeAdapter
                    if (innerH != null) {
                        // FormatUtils.run brings notifyData into scope as an extension on the
                        // nested adapter, which receives the tag list as its items.
                        FormatUtils.run { innerH.notifyData(photoData as List<Any>) }
                    }
                }
            }

            // Like button
            val btnLike = v.findViewById<TextView>(R.id.btn_like)
            bindLikeClick(b, btnLike) { b.item }

            // Gift button
            val btnGift = v.findViewById<ImageButton>(R.id.btn_gift)
            bindGiftClick(b, btnGift) { b.item }

            // Owner mode vs viewer mode
            val isOwner = viewModel.page == SessionManager.currentUser.id
            if (isOwner) {
                v.findViewById<TextView>(R.id.btn_tease).visibility = View.GONE
                v.findViewById<ImageButton>(R.id.ib_more).visibility = View.GONE
                v.findViewById<ImageButton>(R.id.ib_delete).let { btn ->
                    btn.visibility = View.VISIBLE
                    bindDeleteClick(btn) { b.item }
                }
            } else {
                v.findViewById<TextView>(R.id.btn_tease).visibility = View.VISIBLE
                v.findViewById<ImageButton>(R.id.ib_more).visibility = View.VISIBLE
                v.findViewById<ImageButton>(R.id.ib_delete).visibility = View.GONE
                showMorePop(v.findViewById<ImageButton>(R.id.ib_more)) { b.item }
                v.findViewById<TextView>(R.id.btn_tease)?.let { btn ->
                    bindTeaseButton(btn, item.userId)
                }
            }
        }

        // Inner adapter for the photos of one feed item; a click opens the photo viewer
        inner class PhotoStripAdapter(val host: RecyclerView) :
            DataBindingAdapter<String, ImageTextBaseBinding>(2131493051, BR.text) {

            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
                val holder = super.onCreateViewHolder(inflater, parent)
                // Wired once per holder; the photo list and position are both read at tap time, so
                // they follow rebinds and moves.
                ViewClickHelper(holder.itemView).subscribeClicks(disposable) {
                    @Suppress("UNCHECKED_CAST")
                    val photoList = host.tag as? List<String> ?: return@subscribeClicks
                    // adapterPosition is the tapped photo's current index, which
                    // PhotoGroupActivity receives with the full list to open at that photo.
                    val position = holder.adapterPosition
                    PhotoGroupActivity.start(
                        holder.itemView.context,
                        photoList,
                        position
                    )
                }
                return holder
            }

            /**
             * Nothing beyond the base binding is done per photo; the URL string is bound through
             * BR.text by the base adapter setup.
             */
            override fun onBindViewHolder(holder: BindingViewHolder, item: String) {
                super.onBindViewHolder(holder, item)
            }
        }
    }
}
