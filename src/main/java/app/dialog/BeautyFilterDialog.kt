/*
 * Shows a bottom-anchored dialog with a horizontal list of beauty presets and one seek bar that
 * sets the intensity of the selected preset. Two buttons switch the list between skin presets and
 * shape presets. Switching silently resets the bar and reloads the list. Tapping an item
 * highlights it, restores the others, and moves the bar to the value stored in
 * BeautyConfig.options. Moving the bar reports the selected item's id and a 0 to 1 fraction to
 * listener. onCreateView inflates rootView, then onActivityCreated sets up the window, builds the
 * list and wires the buttons and the bar.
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
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.beauty.BeautyConfig
import app.beauty.FilterBean
import app.beauty.FilterPresets
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R

/**
 * The host must set overlayMode before the view is created. listener may be set at any time,
 * because it is read on every seek bar change.
 */
class BeautyFilterDialog : DialogFragment() {
    /**
     * These mode markers are compared only with currentMode: skinMode lists skinFilters, and
     * filterMode lists shapeFilters.
     */
    private val filterMode = 1
    private val skinMode = 2
    private var currentMode = filterMode
    /**
     * Holds the item views bound since the last reloadItems, with duplicates skipped by contains.
     * The click handler uses it to clear every highlight. Each view's tag holds the position it
     * was last bound to.
     */
    private var itemViews = mutableListOf<View>()

    /**
     * A plain Dialog with no title and a transparent window background, so only the inflated
     * layout draws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private lateinit var rootView: View
    /**
     * Read only in onCreateView, so it has an effect only if it is set before the view is created.
     */
    var overlayMode: Boolean = false


    /**
     * Any currentMode other than skinMode, including the initial filterMode, yields shapeFilters.
     */
    fun getItemsForMode(): List<FilterBean> {
        return if (currentMode == skinMode) FilterPresets.skinFilters else FilterPresets.shapeFilters
    }

    private var adapter: BaseListAdapter<FilterBean>? = null
    /**
     * An index into the adapter's current list. Seek bar changes report the id of the item at this
     * index, so it goes back to 0 whenever the list is replaced.
     */
    var selectedPosition = 0
    /**
     * True only around the buttons' resets, so onProgressChanged returns early. The item-click
     * path leaves it false, so its bar moves are reported to listener.
     */
    private var resettingSeekBar = false

