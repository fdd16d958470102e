/*
 * Shows a full-screen dialog that lists tags in a four-column grid, lets the user pick up to three
 * by tapping, and saves the picks through UserApi. onActivityCreated reads the "type" argument to
 * choose between the bootstrap's hobby or favor tags, gathers the user's saved tag ids, wires the
 * save and close buttons, then builds the grid. selectedTagIds is the shared state: bindItem
 * paints each cell from it, and highlightSelected and clearHighlight both repaint a cell and add
 * or remove its id. A successful save replaces the user's matching tag list, caches it, dismisses,
 * then fires callback.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldezo.chacha.R
import app.dialog.HotSearchFragment.Tag
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.api.UserApi
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import kotlinx.android.synthetic.main.dialog_tag_picker.*

class TagPickerDialog : DialogFragment() {
    // Set through setOnTagSaveClickedListener and invoked only after a successful save, once
    // dismiss has been called.
    internal var callback: TagSaveCallback? = null
    // Grid data, filled once in onActivityCreated; adapter positions index straight into this
    // list.
    private val tags = arrayListOf<Tag>()
    // Ids currently highlighted; highlightSelected skips ids already present, and the save joins
    // these in insertion order.
    private val selectedTagIds = arrayListOf<Int>()
    // The user's saved ids for the chosen type, which may include ids absent from tags.
    private val initialTagIds = arrayListOf<Int>()
    private lateinit var tagAdapter: BaseListAdapter<Tag>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A bare Dialog with no title and a transparent background, so only the inflated layout is
        // drawn.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    @SuppressLint("ResourceType")
    private fun setupRecyclerView() {
        val b = SessionManager.instance

        // Heights use the 1980-based scale and widths the 1080-based scale, so cells keep their
        // design proportions on any screen.
        val itemMarginBottom = b.scaleHeight1980(64)
        val itemWidth = b.scaleWidth1080(219)
        val itemHeight = b.scaleHeight1980(77)
        val space = b.scaleWidth1080(25)
        tagAdapter = object : BaseListAdapter<Tag>(R.layout.item_tag) {
            override fun bindItem(holder: ItemClickHolder?, model: Tag, position: Int) {
                // Binding is skipped when there is no holder or item view to size.
                if (holder?.itemView == null)
                    return

                val view = holder.itemView
                val params = view.layoutParams
                ViewLayoutHelper.applySizeAndMargins(params, itemWidth, itemHeight, Rect(0, 0, 0, itemMarginBottom))

                val tv = view.findViewById<TextView>(R.id.item_tag_text)
                tv.text = tags[position].name
                // The cell is drawn from the current selection, so recycled cells are reset.
                if (selectedTagIds.contains(tags[position].id)) {
                    highlightSelected(view, tags[position].id)
                } else {
                    clearHighlight(view, tags[position].id)
                }
            }
        }
        // Tapping an unselected tag while three are selected only shows a toast. For example, with
        // [2, 5, 9] selected, tapping 7 leaves the list at three, while tapping 5 clears it and
        // leaves [2, 9].
        tagAdapter.withItemClickListener(AdapterView.OnItemClickListener { _, view, position, _ ->
            if (!selectedTagIds.contains(tags[position].id)) {
                if (selectedTagIds.size >= 3) {
                    Toast.makeText(context, "最多只能选3个标签", Toast.LENGTH_LONG).show()
                } else {
                    highlightSelected(view, tags[position].id)
                }
            } else {
                clearHighlight(view, tags[position].id)
            }
        })

        // Four cells per row, each sized to itemWidth in bindItem.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.addItemDecoration(TagGridDecoration())
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = tagAdapter
    }

    @SuppressLint("ResourceType")
    private fun highlightSelected(view: View, tagId: Int) {
        // A fresh drawable is built from XML on every call; the id is added only if absent, so
        // rebinding a selected cell adds no duplicate.
        view.background = Drawable.createFromXml(resources, resources.getXml(R.drawable.button_tag_selected))
        val tv = view.findViewById<TextView>(R.id.item_tag_text)
        tv.setTextColor(SessionManager.instance.getColorCompat(context!!, R.color.white))
        if (!selectedTagIds.contains(tagId)) {
            selectedTagIds.add(tagId)
        }
    }

    @SuppressLint("ResourceType")
    private fun clearHighlight(view: View, tagId: Int) {
        // Removes by value, and does nothing if the id is not selected.
        selectedTagIds.remove(tagId)
        view.background = Drawable.createFromXml(resources, resources.getXml(R.drawable.button_tag_unselected))
        val tv = view.findViewById<TextView>(R.id.item_tag_text)
        tv.setTextColor(SessionManager.instance.getColorCompat(context!!, R.color.color_silver_text))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog!!
        val window = dialog.window!!
        // Full-screen, centred, with no dimming behind; this runs after the dialog exists, so its
        // window can be changed.
        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setWindowAnimations(R.style.dialog_window_anim_fadein)
        window.setDimAmount(0.toFloat())

        val arg = arguments
        val b = SessionManager.instance
        // Without arguments the video mode is used; video picks hobby tags and any other type
        // picks favor tags.
        var type = b.callModeVideo
        if (arg != null) {
            type = arg.getInt("type")
        }

        if (type == b.callModeVideo) {
            for ((key, value) in b.getBootstrap().tagsHobby) {
                tags.add(Tag(key, value))
            }
            if (!b.currentUser.tagsHobby.isEmpty()) {
                for (tag in b.currentUser.tagsHobby) {
                    initialTagIds.add(tag.tagId)
                }
            }
        } else {
            for ((key, value) in b.getBootstrap().tagsFavor) {
                tags.add(Tag(key, value))
            }
            if (!b.currentUser.tagsFavor.isEmpty()) {
                for (tag in b.currentUser.tagsFavor) {
                    initialTagIds.add(tag.tagId)
                }
            }
        }

        ViewClickHelper(btn_save).subscribeClicks {
            // An empty selection is rejected before any request is made.
            if (selectedTagIds.isEmpty()) {
                Toast.makeText(context, "请先选中您要保存的标签", Toast.LENGTH_LONG).show()
                return@subscribeClicks
            }

            // Sends the user id, the comma-joined ids (for example [3, 8] becomes "3,8") and the
            // type; on success the audio type replaces favor tags and every other type replaces
            // hobby tags.
            UserApi(activity).getSign(b.currentUser.id, selectedTagIds.joinToString(","), type,
                    {
                        if (type == b.callModeAudio) {
                            b.currentUser.tagsFavor = it.list
                        } else {
                            b.currentUser.tagsHobby = it.list
                        }
                        // Cached before dismiss and the callback, so a listener sees the saved
                        // tags.
                        b.currentUser.save2Cache()
                        Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show()
                        dismiss()
                        callback?.onTagsSaved()
                    })
        }

        val ivCloseParams = btn_close.layoutParams
        val ivWidth = b.scaleWidth1080(40)
        val ivHeight = b.scaleWidth1080(40)
        val marginRight = b.scaleWidth1080(40)
        // Close button is 40 scaled units square with a 40-unit right margin.
        ViewLayoutHelper.applySizeAndMargins(ivCloseParams, ivWidth, ivHeight, Rect(0, 0, marginRight, 0))
        ViewClickHelper(btn_close).subscribeClicks {
            dismiss()
        }

        recyclerView.layoutParams.width = b.scaleWidth1080(950)
        // Must run before the adapter is used below, since tagAdapter is lateinit.
        setupRecyclerView()
        // Tags the user already has and that are listed start out selected.
        selectedTagIds.addAll(initialTagIds.filter { id -> tags.any { it.id == id } })
        // Selection is filled first so the first bind already paints those cells highlighted.
        tagAdapter.replaceItems(tags)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_tag_picker, container, false)
    }

    fun setOnTagSaveClickedListener(callback: TagSaveCallback) {
        this.callback = callback
    }

    interface TagSaveCallback {
        fun onTagsSaved()
    }

    // Adds no offsets or drawing to the grid.
    class TagGridDecoration : RecyclerView.ItemDecoration() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
