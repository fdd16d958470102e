/*
 * Bottom-anchored gift picker that lists the channel-2 gifts from the bootstrap data in a two-row,
 * horizontally scrolling grid. It tracks one selected position and a quantity, and hands both to a
 * GiftSelectedCallback when the send button is clicked. onActivityCreated runs setup in order:
 * window styling, setupLayout for view sizes, setupGiftList for the adapter and data, then the
 * quantity label. updateSelection writes selectedPosition, quantity and the item_num label
 * together; a gift click resets the quantity to 1, and NumOptionDialog reports a chosen quantity
 * back through onActivityResult. Because updateSelection reads the dialog view, it can only run
 * after onCreateView has returned a view.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.config.SessionManager
import app.util.DpInsets
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.system.GiftItem

class GiftPickerDialog : DialogFragment() {
    private var adapter: BaseListAdapter<GiftItem>? = null
    /**
     * Bound cell views, each tagged with the adapter position it was last bound to; item clicks
     * walk this list to clear every remembered highlight.
     */
    private val itemViews: MutableList<View> = ArrayList()
    /**
     * Index into gifts used by the send button; it starts at 0, so the first gift counts as
     * selected before any click.
     */
    private var selectedPosition: Int = 0
    /**
     * Gift count passed along with the selection; item clicks reset it to 1 and a NumOptionDialog
     * result sets it.
     */
    private var quantity: Int = 1
    internal var callback: GiftSelectedCallback? = null
    /**
     * Filled in place by loadChannelGifts and handed to the adapter, so the position the send
     * button reads indexes this same list.
     */
    private var gifts: MutableList<GiftItem> = ArrayList<GiftItem>()

    private fun setupGiftList() {
        val adapter = object : BaseListAdapter<GiftItem>(R.layout.item_gift) {
            // Cell padding is computed once per adapter rather than on every bind.
            private val horizontalPadding = SessionManager.scaleWidth375Exact(9)
            private val verticalPadding = SessionManager.scaleHeight667Exact(5)

            override fun bindItem(holder: ItemClickHolder?, model: GiftItem, position: Int) {
                // The tag records the bound position so the loop below can match stored views
                // against it.
                val item = holder!!.itemView
                item.tag = position
                // Each cell gets a fixed width and height from SessionManager's scaling before its
                // children are sized.
                SessionManager.scaleWidth375Exact(88).let {
                    item.layoutParams.width = it
                }
                SessionManager.scaleHeight667Exact(104).let {
                    item.layoutParams.height = it
                }
                item.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                val giftImage = item.findViewById<ImageView>(R.id.gift_image)
                ViewLayoutHelper.applySameSizeDp(giftImage, 36f, 36f, DpInsets(0f, 0f, 0f, 10f))
                // Glide replaces any earlier request on this ImageView, so a recycled cell ends up
                // showing the icon of the gift it is now bound to.
                Glide.with(requireContext())
                    .load(model.iconUrl)
                    .into(giftImage)

                val giftTitle = item.findViewById<TextView>(R.id.item_name)
                ViewLayoutHelper.applyInsetsDp(giftTitle, 0f, 0f, DpInsets(0f, 0f, 0f, 7f))
                giftTitle.text = model.name

                val giftPriceArea = item.findViewById<LinearLayout>(R.id.gift_price_area)
                ViewLayoutHelper.applyInsetsDp(giftPriceArea, 0f, 0f, DpInsets(0f, 0f, 0f, 10f))

                val icon = item.findViewById<ImageView>(R.id.icon)
                ViewLayoutHelper.applySizeDp(icon, 9f, 7f, DpInsets(0f, 0f, 2f, 0f))

                val giftPrice = item.findViewById<TextView>(R.id.gift_price)
                giftPrice.text = model.diamond.toString()

                // 选中的item高亮
                val selectFrame = item.findViewById<View>(R.id.select_frame)
                // Only the first bind into an empty list resets the selection to position 0 with
                // quantity 1. updateSelection needs the dialog view to exist already. Each bind
                // then highlights the cell only if its position is the selected one.
                if (itemViews.isEmpty()) {
                    updateSelection(0, 1)
                }
                selectFrame.setBackgroundResource(
                    if (position == selectedPosition) R.drawable.bg_gift_select else R.drawable.bg_gift_normal
                )

                // 存
                var saved = false
                // Keeps one stored view per position where possible: the first stored view tagged
                // with this position is swapped for the view just bound, otherwise the view is
                // appended. For example, rebinding position 4 into a new view replaces the old
                // position-4 entry.
                for (j in itemViews.indices) {
                    if (itemViews[j].tag == item.tag) {
                        itemViews[j] = item
                        saved = true
                        break
                    }
                }
                if (!saved) {
                    itemViews.add(item)
                }
            }
        }
        this.adapter = adapter
        adapter.withItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Clears the highlight on every remembered cell, then highlights the clicked one;
                // cells bound later take their highlight from selectedPosition in bindItem.
                for (item in itemViews) {
                    val selectFrame = item.findViewById<View>(R.id.select_frame)
                    selectFrame.setBackgroundResource(R.drawable.bg_gift_normal)
                }

                val selectFrame = view.findViewById<View>(R.id.select_frame)
                selectFrame.setBackgroundResource(R.drawable.bg_gift_select)

                // A newly picked gift always starts at quantity 1, so choosing 520 and then
                // tapping another gift sends 1, not 520.
                updateSelection(position, 1)
            }
        })

        // Setup RecyclerView
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Two spans laid out as rows, with the grid scrolling horizontally.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        val itemAnimator = DefaultItemAnimator()
        recyclerView.itemAnimator = itemAnimator
        recyclerView.setAdapter(adapter)
        // The gifts are loaded only after the adapter is attached, so the first bind into the
        // empty itemViews runs updateSelection(0, 1).
        adapter.replaceItems(loadChannelGifts())
    }

    /**
     * Applies dp sizes and margins to the static parts of the layout through ViewLayoutHelper; the
     * recycler's side padding instead goes through SessionManager.scaleWidth375.
     */
    private fun setupLayout() {
        val view = requireView()

        val sessionManager = SessionManager

        // menuArea
        val menuArea = view.findViewById<LinearLayout>(R.id.menu_area)
        ViewLayoutHelper.applyInsetsDp(menuArea, 0f, 0f, DpInsets(20f, 20f, 0f, 0f))

        // dot
        val iconDot = view.findViewById<ImageView>(R.id.icon_dot)
        ViewLayoutHelper.applyInsetsDp(iconDot, 16f, 4f)

        // button_area
        val buttonArea = view.findViewById<View>(R.id.button_area)
        ViewLayoutHelper.applySizeDp(buttonArea, 111f, 26f, DpInsets(0f, 0f, 20f, 15f))

        // item_num
        val itemNum = view.findViewById<TextView>(R.id.item_num)
        ViewLayoutHelper.applyInsetsDp(itemNum, 0f, 0f, DpInsets(15f, 0f, 0f, 0f))

        // icon_arrow
        val iconArrow = view.findViewById<ImageView>(R.id.icon_arrow)
        ViewLayoutHelper.applySizeDp(iconArrow, 8f, 4.5f, DpInsets(8f, 0f, 0f, 0f))

        // btn_send
        val btnSend = view.findViewById<Button>(R.id.btn_send)
        ViewLayoutHelper.applyInsetsDp(btnSend, 51f)

        // recyclerView
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        ViewLayoutHelper.applyInsetsDp(recyclerView, 0f, 0f, DpInsets(0f, 11.5f, 0f, 11.5f))
        // Horizontal padding keeps the first and last cells away from the recycler's edges;
        // vertical padding stays zero.
        recyclerView.setPadding(
            sessionManager.scaleWidth375(15f), 0,
            sessionManager.scaleWidth375(15f), 0
        )

        // diamond_area
        val diamondArea = view.findViewById<LinearLayout>(R.id.diamond_area)
        ViewLayoutHelper.applyInsetsDp(diamondArea, 0f, 0f, DpInsets(20f, 0f, 0f, 0f))


        // icon_diamond
        val iconDiamond = view.findViewById<ImageView>(R.id.icon_diamond)
        ViewLayoutHelper.applyInsetsDp(iconDiamond, 21f, 17f)


        // arrow_right
        val arrowRight = view.findViewById<ImageView>(R.id.arrow_right)
        ViewLayoutHelper.applySizeDp(arrowRight, 4.55f, 8.05f, DpInsets(5f, 0f, 0f, 0f))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The window is pinned to the bottom, spans the full width, wraps its height and draws no
        // dim behind it.
        val window = requireDialog().window
        window!!.setGravity(Gravity.BOTTOM)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setWindowAnimations(R.style.DialogAnimationFade)
        window.setDimAmount(0f)

        // Both setup calls read the view, so they must come after it exists. The updateSelection
        // call afterwards still writes the label when the gift list is empty and no bind runs.
        setupLayout()
        setupGiftList()
        updateSelection(selectedPosition, 1)

        val itemDiamond = requireView().findViewById<TextView>(R.id.item_diamond)
        itemDiamond.text = SessionManager.currentUser.diamond.toString()

        val popupOption = requireView().findViewById<LinearLayout>(R.id.btn_number_selector)
        // Opens NumOptionDialog with this fragment as its target and SessionManager.unknownRole as
        // the request code; onActivityResult accepts only a result carrying that same code.
        ViewClickHelper(popupOption).subscribeClicks {
            val numOptionDialog = NumOptionDialog()
            val requestCode = SessionManager.unknownRole
            numOptionDialog.setTargetFragment(this@GiftPickerDialog, requestCode)
            val ft = requireFragmentManager()
            numOptionDialog.show(ft, "NUM")
        }

        val btnSend = requireView().findViewById<Button>(R.id.btn_send)
        ViewClickHelper(btnSend).subscribeClicks {
            // getOrNull guards an empty or short list: with no channel-2 gifts, send does nothing,
            // and with no callback set, the click is ignored.
            val gift = gifts.getOrNull(selectedPosition)
            if (gift != null) {
                callback?.onGiftSelected(gift, quantity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootLayout = inflater.inflate(R.layout.dialog_gift_picker, container, false)
        return rootLayout
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain, title-less Dialog with a transparent window background, so only the inflated
        // layout's own backgrounds show.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        window!!.setBackgroundDrawable(colorDrawable)
        return dialog
    }

    fun setOnGiftButtonClickedListener(callback: GiftSelectedCallback) {
        this.callback = callback
    }

    interface GiftSelectedCallback {
        fun onGiftSelected(giftItem: GiftItem, giftNum: Int)
    }

    /**
     * Requires the view to exist, since requireView throws otherwise; the label always mirrors
     * qty.
     */
    private fun updateSelection(position: Int, qty: Int) {
        selectedPosition = position
        quantity = qty
        val itemNum = requireView().findViewById<TextView>(R.id.item_num)
        itemNum.text = qty.toString()
    }

    /**
     * Rebuilds gifts in place, keeping bootstrap order, and returns that same list instance to the
     * caller.
     */
    private fun loadChannelGifts(): MutableList<GiftItem> {
        gifts.clear()
        val allGifts = SessionManager.getBootstrap().giftItems

        for (gift in allGifts) {
            if (gift.channel == 2) { // 只要频道2的礼物
                gifts.add(gift)
            }
        }
        return gifts
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Accepts only RESULT_OK with the request code used when opening NumOptionDialog. The
        // label takes the extra's string form, while quantity changes only if the extra is an Int;
        // NumOptionDialog puts an Int, so picking 1314 sets both to 1314.
        if (resultCode == Activity.RESULT_OK && requestCode == SessionManager.unknownRole) {
            if (data != null) {
                val itemNum = requireView().findViewById<TextView>(R.id.item_num)
                val selected = data.extras
                itemNum.text = selected?.get("selected").toString()
                (selected?.get("selected") as? Int)?.let { quantity = it }
            }
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration()
}
