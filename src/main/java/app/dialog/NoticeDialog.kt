/*
 * Shows a centered, undimmed notice dialog with a title, an HTML description, an optional
 * single-choice option list and confirm/cancel buttons. Callers must fill the public fields, or
 * call setupDefaults or setupVersionMode, before the dialog is shown. onActivityCreated reads
 * those fields once to size the window, then runs setupViews and setupDescription against the
 * inflated layout. Tapping an option checks only that Option and stores it in selectedOption. The
 * confirm button hands selectedOption to every registered OnDialogNoticeListener, while cancel
 * notifies the listeners and then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.config.SessionManager
import app.util.DpInsets
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

import com.meldezo.chacha.R
import com.meldezo.chacha.activity.WebViewActivity

class NoticeDialog : DialogFragment() {

    /**
     * When true, setupDescription takes its text from the bootstrap version description and
     * ignores descHtml; only setupVersionMode sets it.
     */
    private var versionMode = false
    /**
     * Only assigned in setupOptionList, which runs only when options is non-empty.
     */
    private lateinit var adapter: BaseListAdapter<Option>
    var titleText = ""
    var descHtml = ""
    var confirmText = ""
    var cancelText = ""
    /**
     * True keeps the window at WRAP_CONTENT in both directions and false makes it MATCH_PARENT;
     * both presets set it to false.
     */
    var wrapContent = true
    /**
     * setupViews writes this value as-is into main_content's layout width, so it stays 0 unless a
     * caller or preset sets it.
     */
    var dialogWidth = 0
    /**
     * setupViews applies these insets to the description view, not the title; the title gets a
     * fixed top inset of 23.5.
     */
    var titleMargin = DpInsets(33f, 15f, 33f, 18f)
    /**
     * Applied to options_area only when options is non-empty.
     */
    var optionsMargin = DpInsets(33f, 23f, 33f, 24.5f)
    var options = mutableListOf<Option>()
    /**
     * Holds the last tapped Option, or null if none was tapped, and is passed unchanged to
     * onConfirm.
     */
    var selectedOption: Option? = null

    /**
     * The list is created on first access through listeners.
     */
    private val listenersLazy = lazy { ArrayList<OnDialogNoticeListener>() }

    data class Option(
        var title: String,
        var id: Int = 0,
        var isChecked: Boolean = false,
        var iconResoureId: Int = 0,
        var iconUrl: String = "",
    )

    /**
     * A dialog with no title bar and a transparent window background, so the inflated layout
     * supplies everything visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Uses requireView, so it is only called from onActivityCreated after setupViews.
     */
    private fun setupDescription() {
        if (versionMode) {
            val desc = requireView().findViewById<TextView>(R.id.text_desc)
            desc.text = SessionManager.instance.parseHtml(SessionManager.instance.bootstrap.versionDesc)
        } else {
            // API 24 and above take the mode flag; older releases only have the single-argument
            // overload.
            val content: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(descHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(descHtml)
            }
            // Copied into a mutable builder so new spans can be laid over the parsed text.
            val style = SpannableStringBuilder(content)
            val urlSpans = style.getSpans(0, content.length, URLSpan::class.java)
            // Links open in the in-app web view instead of an external browser
            for (urlSpan in urlSpans) {
                val flags = style.getSpanFlags(urlSpan)
                val start = style.getSpanStart(urlSpan)
                val end = style.getSpanEnd(urlSpan)
                // The ClickableSpan covers the same range with the same flags as the URLSpan,
                // which also stays in the text.
                style.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val name = if (urlSpan.url.contains("privacy")) {
                            "隐私声明"
                        } else if (urlSpan.url.contains("privacy")) {
                            "用户协议"
                        } else {
                            "用户协议"
                        }

                        // Passes the span's URL and a display name to WebViewActivity under its
                        // declared extra keys.
                        startActivity(Intent(requireActivity(), WebViewActivity::class.java).apply {
                            putExtra(WebViewActivity.nameKey, name)
                            putExtra(WebViewActivity.urlKey, urlSpan.url)
                        })
                    }
                }, start, end, flags)
            }
            requireView().findViewById<TextView>(R.id.text_desc).apply {
                // LinkMovementMethod is what routes taps to the ClickableSpans; without it the
                // links would not respond.
                movementMethod = LinkMovementMethod.getInstance()
                text = style
                autoLinkMask = Linkify.WEB_URLS
            }
        }
    }

    /**
     * Builds the adapter, wires single selection and configures the RecyclerView, then loads
     * options as the last step.
     */
    private fun setupOptionList() {
        adapter = object : BaseListAdapter<Option>(R.layout.item_notice_dialog_option) {
            override fun bindItem(holder: ItemClickHolder?, model: Option, position: Int) {
                val itemView = holder!!.itemView

                itemView.findViewById<TextView>(R.id.item_title).apply {
                    text = model.title
                }
                itemView.findViewById<ImageView>(R.id.btn_select).apply {
                    // The icon reflects isChecked at bind time, so model changes appear only after
                    // the adapter is notified.
                    if (model.isChecked) {
                        setImageResource(R.drawable.icon_election)
                    } else {
                        setImageResource(R.drawable.icon_election_off)
                    }
                    ViewLayoutHelper.applySameSizeDp(this, 18f)
                }
            }
        }
        adapter.withItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // For example, tapping position 1 of three items leaves items 0 and 2 unchecked,
                // checks item 1 and stores it in selectedOption.
                for (i in 0 until adapter.itemCount) {
                    if (i == position) {
                        adapter.getItem(i).isChecked = true
                        selectedOption = adapter.getItem(i)
                    } else {
                        adapter.getItem(i).isChecked = false
                    }
                }
                adapter.notifyItemsChanged()
                adapter.notifyDataSetChanged()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@NoticeDialog.context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val spacing: Int =
                    SessionManager.instance.scaleHeight667(28f)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    val position = parent.getChildAdapterPosition(view)
                    // The first item gets no top gap and each later item gets spacing, so three
                    // options get offsets of 0, spacing, spacing. A view with no adapter position
                    // (-1) also gets 0.
                    outRect.set(0, if (position > 0) spacing else 0, 0, 0)
                }
            })

            adapter = this@NoticeDialog.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
        }
        adapter.replaceItems(options)
    }

    private fun setupViews() {
        if (wrapContent) {
            requireView().findViewById<LinearLayout>(R.id.main).setBackgroundResource(
                SessionManager.instance.getColorCompat(requireContext(),
                    R.color.transparent))
        }

        requireView().findViewById<LinearLayout>(R.id.main_content).layoutParams.width = dialogWidth
        ViewLayoutHelper.applySizeDp(requireView().findViewById<TextView>(R.id.text_title),
            insets = DpInsets(top = 23.5f))
        ViewLayoutHelper.applySizeDp(requireView().findViewById<TextView>(R.id.text_desc),
            insets = titleMargin)
        requireView().findViewById<TextView>(R.id.text_title).text = titleText

        // With no options, no adapter is created and options_area keeps the visibility set in the
        // layout.
        if (options.isNotEmpty()) {
            ViewLayoutHelper.applySizeDp(requireView().findViewById<LinearLayout>(R.id.options_area),
                insets = optionsMargin)
            requireView().findViewById<LinearLayout>(R.id.options_area).visibility = View.VISIBLE
            setupOptionList()
        }

        requireView().findViewById<Button>(R.id.btn_ignore).text = cancelText
        requireView().findViewById<Button>(R.id.btn_ok).text = confirmText

        // An empty cancelText hides the cancel button and its divider, and no click handler is
        // attached to it.
        if (cancelText.isEmpty()) {
            requireView().findViewById<Button>(R.id.btn_ignore).visibility = View.GONE
            requireView().findViewById<View>(R.id.btn_line).visibility = View.GONE
        } else {
            ViewClickHelper(requireView().findViewById<Button>(R.id.btn_ignore)).subscribeClicks {
                listeners.forEach {
                    it.onCancel()
                }
                // Listeners run before dismiss, so they see the dialog still showing.
                dismiss()
            }
        }

        // Confirm does not dismiss the dialog, so a listener must close it if needed; it always
        // passes selectedOption, which may be null.
        ViewClickHelper(requireView().findViewById<Button>(R.id.btn_ok)).subscribeClicks {
            listeners.forEach {
                it.onConfirm(selectedOption)
            }
        }
    }

    /**
     * A reporting preset with three unchecked options (id 0, no icon) and both buttons; call it
     * before showing, because the fields are read in onActivityCreated.
     */
    fun setupDefaults() {
        // The value 270 goes through SessionManager's width scaling and toInt() truncates the
        // result to whole pixels.
        dialogWidth = SessionManager.instance.scaleWidth375(270f).toInt()
        titleText = "违规举报"
        descHtml = "感谢您信任并使用！我们非常重视您的使用感受。如果对方涉嫌违规，欢迎及时举报"
        wrapContent = false
        options = mutableListOf(
            Option("用户发布色情/违法等信息"),
            Option("该用户存在欺诈行为"),
            Option("该用户存在其他违规行为"),
        )
        titleMargin = DpInsets(33f, 15f, 33f, 23f)
        optionsMargin = DpInsets(33f, 0f, 33f, 24.5f)
        confirmText = "确定"
        cancelText = "取消"
    }

    /**
     * Reads the version title at call time; the version description is read later, in
     * setupDescription. Options stay as they are.
     */
    fun setupVersionMode() {
        versionMode = true
        titleText = SessionManager.instance.bootstrap.versionTitle
        dialogWidth = SessionManager.instance.scaleWidth375(270f).toInt()
        wrapContent = false
        confirmText = "马上体验"
        cancelText = "下次再说"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val width = if (wrapContent){ViewGroup.LayoutParams.WRAP_CONTENT} else {ViewGroup.LayoutParams.MATCH_PARENT}
        val height = if (wrapContent){ViewGroup.LayoutParams.WRAP_CONTENT} else {ViewGroup.LayoutParams.MATCH_PARENT}

        dialog!!.window!!.apply {
            setGravity(Gravity.CENTER)
            setLayout(width, height)
            setWindowAnimations(R.style.DialogAnimationDefault)
            // A dim amount of 0 leaves the content behind the dialog unshaded.
            setDimAmount(0f)
        }
        // Both setup calls need the view from onCreateView, which exists by now; setupViews runs
        // first.
        setupViews()
        setupDescription()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_notice, container, false)
    }

    override fun onDestroyView() {
        // Listeners are dropped together with the view, so a recreated view starts with none until
        // they are added again.
        listeners.clear()
        super.onDestroyView()
    }

    /**
     * Adds rather than replaces, so registering the same callback twice notifies it twice.
     */
    fun setOnDialogNoticeListener(callback: OnDialogNoticeListener) {
        this.listeners.add(callback)
    }

    private val listeners: ArrayList<OnDialogNoticeListener>
        get() = listenersLazy.value

    interface OnDialogNoticeListener {
        /**
         * Receives null when no option was tapped, including when the dialog has no options.
         */
        fun onConfirm(option: Option?)
        fun onCancel()
    }
}
