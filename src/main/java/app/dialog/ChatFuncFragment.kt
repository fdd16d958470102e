/*
 * Inflates the chat keyboard's function panel and forwards taps on its three buttons to a listener
 * set from outside.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meldezo.chacha.R
import org.kymjs.chat.OnOperationListener

/**
 * Function panel of the chat keyboard: audio call, video call and gift, reported to the listener
 * as selectedFunction 1, 2 and 3.
 */
class ChatFuncFragment : Fragment() {
    /**
     * Stays null until setOnOperationListener runs; a tap before then does nothing because of the
     * safe call.
     */
    private var listener: OnOperationListener? = null

    fun setOnOperationListener(l: OnOperationListener) {
        listener = l
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_func, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list order fixes the codes: index 0 (audio) reports 1, index 1 (video) 2 and index 2
        // (gift) 3, so reordering the list changes what the listener receives.
        listOf(R.id.func_audio, R.id.func_video, R.id.func_gift).forEachIndexed { i, id ->
            view.findViewById<View>(id).setOnClickListener { listener?.selectedFunction(i + 1) }
        }
    }
}
