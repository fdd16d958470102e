/*
 * Opens ChatActivity for two new users, with me signed in and the bootstrap loaded, and target
 * passed in the intent. Tests act on the screen or push data from the server side, then poll the
 * message list with waitFor. They then force a layout so that the first row's view holder exists
 * and its text can be read. The gift tests depend on the diamond balance: one pays for 60 diamonds
 * first, and the other sends with none.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import app.dialog.GiftPickerDialog
import app.dialog.NoticeDialog
import com.google.gson.Gson
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.data
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.pay
import com.meldezo.chacha.TestBackend.waitFor
import com.meldezo.chacha.oberver.AppOberver
import com.meldezo.chacha.server.entity.im.IMText
import com.meldezo.chacha.server.entity.im.NIMCustomMessage
import com.meldezo.chacha.server.entity.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The text chat screen against the stand-in backend: history, live messages, sending a text or a gift, following. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private lateinit var me: UserInfo
    private lateinit var target: UserInfo

    @Before
    fun signIn() {
        me = newUser()
        // The name is set only on the local object passed in the intent, not on the server
        // profile.
        target = newUser().apply { name = "target" }
        TestBackend.signIn(me, bootstrap = true)
    }

    private fun open(): ChatActivity {
        val intent = Intent().putExtra("targetInfo", target).putExtra("dialog", "")
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    private fun rowText(activity: ChatActivity, id: Int): String {
        val list = activity.findViewById<RecyclerView>(R.id.messages_list)
        // The list may not be laid out yet, so it is measured and laid out at 1080 x 1920 to
        // create the view holder for row 0; without this, findViewHolderForAdapterPosition can
        // return null.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /** Opens the gift picker and sends its preselected gift (the first of channel 2). */
    private fun sendFirstGift(activity: ChatActivity) {
        activity.findViewById<ImageView>(R.id.btn_gift).performClick()
        // Idling lets the picker's fragment transaction finish, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("items") as GiftPickerDialog
        val send = picker.requireView().findViewById<Button>(R.id.btn_send)
        // The send button's label must fit on one line inside its padding.
        assertTrue(TestBackend.showsWholeText(send))
        send.performClick()
    }

    @Test
    fun sendingATextShowsItInTheListAndClearsTheInput() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.messages_list)
        activity.findViewById<EditText>(R.id.input_text).setText("你好")
        activity.findViewById<TextView>(R.id.btn_send).performClick()
        waitFor { list.adapter!!.itemCount > 0 }

        assertEquals("你好", rowText(activity, R.id.messageText))
        assertEquals("", activity.findViewById<EditText>(R.id.input_text).text.toString())
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun sendingAGiftChargesDiamondsAndShowsTheGiftRow() {
        pay(me)
        val activity = open()
        sendFirstGift(activity)
        val list = activity.findViewById<RecyclerView>(R.id.messages_list)
        waitFor { list.adapter!!.itemCount > 0 }

        assertEquals("赠送唱首歌", rowText(activity, R.id.item_message))
        // pay buys the first package of 60 diamonds and the gift costs 30, which leaves 60 - 30 =
        // 30.
        assertEquals(60 - 30, SessionManager.currentUser.diamond)
    }

    @Test
    fun historyShowsWhatThePartnerSentBefore() {
        val text = Gson().toJson(IMText().apply { msg = "早上好" })
        // The partner sends me an IM text through the API before the screen opens, so the row can
        // only come from the history load.
        data(api.sendImMsg(target.id, me.id, 0, text))
        val activity = open()
        waitFor { activity.findViewById<RecyclerView>(R.id.messages_list).adapter!!.itemCount > 0 }

        assertEquals("早上好", rowText(activity, R.id.messageText))
    }

    @Test
    fun followButtonFollowsTheTarget() {
        val activity = open()
        val follow = activity.findViewById<Button>(R.id.btn_follow)
        follow.performClick()
        waitFor { follow.text.toString() == "已关注" }

        assertEquals("已关注", follow.text.toString())
    }

    @Test
    fun aGiftWithoutDiamondsOpensTheRechargeDialog() {
        val activity = open()
        sendFirstGift(activity)
        waitFor { activity.supportFragmentManager.findFragmentByTag("charge") != null }

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("charge"))
        // With no diamonds the gift is not sent, so the list stays empty while the charge dialog
        // opens.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.messages_list).adapter!!.itemCount)
    }

    @Test
    fun aLiveMessageFromThePartnerShowsAsARow() {
        val activity = open()
        // fromUser is set to target's id so the broadcast message is one from the open partner;
        // uuid gives it an id.
        AppOberver.sendIMBroadcast(activity, NIMCustomMessage().apply {
            fromUser = target.id
            msg = "在吗"
            uuid = "im-1"
        })
        waitFor { activity.findViewById<RecyclerView>(R.id.messages_list).adapter!!.itemCount > 0 }

        assertEquals("在吗", rowText(activity, R.id.messageText))
    }

    @Test
    fun eachReportWithAReasonIsSent() {
        val activity = open()
        // Two reports are filed, each picking the first reason and confirming, and each must
        // produce one toast.
        repeat(2) {
            activity.findViewById<View>(R.id.btn_report).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("report") as NoticeDialog
            val reasons = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // The reason list is laid out by hand so that child 0 exists to be tapped.
            reasons.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            reasons.layout(0, 0, 1080, 1920)
            reasons.getChildAt(0).performClick()
            dialog.requireView().findViewById<Button>(R.id.btn_ok).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1100) // 举报 takes one tap a second
        }

        // Exactly two toasts show that neither report was dropped by the one-tap-a-second limit.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("感谢您的配合，客服会尽快处理您的意见反馈", ShadowToast.getTextOfLatestToast())
    }
}
