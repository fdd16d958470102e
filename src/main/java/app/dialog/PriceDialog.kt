/*
 * Shows a bottom-anchored dialog where the user picks one price from a list and submits it to the
 * server. The companion fetches the price list once and keeps it for every later dialog.
 * onCreateView inflates the layout, then onActivityCreated wires the buttons, builds the adapter
 * and loads prices in that order. Row clicks set the checked and hideBothLine flags on the beans
 * and track selectedIndex, and submit sends the chosen price before notifying the listener.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.api.UserApi
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R

class PriceDialog : DialogFragment() {

    companion object {

        // Loaded once from the server and reused by later dialogs
        private var stringValues: List<String>? = null
        /**
         * Shared by every dialog instance, so the checked and hideBothLine flags set in one dialog
         * are still on these beans when the next one opens.
         */
        val prices = ArrayList<PriceBean>()


        /**
         * On a cached call the callback runs at once, before this method returns; otherwise it
         * runs when the response arrives. Example: a response of "10,abc,20" gives prices of 10
         * and 20.
         */
        fun requestPrices(callback: (List<PriceBean>, List<String>) -> Unit) {
            if (stringValues == null) {
                prices.clear()
                UserApi().getUserPhone(SessionManager.instance.currentUser.id, {
                    val values = it.split(",").filter { it.toIntOrNull() != null }
                    // A non-numeric entry, including the single "" that an empty response splits
                    // into, is skipped.
                    values.forEach { prices.add(PriceBean(it.toInt())) }
                    stringValues = values
                    callback(prices, stringValues!!)
                })
            } else {
                callback(prices, stringValues!!)
            }
        }

    }


    interface DialogNoticeListener {
        fun onPriceChanged()
    }


    /**
     * hideBothLine only matters while unchecked; it hides the row's line2.
     */
    data class PriceBean(val price: Int, var checked: Boolean = false, var hideBothLine: Boolean = false)


    private lateinit var rootView: View
    private lateinit var adapter: BaseListAdapter<PriceBean>
    internal var callback: DialogNoticeListener? = null
    /**
     * -1 means no row is selected, and submit then does nothing.
     */
    private var selectedIndex = -1


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent window background lets the inflated layout draw its own shape.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    private fun setupAdapter() {
        adapter = object : BaseListAdapter<PriceBean>(R.layout.price_dialog_item_cell) {
            // Each branch sets color, alpha, size and line visibility explicitly, because a
            // recycled row still carries the previous item's styling.
            override fun bindItem(holder: ItemClickHolder?, model: PriceBean, i: Int) {
                if (holder?.itemView != null) {
                    holder.itemView.apply {
                        ViewLayoutHelper.scaleViewTree(this)
                        findViewById<TextView>(R.id.price_text).text = model.price.toString()
                        // A checked row is full-opacity yellow at 20/16 sp with both lines shown.
                        // Other rows are white at 0.2 alpha and 18/14 sp.
                        if (model.checked) {
                            findViewById<TextView>(R.id.price_text).apply {
                                alpha = 1.0f
                                setTextColor(SessionManager.instance.getColorCompat(this@PriceDialog.context!!, R.color.theme_yellow))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                            }
                            findViewById<TextView>(R.id.txt_diamond_name).apply {
                                setTextColor(SessionManager.instance.getColorCompat(this@PriceDialog.context!!, R.color.theme_yellow))
                                alpha = 1.0f
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            }
                            findViewById<View>(R.id.line1).apply { visibility = View.VISIBLE }
                            findViewById<View>(R.id.line2).apply {
                                alpha = 1.0f
                                setBackgroundColor(SessionManager.instance.getColorCompat(this@PriceDialog.context!!, R.color.theme_yellow))
                                visibility = View.VISIBLE
                            }

                        } else {
                            findViewById<TextView>(R.id.price_text).apply {
                                alpha = 0.2f
                                setTextColor(SessionManager.instance.getColorCompat(this@PriceDialog.context!!, R.color.white))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                            }
                            findViewById<TextView>(R.id.txt_diamond_name).apply {
                                alpha = 0.2f
                                setTextColor(SessionManager.instance.getColorCompat(this@PriceDialog.context!!, R.color.white))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            }

                            findViewById<View>(R.id.line2).apply {
                                if (model.hideBothLine) {
                                    visibility = View.INVISIBLE
                                } else {
                                    alpha = 0.2f
                                    visibility = View.VISIBLE
                                    setBackgroundColor(SessionManager.instance.getColorCompat(this@PriceDialog.context!!, R.color.white))
                                }

                            }
                            findViewById<View>(R.id.line1).apply { visibility = View.INVISIBLE }
                        }

                    }
                }
            }

        }

        // The lambda given with -1 clears both flags. It runs before the per-index updates below,
        // so those updates are the ones that remain.
        adapter.withItemClickListener(AdapterView.OnItemClickListener { adapterView, view, i, l ->
            adapter.forEachItem(-1) { checked = false; hideBothLine = false }

            // Clicking the already selected row deselects it: the flags stay cleared and the
            // submit button returns to gray.
            if (selectedIndex != i) {

                // Index 0 has no row above it. For i = 3, row 2 is marked hideBothLine and row 3
                // checked, so row 2 hides its line2.
                if (i > 0) {
                    adapter.forEachItem(i - 1) { checked = false; hideBothLine = true }

                }
                adapter.forEachItem(i) { checked = true; hideBothLine = false }
                selectedIndex = i
                // A yellow submit button shows that a price is chosen.
                requireView().findViewById<Button>(R.id.btn_submit).apply {
                    setBackgroundResource(R.drawable.btn_round_rect_yellow)
                    setTextColor(SessionManager.instance.getColorCompat(requireContext(), R.color.black_25))
                }

            } else {
                selectedIndex = -1
                requireView().findViewById<Button>(R.id.btn_submit).apply {
                    setBackgroundResource(R.drawable.btn_round_rect_gray)
                    setTextColor(SessionManager.instance.getColorCompat(requireContext(), R.color.white_30))
                }

            }

        })

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@PriceDialog.context)
            itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
            adapter = this@PriceDialog.adapter
        }


    }

    private fun loadPrices() {
        // Only the bean list is used; the string list is ignored.
        requestPrices(callback = { data, any ->
            adapter.replaceItems(data)
        })
    }

    /**
     * Needs rootView from onCreateView. setupAdapter must run before loadPrices, because a cached
     * price list reaches adapter immediately.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM)
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            setLayout(-1, -1)
            setWindowAnimations(R.style.PopupTransparent)
            setDimAmount(0f)
        }

        ViewLayoutHelper.scaleViewTree(rootView)


        ViewClickHelper(requireView().findViewById<Button>(R.id.btn_submit)).subscribeClicks {

            if (selectedIndex != -1) {
                // selectedIndex is an adapter position, so the cast assumes every item is a
                // PriceBean.
                var th = (adapter.getItem(selectedIndex) as PriceBean).price
                UserApi().getCountType(SessionManager.instance.currentUser.id, th, {
                    // The returned user replaces the session user and is cached before the
                    // listener runs, so onPriceChanged sees the new state.
                    SessionManager.instance.currentUser = it
                    SessionManager.instance.currentUser.save2Cache()

                    callback?.onPriceChanged()

                    Toast.makeText(context, "视频收费单价已经调整为：" + th + " 钻石/分钟", Toast.LENGTH_LONG).show()
                    dismiss()
                }, {
                    // On failure only the error message is shown; the dialog stays open so the
                    // user can submit again.
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()

                })

            }
        }

        ViewClickHelper(requireView().findViewById<Button>(R.id.btn_cancel)).subscribeClicks { dismiss() }

        setupAdapter()
        loadPrices()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching it, since the fragment attaches it; it is kept
        // for the scaling step.
        rootView = inflater.inflate(R.layout.dialog_price_selector, container, false)

        return rootView
    }

    /**
     * Replaces any listener set earlier; only one listener is held.
     */
    fun setOnDialogNoticeListener(callback: DialogNoticeListener) {
        this.callback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
