/*
 * Hosts a chat input box in a full-width dialog pinned to the bottom of the screen and forwards
 * each non-empty sent message to a listener. onActivityCreated places the window, binds the box to
 * the activity and the child fragment manager, and pads it. It then installs an operation listener
 * that edits the box's text field on backspace and emoji picks. The host must call setListener
 * before a send for the text to reach anyone, and the dialog stays open after sending.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.config.SessionManager
import com.meldezo.chacha.R
import kotlinx.android.synthetic.main.dialog_chat_input.*

/**
 * 聊天文本输入弹窗，从底部弹出
 */
class ChatInputDialog : DialogFragment() {

    interface MessageListener {
        fun onMessageSent(text: String)
    }

    // Stays null until setListener is called; a message sent with no listener is dropped.
    private var listener: MessageListener? = null

    fun setListener(l: MessageListener) {
        listener = l
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_chat_input, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bottom gravity with width MATCH_PARENT and height WRAP_CONTENT gives a strip along the
        // bottom edge, sized by its content, and leaves the area above it undimmed.
        dialog!!.window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setWindowAnimations(R.style.Animations_Loading)
            it.setDimAmount(0f)
        }

        chat_msg_input_box.bindHost(requireActivity(), childFragmentManager, emptyList())

        // 上下内边距
        chat_msg_input_box.setPadding(
            0,
            SessionManager.instance.scaleHeight667Exact(5),
            0,
            SessionManager.instance.scaleHeight667Exact(20)
        )

        chat_msg_input_box.setOnOperationListener(object : org.kymjs.chat.OnOperationListener {
            override fun selectedBackSpace(key: org.kymjs.chat.bean.Emojicon?) {
                // 退格键
                org.kymjs.chat.emoji.DisplayRules.backspace(chat_msg_input_box.editTextBox)
            }
            override fun selectedEmoji(item: org.kymjs.chat.bean.Emojicon?) {
                // 把选中项的文本追加到输入框
                if (item != null) {
                    chat_msg_input_box.editTextBox.append(item.value)
                }
            }
            override fun send(text: String?) {
                // 先清除焦点，再回调非空文本
                chat_msg_input_box.clearFocus()
                // Only null and the empty string are filtered out, so text made only of spaces is
                // still forwarded.
                if (text != null && text.isNotEmpty()) {
                    listener?.onMessageSent(text)
                }
            }
            override fun selectedFace(event: org.kymjs.chat.bean.Faceicon?) {
            }
            override fun selectedFunction(position: Int) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