    private fun initRecyclerView() {
        // These sizes are computed once per call and captured by bindItem below.
        val mItemWidthConst = SessionManager.scaleWidth1080(180)
        val mHorizontalPaddingConst = SessionManager.scaleHeight1980(20)
        val mInnerPaddingConst = SessionManager.scaleWidth1080(3)
        val mTop = SessionManager.scaleHeight1980(10)

        adapter = object : BaseListAdapter<FilterBean>(2131493018) {
            override fun bindItem(
                holder: ItemClickHolder?,
                model: FilterBean,
                position: Int
            ) {
                val view = holder!!.itemView
                // Stores the bound position as an Int. The click handler reads it back with
                // toString().toInt() to look up each view's model.
                view.tag = position
                view.setPadding(
                    mHorizontalPaddingConst, 0, mHorizontalPaddingConst, 0
                )

                val imageView = holder.itemView.findViewById<ImageView>(2131297392)
                ViewLayoutHelper.applySizeAndMargins(
                    imageView.layoutParams,
                    mItemWidthConst,
                    mItemWidthConst
                )

                imageView.setImageResource(model.resource)
                imageView.setPadding(
                    mInnerPaddingConst,
                    mInnerPaddingConst,
                    mInnerPaddingConst,
                    mInnerPaddingConst
                )

                val textView = holder.itemView.findViewById<TextView>(2131297395)
                textView.text = model.name

                ViewLayoutHelper.applyMargins(
                    textView.layoutParams, Rect(0, mTop, 0, 0)
                )

                // A recycled view is added only once, and its tag is overwritten with its newest
                // position.
                if (!itemViews.contains(view)) {
                    itemViews.add(view)
                }
            }
        }


        adapter!!
            .withItemClickListener(
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // reset every bound item to its unselected look
                        itemViews.forEach {
                            // A view last bound at position 3 has tag 3, so item is adapter item 3
                            // and its unselected image is restored.
                            val pos = it.tag.toString().toInt()
                            val item = adapter!!.getItem(pos)
                            // Items with resourceChecked above 0 show selection by swapping the
                            // image; the others show it with a background. That is why both
                            // branches clear the background.
                            if (item.resourceChecked > 0) {
                                it.findViewById<ImageView>(2131297392)
                                    .setBackgroundResource(0)
                                it.findViewById<ImageView>(2131297392)
                                    .setImageResource(item.resource)
                            } else {
                                it.findViewById<ImageView>(2131297392)
                                    .setBackgroundResource(0)
                            }
                        }
                        // This is set before the bar is moved below, so any onProgressChanged that
                        // the move triggers already reports the newly selected item's id.
                        selectedPosition = position
                        val item = adapter!!.getItem(position)
                        if (item.resourceChecked > 0) {
                            view!!.findViewById<ImageView>(2131297392)
                                .setBackgroundResource(0)
                            view.findViewById<ImageView>(2131297392)
                                .setImageResource(item.resourceChecked)
                        } else {
                            view!!.findViewById<ImageView>(2131297392)
                                .setBackgroundResource(2131230814)
                        }

                        // Stored fractions are scaled by 100 in setSeekBarFraction, so 0.35 puts
                        // the bar at 35. An id with no case here puts the bar at 0.
                        when (item.id) {
                            "eye_bright" -> {
                                setSeekBarFraction(BeautyConfig.options.eyeBright)
                            }
                            "blur_level" -> {
                                setSeekBarFraction(BeautyConfig.options.blurLevel)
                            }
                            "tooth_whiten" -> {
                                setSeekBarFraction(BeautyConfig.options.toothWhiten)
                            }
                            "eye_enlarging" -> {
                                setSeekBarFraction(BeautyConfig.options.eyeEnlarging)
                            }
                            "intensity_mouth" -> {
                                setSeekBarFraction(BeautyConfig.options.intensityMouth)
                            }
                            "color_level" -> {
                                setSeekBarFraction(BeautyConfig.options.colorLevel)
                            }
                            "red_level" -> {
                                setSeekBarFraction(BeautyConfig.options.redLevel)
                            }
                            "intensity_chin" -> {
                                setSeekBarFraction(BeautyConfig.options.intensityChin)
                            }
                            "intensity_nose" -> {
                                setSeekBarFraction(BeautyConfig.options.intensityNose)
                            }
                            "intensity_forehead" -> {
                                setSeekBarFraction(BeautyConfig.options.intensityForehead)
                            }
                            "cheek_thinning" -> {
                                setSeekBarFraction(BeautyConfig.options.cheekThinning)
                            }
                            else -> {
                                setSeekBarProgress(0)
                            }
                        }
                    }
                }
            )
        // A one-row horizontal staggered grid, so items scroll sideways in a single line.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .layoutParams.width =
                ViewGroup.LayoutParams.MATCH_PARENT
            requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .itemAnimator =
                DefaultItemAnimator()
            requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .adapter = this@BeautyFilterDialog.adapter
        }
        // Runs after the adapter is attached, filling the list with the current mode's items.
        reloadItems()
    }

    private fun reloadItems() {
        // A fresh list drops the views bound for the previous items, whose tags point into the old
        // list.
        itemViews = mutableListOf()
        adapter!!.replaceItems(getItemsForMode())
    }

    private fun setSeekBarFraction(fraction: Float) {
        // toInt truncates toward zero, so 0.357 becomes 35. The SeekBar clamps the result to its
        // own range.
        requireView().findViewById<SeekBar>(R.id.seekbar).progress = (fraction * 100).toInt()
    }

    private fun setSeekBarProgress(progress: Int) {
        requireView().findViewById<SeekBar>(R.id.seekbar).progress = progress
    }

    /**
     * Runs after onCreateView, so rootView and requireView() are available for every step below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Anchors the dialog at the bottom, at full width, without dimming what lies behind it.
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(2131886908)
            setDimAmount(0f)
        }


        ViewLayoutHelper.scaleViewTree(rootView)

        initRecyclerView()
        ViewClickHelper(
            requireView().findViewById<Button>(R.id.btn_skin)
        ).onClick {
            // Selecting skin mode, silently zeroing the bar, and resetting the selection all
            // happen before reloadItems swaps the list.
            currentMode = skinMode
            // The reset is not reported to the listener, so the selected item keeps its
            // intensity.
            resettingSeekBar = true
            setSeekBarProgress(0)
            resettingSeekBar = false
            selectedPosition = 0
            reloadItems()
        }

        ViewClickHelper(
            requireView().findViewById<Button>(R.id.btn_filter)
        ).onClick {
            // Follows the same sequence as the skin button, but selects filterMode, which lists
            // shapeFilters.
            currentMode = filterMode
            resettingSeekBar = true
            setSeekBarProgress(0)
            resettingSeekBar = false
            selectedPosition = 0
            reloadItems()
        }
        requireView().findViewById<SeekBar>(R.id.seekbar)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Progress is divided by 100, so 42 reports 0.42 with the id of the item at
                // selectedPosition. With a null listener nothing is reported.
                override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                    if (resettingSeekBar) return
                    listener?.onIntensityChanged(
                        adapter!!.getItem(selectedPosition).id,
                        seekBar.progress.toFloat() / 100f
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }
            })
    }

    /**
     * Receives the selected item's id and the bar's progress divided by 100.
     */
    fun interface IntensityListener {
        fun onIntensityChanged(key: String, value: Float)
    }

    var listener: IntensityListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in rootView so onActivityCreated can scale the whole tree.
        rootView = inflater.inflate(2131493190, container, false)

        // When on, the dialog cannot be cancelled, and FLAG_NOT_TOUCH_MODAL lets touches outside
        // the dialog reach the windows behind it.
        if (overlayMode) {
            isCancelable = false
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
