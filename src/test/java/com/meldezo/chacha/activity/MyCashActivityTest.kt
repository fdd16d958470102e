/*
 * Covers the cash wallet from three sides. Each money test first has a new user pay and send gifts
 * to me, so there is cash to move. It then opens the wallet screen, waits for server data, finds a
 * dialog by its fragment tag, submits it and reads the result off the session user. The card test
 * instead recreates the add-card screen during a photo pick, to check that the upload lands in the
 * slot tapped before.
 */
package com.meldezo.chacha.activity

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import app.dialog.DiamondExchangeDialog
import app.dialog.WithdrawDialogFragment
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.login
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.toast
import com.meldezo.chacha.TestBackend.waitFor
import com.meldezo.chacha.server.entity.user.BankCardDetailList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The cash wallet against the stand-in backend: withdrawing earned cash to a saved card or exchanging it for diamonds, and a card's photos. */
@RunWith(RobolectricTestRunner::class)
class MyCashActivityTest : SignedInTest() {
    @Test
    fun withdrawalSendsTheChosenAmountToTheFirstCard() {
        val payer = newUser()
        // The boolean from pay is asserted, so a failed payment stops the test here rather than at
        // the gift below.
        assertTrue(TestBackend.pay(payer, 5))
        // Three castles of 999 diamonds earn the user 2997 x 5 = 14985 cents.
        api.sendGiftsToDialog(payer.id, me.id, 0, 3009, 3, "").blockingFirst()
        // Saves one card, which the withdrawal dialog is expected to target as the first card.
        api.saveCashInfo(me.id, "6222020200112233445", "张三", "工商银行", "", "", "", "", 1).blockingFirst()
        // The static card list is replaced before the screen opens, so the wait below passes only
        // once the screen has loaded the card saved above.
        MyCashActivity.bankCardDetailList = BankCardDetailList()

        val activity = Robolectric.buildActivity(MyCashActivity::class.java).setup().get()
        waitFor { MyCashActivity.getCardListOrDefault().list.isNotEmpty() }
        val ledger = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { ledger.childCount > 0 }
        // A positive width means the view was laid out and is not GONE. These checks catch rows or
        // buttons that exist but are hidden.
        assertTrue(ledger.getChildAt(0).findViewById<View>(R.id.wallet_msg).width > 0)
        assertTrue(activity.findViewById<View>(R.id.btn_exchange).width > 0)
        activity.findViewById<Button>(R.id.btn_withdraw).performClick()
        // Runs the posted fragment transaction, so the dialog can be found by its "withdraw" tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("withdraw") as WithdrawDialogFragment
        for (id in listOf(R.id.card_info, R.id.btn_500, R.id.btn_submit)) assertTrue(dialog.requireView().findViewById<View>(id).width > 0)
        dialog.requireView().findViewById<Button>(R.id.btn_100).performClick()
        // The quick-amount button fills the input with its amount.
        assertEquals("100", dialog.requireView().findViewById<EditText>(R.id.input_cash).text.toString())
        dialog.requireView().findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { toast() == "提现成功!" }

        assertEquals("提现成功!", toast())
        // 14985 cents less the withdrawal leaves 4985, so the 100 entered was taken as 10000
        // cents.
        assertEquals(4985, SessionManager.currentUser.cash)
    }

    @Test
    fun aPhotoCroppedWhileTheCardScreenWasRecreatedFillsTheSlotTapped() {
        val controller = Robolectric.buildActivity(AddBankCardActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.slot2).performClick()
        // The lambda recreates the activity in the middle of the pick. Every later read goes
        // through controller.get(), which returns the new instance.
        TestBackend.pickPhoto(controller.get(), ShadowDialog.getLatestDialog().findViewById(R.id.tv_album)) { controller.recreate().get() }
        waitFor { toast() == "图片上传成功" }

        // The slot's child tagged "text" carries the upload label. It must show on the recreated
        // screen's slot2, not on the instance that was replaced.
        assertEquals("已上传", controller.get().findViewById<View>(R.id.slot2).findViewWithTag<TextView>("text").text.toString())
    }

    @Test
    fun cashExchangedFromTheDiamondWalletBecomesDiamonds() {
        val payer = newUser()
        assertTrue(TestBackend.pay(payer, 4))
        // A castle of 999 diamonds earns the user 4995 cents; the ID check shows the exchange button.
        api.sendGiftsToDialog(payer.id, me.id, 0, 3009, 1, "").blockingFirst()
        api.authIdCard(me.id, "张三", "110101199003071234", "").blockingFirst()
        // Signs in again with the freshly fetched user, so the session carries the verified state
        // that shows the exchange button.
        TestBackend.signIn(login(me.phone))

        val activity = Robolectric.buildActivity(MyDiamondActivity::class.java).setup().get()
        val exchange = activity.findViewById<Button>(R.id.btn_exchange)
        assertTrue(exchange.width > 0)
        exchange.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("exchange") as DiamondExchangeDialog
        // Progress is set directly rather than by dragging; the totals asserted below follow from
        // a value of 100.
        dialog.requireView().findViewById<SeekBar>(R.id.item_seekbar).progress = 100
        val ok = dialog.requireView().findViewById<Button>(R.id.btn_ok)
        assertTrue(ok.width > 0)
        ok.performClick()
        waitFor { toast() == "兑换成功" }

        // With 4995 cents earned, 499 diamonds and 5 cents left mean 4990 cents were exchanged at
        // ten cents per diamond.
        assertEquals(499, SessionManager.currentUser.diamond)
        assertEquals(5, SessionManager.currentUser.cash)
    }
}
