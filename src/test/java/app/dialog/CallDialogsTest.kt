/*
 * Drives three call-screen dialogs under Robolectric against TestBackend. NumOptionDialog reports
 * the chosen quantity to its target fragment through onActivityResult. GiftRequestDialog and
 * TurntableDialog report through one shared callback object, after startCall has signed in a payer
 * and opened a call with a peer so that CallManager holds the dialogId.
 */
package app.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.avchat.CallManager
import app.config.SessionManager
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.TestBackend.waitFor
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.system.GiftItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The dialogs of the call screen: gift quantities, a gift asked for by the peer, the lucky wheel. */
@RunWith(RobolectricTestRunner::class)
class CallDialogsTest {
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    class Target : Fragment() {
        var code = 0
        var selected = 0
        /**
         * Records the request code and the "selected" extra; data!! throws if the dialog sends no
         * intent.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            code = requestCode
            selected = data!!.getIntExtra("selected", 0)
        }
    }

    private fun show(dialog: androidx.fragment.app.DialogFragment, tag: String) {
        dialog.show(host.supportFragmentManager, tag)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in a payer with the diamonds of [pack] (1: 60, 2: 300) and a peer, and puts them in a call. */
    private fun startCall(pack: Int = 1) {
        val me = TestBackend.newUser()
        val peer = TestBackend.newUser()
        TestBackend.pay(me, pack)
        TestBackend.signIn(me, bootstrap = true)
        CallManager.reset()
        CallManager.userId = peer.id
        // Calls avChat with call type 1 and keeps the dialogId from its response, so the dialogs
        // act on that call.
        CallManager.dialogId = (TestBackend.data(TestBackend.api.avChat(me.id, peer.id, 1)) as Map<*, *>)["dialogId"] as String
        // The local balance is set to 60 after sign-in whatever the pack, and the gift test's
        // charge check starts from this value.
        SessionManager.currentUser.diamond = 60
    }

    /**
     * One object serves as both callback types, so either dialog's result lands in onResult.
     */
    private fun callback(onResult: (GiftItem?, ApiError?) -> Unit) = object : GiftRequestDialog.Callback, TurntableDialog.TurntableCallback {
        override fun onRequestGiftClickedListener(giftItem: GiftItem?, error: ApiError?) = onResult(giftItem, error)
        override fun onTurntableStart(item: GiftItem?, error: ApiError?) = onResult(item, error)
    }

    @Test
    fun numberOptionTappedIsSentToTheGiftPicker() {
        val target = Target()
        host.supportFragmentManager.beginTransaction().add(target, "picker").commitNow()
        val dialog = NumOptionDialog()
        @Suppress("DEPRECATION") dialog.setTargetFragment(target, 0)
        show(dialog, "num")
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.list_view)
        // The list is measured and laid out at 400 by 2000 px by hand, so its view holders exist
        // before one is clicked.
        list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)
        assertEquals(10, list.adapter!!.itemCount)

        // Position 2 is expected to mean a quantity of 520, reported with a request code equal to
        // SessionManager.unknownRole.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(SessionManager.unknownRole, target.code)
        assertEquals(520, target.selected)
    }

    @Test
    fun giftAskedForByThePeerIsSentAndCharged() {
        startCall()
        // Picks a gift costing between 1 and 60 diamonds, so the 60-diamond balance covers it; a
        // 20-diamond gift, for example, should leave 40.
        val gift = SessionManager.bootstrap.giftItems.first { it.diamond in 1..60 }
        var sent: GiftItem? = null
        val dialog = GiftRequestDialog().apply { giftId = gift.id.toString() }
        dialog.setOnRequestGiftClickedListener(callback { item, _ -> sent = item })
        show(dialog, "request")
        val submit = dialog.requireView().findViewById<Button>(R.id.btn_submit)
        assertEquals("大方送出", submit.text.toString())

        submit.performClick()
        waitFor { sent != null }
        assertEquals(gift.id, sent!!.id)
        assertEquals(60 - gift.diamond, SessionManager.currentUser.diamond)
    }

    @Test
    fun wheelStartedByThePayerStopsOnTheGiftTheServerDrew() {
        startCall(2) // the server may draw a gift of up to 200 diamonds
        var won: GiftItem? = null
        val dialog = TurntableDialog()
        dialog.setOnTurntableClickedListener(callback { item, _ -> won = item })
        show(dialog, "game")
        waitFor { TurntableDialog.itemIds.isNotEmpty() }

        dialog.requireView().findViewById<View>(R.id.btn_start).performClick()
        // Up to 200 rounds of 500 ms of main-looper time plus 25 ms of real sleep, which is about
        // 100 s of virtual time and 5 s of wall time before won!! fails.
        repeat(200) {
            if (won == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(25)
            }
        }
        assertTrue(won!!.id.toString() in TurntableDialog.itemIds)
    }
}
