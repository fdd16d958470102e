/*
 * Runs MessageFragment under Robolectric, with messages sent through TestBackend's API before
 * sign-in, and checks the dialog list. It covers the sender and last message with an unread dot,
 * the dot clearing after the conversation is opened and left, a gift message updating a listed
 * row, and a failed load for an unknown user id.
 */
package app.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.MessageType
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.ChatActivity
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.await
import com.meldezo.chacha.TestBackend.awaitValue
import com.meldezo.chacha.TestBackend.data
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.show
import com.meldezo.chacha.TestBackend.signIn
import com.meldezo.chacha.TestBackend.texts
import com.meldezo.chacha.server.entity.dialog.DialogList
import com.meldezo.chacha.server.entity.im.NIMCustomMessage
import com.meldezo.chacha.server.entity.user.UserInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    @Test
    fun listsTheDialogsWithTheLastMessageAndAnUnreadDot() {
        val me = newUser("收信人", 2)
        val friend = newUser("来信的朋友", 1)
        // Sent before sign-in, so the dialog already exists on the server when the list first
        // loads.
        api.sendImMsg(friend.id, me.id, 0, "晚上一起看电影吗").blockingFirst()
        signIn(me, bootstrap = true)
        val root = show(MessageFragment()).requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)

        // Waits until the adapter has bound at least one row.
        await { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertTrue(texts(row).containsAll(listOf("来信的朋友", "晚上一起看电影吗")))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.red).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.loading_text).visibility)
    }

    @Test
    fun aConversationOpenedFromTheListIsReadAfterGoingBack() {
        val me = newUser("读信的人", 2)
        val friend = newUser("写信的人", 1)
        api.sendImMsg(friend.id, me.id, 0, "在吗").blockingFirst()
        api.sendImMsg(friend.id, me.id, 0, "回我一下").blockingFirst()
        signIn(me, bootstrap = true)
        val fragment = show(MessageFragment())
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        await { list.childCount > 0 }

        list.getChildAt(0).performClick()
        // The row click starts an activity; its intent is captured and then used to run
        // ChatActivity.
        val opened = awaitValue { shadowOf(fragment.requireActivity()).nextStartedActivity }
        // Running ChatActivity through setup, pause and stop is what is expected to mark the
        // dialog read on the server.
        Robolectric.buildActivity(ChatActivity::class.java, opened).setup().pause().stop()
        // Polls the server until the first dialog has no new messages, before asking the list to
        // reload.
        await { data(api.listDialogs(me.id, 0, 40), DialogList::class.java).list[0].new == 0 }
        // autoRefresh(0) starts the refresh at once, so the list reloads and the dot reflects the
        // read state.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh(0)
        await { list.getChildAt(0).findViewById<View>(R.id.red).visibility == View.GONE }
    }

    @Test
    fun aGiftArrivingInAListedDialogShowsAsAGift() {
        val me = newUser("收礼物的人", 2)
        val friend = newUser("送礼物的人", 1)
        api.sendImMsg(friend.id, me.id, 0, "你好").blockingFirst()
        signIn(me, bootstrap = true)
        val fragment = show(MessageFragment())
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        await { "你好" in texts(list) }

        val dialogId = data(api.listDialogs(me.id, 0, 40), DialogList::class.java).list[0].dialog
        // Simulates an incoming IM custom message: extra.d names the listed dialog and extra.t
        // marks it as a gift.
        fragment.updateDialogForMessage(NIMCustomMessage().apply {
            msg = "玫瑰"
            extra.d = dialogId
            extra.t = MessageType.giftType
        })
        // The row is expected to show the gift label instead of the message text.
        await { "[收到礼物]" in texts(list.getChildAt(0)) }
    }

    @Test
    fun aFailedLoadToastsTheServerMessageAndLeavesTheListEmpty() {
        // Signs in with only an id that TestBackend never created, so loading the dialogs fails.
        signIn(UserInfo(999999), bootstrap = true)
        val root = show(MessageFragment()).requireView()

        await { root.findViewById<View>(R.id.loading_text).visibility == View.GONE }
        assertEquals("用户不存在，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals(0, root.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
