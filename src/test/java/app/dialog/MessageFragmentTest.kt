package app.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.MessageType
import app.dialog.HomeTabsFixture.api
import app.dialog.HomeTabsFixture.newUser
import app.dialog.HomeTabsFixture.texts
import app.dialog.HomeTabsFixture.waitFor
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.dialog.DialogList
import com.meldezo.chacha.server.entity.im.NIMCustomMessage
import com.meldezo.chacha.server.entity.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    @Test
    fun listsTheDialogsWithTheLastMessageAndAnUnreadDot() {
        val me = newUser("收信人", 2)
        val friend = newUser("来信的朋友", 1)
        api.sendImMsg(friend.id, me.id, 0, "晚上一起看电影吗").blockingFirst()
        HomeTabsFixture.signIn(me)
        val root = HomeTabsFixture.show(MessageFragment()).requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)

        waitFor { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertTrue(texts(row).containsAll(listOf("来信的朋友", "晚上一起看电影吗")))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.red).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.loading_text).visibility)
    }

    @Test
    fun aGiftArrivingInAListedDialogShowsAsAGift() {
        val me = newUser("收礼物的人", 2)
        val friend = newUser("送礼物的人", 1)
        api.sendImMsg(friend.id, me.id, 0, "你好").blockingFirst()
        HomeTabsFixture.signIn(me)
        val fragment = HomeTabsFixture.show(MessageFragment())
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { "你好" in texts(list) }

        val dialogId = HomeTabsFixture.data(api.listDialogs(me.id, 0, 40).blockingFirst(), DialogList::class.java).list[0].dialog
        fragment.updateDialogForMessage(NIMCustomMessage().apply {
            msg = "玫瑰"
            extra.d = dialogId
            extra.t = MessageType.giftType
        })
        waitFor { "[收到礼物]" in texts(list.getChildAt(0)) }
    }

    @Test
    fun aFailedLoadToastsTheServerMessageAndLeavesTheListEmpty() {
        HomeTabsFixture.signIn(UserInfo(999999))
        val root = HomeTabsFixture.show(MessageFragment()).requireView()

        waitFor { root.findViewById<View>(R.id.loading_text).visibility == View.GONE }
        assertEquals("用户不存在，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals(0, root.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
