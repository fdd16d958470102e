/*
 * Small bottom-right popup that lists fixed quantity options, each a title with a number, and
 * reports the tapped number back to the fragment that opened it. onActivityCreated fills the
 * shared option list if it is empty, sizes the list and positions the window, and then setupList
 * attaches the adapter. A tap builds an Intent with the number under "selected" and calls the
 * target fragment's onActivityResult directly with RESULT_OK and SessionManager.unknownRole. The
 * popup then dismisses itself.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.config.SessionManager
import app.util.DpInsets
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.ItemNumOption

class NumOptionDialog : DialogFragment() {
    private var callback: ResultCallback? = null
    private var adapter: BaseListAdapter<ItemNumOption>? = null

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootLayout = inflater.inflate(R.layout.dialog_num_option, container, false)
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        window!!.setBackgroundDrawable(colorDrawable)
        return dialog
    }

    /**
     * Fills the shared list only when it is empty, so reopening the popup never adds duplicates;
     * the ten entries run from the largest number to the smallest.
     */
    private fun loadOptions() {
        if (options.size == 0) {
            options.add(ItemNumOption("长长久久", 9999))
            options.add(ItemNumOption("一生一世", 1314))
            options.add(ItemNumOption("我爱你", 520))
            options.add(ItemNumOption("要抱抱", 188))
            options.add(ItemNumOption("一切顺利", 66))
            options.add(ItemNumOption("想你......", 30))
            options.add(ItemNumOption("十全十美", 10))
            options.add(ItemNumOption("我喜欢你", 5))
            options.add(ItemNumOption("好事成双", 2))
            options.add(ItemNumOption("一心一意", 1))
        }
    }

    private fun setupList() {
        val adapter = OptionAdapter(R.layout.item_num_option)
        this.adapter = adapter
        adapter.withItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // The popup must be shown with a target fragment set, as GiftPickerDialog does, or
                // this !! throws on the first tap. The result goes straight to onActivityResult
                // rather than through the fragment manager.
                val fragment: Fragment = targetFragment!!
                val requestCode: Int = SessionManager.unknownRole
                val resultCode: Int = Activity.RESULT_OK
                val intent = Intent()
                // The position indexes the same shared options list that replaceItems received
                // below.
                intent.putExtra("selected", options[position].number)
                fragment.onActivityResult(requestCode, resultCode, intent)
                dismiss()
            }
        })

        // Setup ListView
        val listView = requireView().findViewById<RecyclerView>(R.id.list_view)
        listView.layoutManager = LinearLayoutManager(context)
        listView.addItemDecoration(DividerDecoration())
        val itemAnimator = DefaultItemAnimator()
        listView.itemAnimator = itemAnimator
        listView.setAdapter(adapter)
        listView.overScrollMode = View.OVER_SCROLL_NEVER
        adapter.replaceItems(options)
    }

    override fun onDestroy() {
        if (callback != null) callback!!.onResult(20)
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Options must exist before setupList hands them to the adapter.
        loadOptions()

        val sessionManager = SessionManager

        val listView = requireView().findViewById<RecyclerView>(R.id.list_view)
        // Fixed list width, scaled through SessionManager; the window wraps around it.
        listView.layoutParams.width = sessionManager.scaleWidth375(111f)

        listView.setPadding(
            sessionManager.scaleWidth375(9.5f), sessionManager.scaleHeight667(10f),
            sessionManager.scaleWidth375(9.5f), sessionManager.scaleHeight667(10f)
        )

        val window = requireDialog().window

        // With END and BOTTOM gravity, lp.x and lp.y act as offsets inward from the end and bottom
        // edges, so the popup floats near the lower end corner.
        window!!.setGravity(Gravity.END or Gravity.BOTTOM)

        // lp is the window's own attributes object, and the setLayout call below applies the
        // edited offsets together with the wrap-content size.
        val lp = window.attributes
        lp.y = sessionManager.scaleHeight667Exact(51)
        lp.x = sessionManager.scaleWidth375Exact(20)

        window.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setWindowAnimations(R.style.DialogAnimationFade)
        window.setDimAmount(0f)

        setupList()
    }

    interface ResultCallback {
        fun onResult(result: Int)
    }

    /**
     * Binds one row per option: its title and its number as text, with vertical insets on the row
     * root.
     */
    class OptionAdapter internal constructor(layoutId: Int) : BaseListAdapter<ItemNumOption>(layoutId) {
        override fun bindItem(holder: ItemClickHolder?, model: ItemNumOption, position: Int) {
            val item = holder!!.itemView
            val rootLayout = item.findViewById<LinearLayout>(R.id.root_layout)
            ViewLayoutHelper.applyInsetsDp(rootLayout, 0f, 0f, DpInsets(0f, 7.5f, 0f, 7.5f))

            val mTitle = item.findViewById<TextView>(R.id.item_name)
            mTitle.text = model.title

            val mNumber = item.findViewById<TextView>(R.id.item_num)
            mNumber.text = model.number.toString()
        }
    }

    class DividerDecoration : RecyclerView.ItemDecoration() {
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
        }
    }

    companion object {
        /**
         * Shared by every NumOptionDialog instance for the life of the process; loadOptions fills
         * it only once.
         */
        private val options: MutableList<ItemNumOption> = ArrayList()
    }
}
