/*
 * Presents a one-row, sideways-scrolling list of gift items taken from the session bootstrap, and
 * sends the chosen one through ChatApi. onCreateView inflates the layout. onActivityCreated then
 * scales the panel's parts, calls setUpRecycler and wires the OK and ignore buttons. setUpRecycler
 * builds the adapter, attaches it to the RecyclerView, and fills it through loadGiftItems. A tap
 * on a cell stores its index in selectedPosition, which the OK button later uses to index
 * giftItems. The result or error of the send goes to the listener registered through
 * setOnGiftButtonClickedListener.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.api.ChatApi
import app.avchat.CallManager
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.system.GiftItem

class GiftDialog : DialogFragment() {
    /**
     * Replaced by loadGiftItems and handed to the adapter in the same order, so an adapter
     * position is also an index into this list.
     */
    private var giftItems = mutableListOf<GiftItem>()
    private var adapter: BaseListAdapter<GiftItem>? = null
    /**
     * -1 means nothing is chosen, and the OK button does nothing while it is negative. bindItem
     * compares each position with it, so a cell that is rebound after scrolling keeps the right
     * highlight.
     */
    private var selectedPosition = -1
    /**
     * Cells bound so far, one per position tag; the click handler clears the highlight on each of
     * them before marking the tapped one.
     */
    private val itemViews: MutableList<View> = ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Uses requireView, so it can only run once onCreateView has returned; onActivityCreated calls
     * it.
     */
    fun setUpRecycler() {
        adapter = object : BaseListAdapter<GiftItem>(R.layout.single_gift_item) {
            override fun bindItem(
                holder: ItemClickHolder?,
                model: GiftItem,
                position: Int
            ) {
                val sm = SessionManager.instance
                val item = holder!!.itemView
                // The position stored as the tag lets the loop below find an existing entry for
                // the same position.
                item.tag = position

                item.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

                item.findViewById<ConstraintLayout>(R.id.content_container).apply {
                    // The highlight is set from selectedPosition here because recycled views may
                    // still carry the background of the cell they showed before.
                    setBackgroundResource(
                        if (position == selectedPosition) R.drawable.gift_selected
                        else R.drawable.gift_transparent
                    )

                    ViewLayoutHelper.applySizeAndMargins(
                        this.layoutParams,
                        width = sm.scaleWidth375Exact(65),
                        height = sm.scaleHeight667Exact(65),
                        margin = Rect(
                            sm.scaleWidth375(7.5f),
                            0,
                            sm.scaleWidth375(7.5f),
                            0
                        )
                    )
                }

                item.findViewById<LinearLayout>(R.id.diamonds_container).apply {
                    ViewLayoutHelper.applyMargins(
                        this.layoutParams,
                        margin = Rect(0, 0, 0, sm.scaleHeight667Exact(5))
                    )
                }

                item.findViewById<ImageView>(R.id.iv_gift_icon).apply {
                    this.layoutParams.width = sm.scaleWidth375(47.95f)
                    // Height copies the scaled width, so the icon stays square.
                    this.layoutParams.height = this.layoutParams.width
                    Glide.with(this@GiftDialog.context!!)
                        .load(model.iconUrl)
                        .into(this)
                }

                item.findViewById<ImageView>(R.id.dm_icon).apply {
                    this.layoutParams.width = sm.scaleWidth375Exact(9)
                    this.layoutParams.height = sm.scaleHeight667Exact(7)
                }

                item.findViewById<TextView>(R.id.diamond_count).apply {
                    text = model.diamond.toString()
                    ViewLayoutHelper.applyMargins(
                        this.layoutParams,
                        margin = Rect(sm.scaleWidth375Exact(1), 0, 0, 0)
                    )
                }


                //add view
                var add = true

                // Keeps one entry per position tag: a view bound again for a position already
                // listed takes that slot, otherwise it is appended. For example, binding position
                // 3 twice leaves a single entry tagged 3.
                for (i in itemViews.indices) {
                    if (itemViews[i].tag == item.tag) {
                        itemViews[i] = item
                        add = false
                        break
                    }
                }

                if (add) {
                    itemViews.add(item)
                }
            }

        }
        // Clears every recorded cell, then highlights the tapped view and remembers its position
        // for the OK button.
        adapter!!.withItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                for (i in itemViews.indices) {
                    val itemView = itemViews[i]
                    itemView.findViewById<ConstraintLayout>(R.id.content_container)
                        .setBackgroundResource(R.drawable.gift_transparent)
                }

                view.findViewById<ConstraintLayout>(R.id.content_container)
                    .setBackgroundResource(R.drawable.gift_selected)

                selectedPosition = position
            }
        })


        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            // A staggered grid with one span in the horizontal direction lays the cells out as a
            // single row that scrolls sideways.
            layoutManager =
                StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL)
            this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            addItemDecoration(GiftSpacingDecoration())
            itemAnimator = DefaultItemAnimator()
            adapter = this@GiftDialog.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
        }

        // The items are loaded after the adapter is attached; if the filtered list is empty,
        // replaceItems is skipped and the adapter keeps whatever it started with.
        loadGiftItems()
        if (giftItems.isNotEmpty()) {
            adapter!!.replaceItems(giftItems)
        }
    }

    fun loadGiftItems() {
        // A fresh list each call, so running it twice does not duplicate entries.
        this.giftItems = ArrayList()
        for (pay in SessionManager.instance.getBootstrap().giftItems) {
            val id = pay.id
            // Only ids from 5000 to 5099 inclusive pass, in bootstrap order: 4999 and 5100 are
            // skipped, while 5000 and 5099 are kept.
            if (5000 > id || 5099 < id) continue
            giftItems.add(pay)
        }
    }

    /**
     * Scaling happens before setUpRecycler and the button wiring, on views that exist only after
     * onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setWindowAnimations(R.style.DialogTheme)
        window.setDimAmount(0.0f)

        //scale items
        val sm = SessionManager.instance
        ViewLayoutHelper.applySizeAndMargins(
            requireView().findViewById<LinearLayout>(R.id.mainContent).layoutParams,
            width = sm.scaleWidth375Exact(270),
            height = sm.scaleHeight667Exact(190)
        )
        ViewLayoutHelper.applyMargins(
            requireView().findViewById<TextView>(R.id.item_message).layoutParams,
            margin = Rect(0, sm.scaleHeight667Exact(20), 0, 0)
        )
        ViewLayoutHelper.applyMargins(
            requireView().findViewById<LinearLayout>(R.id.options_area).layoutParams,
            margin = Rect(0, 0, 0, sm.scaleHeight667Exact(8))
        )
        // The list's top and bottom margins go through scaleHeight667 with fractional values,
        // unlike the Exact calls above.
        ViewLayoutHelper.applyMargins(
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutParams,
            margin = Rect(
                0,
                sm.scaleHeight667(19.5f),
                0,
                sm.scaleHeight667(26.5f)
            )
        )

        setUpRecycler()

        requireView().findViewById<Button>(R.id.btn_ok).apply {

            ViewClickHelper(this).onClick {
                // selectedPosition was set by a tap on the same adapter, so it indexes giftItems
                // within range. The dialog stays open after sending; only the callback hears the
                // outcome.
                if (selectedPosition >= 0) {
                    ChatApi(activity)
                        .sendDialogCommand(
                            userId = SessionManager.instance.getCurrentUser().id,
                            type = CallManager.userId,
                            commandId = giftItems[selectedPosition].id,
                            dialog = CallManager.dialogId,
                            success = {
                                callback?.onPerformItemClicked(message = it)
                            },
                            onError = {
                                callback?.onPerformItemClicked(error = it)
                            }
                        )
                }
            }
        }
        requireView().findViewById<Button>(R.id.btn_ignore).apply {
            ViewClickHelper(this).onClick { dismiss() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.gift_dialog_layout, container, false)
    }

    /**
     * Both parameters have defaults, so one method reports either outcome: success passes message,
     * and failure passes error with message left empty.
     */
    interface OnGiftButtonClickedListener {
        fun onPerformItemClicked(message: String = "", error: ApiError? = null)
    }

    /**
     * While this is null, send results are dropped by the safe calls in the OK handler.
     */
    internal var callback: OnGiftButtonClickedListener? = null

    /**
     * Must be set before the user taps OK for the result to reach the listener.
     */
    fun setOnGiftButtonClickedListener(listener: OnGiftButtonClickedListener) {
        callback = listener
    }

    class GiftSpacingDecoration : RecyclerView.ItemDecoration() {}
}
