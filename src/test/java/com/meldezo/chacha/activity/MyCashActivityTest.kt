package com.meldezo.chacha.activity

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.config.SessionManager
import app.dialog.WithdrawDialogFragment
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.TestBackend.api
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

/** The cash wallet against the stand-in backend: withdrawing earned cash to a saved card. */
@RunWith(RobolectricTestRunner::class)
class MyCashActivityTest : SignedInTest() {
    @Test
    fun withdrawalSendsTheChosenAmountToTheFirstCard() {
        val payer = newUser()
        assertTrue(TestBackend.pay(payer, 5))
        // Three castles of 999 diamonds earn the user 2997 x 5 = 14985 cents.
        api.sendGiftsToDialog(payer.id, me.id, 0, 3009, 3, "").blockingFirst()
        api.saveCashInfo(me.id, "6222020200112233445", "张三", "工商银行", "", "", "", "", 1).blockingFirst()
        MyCashActivity.bankCardDetailList = BankCardDetailList()

        val activity = Robolectric.buildActivity(MyCashActivity::class.java).setup().get()
        waitFor { MyCashActivity.getCardListOrDefault().list.isNotEmpty() }
        activity.findViewById<Button>(R.id.btn_withdraw).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("withdraw") as WithdrawDialogFragment
        dialog.requireView().findViewById<Button>(R.id.btn_100).performClick()
        assertEquals("100", dialog.requireView().findViewById<EditText>(R.id.input_cash).text.toString())
        dialog.requireView().findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { toast() == "提现成功!" }

        assertEquals("提现成功!", toast())
        assertEquals(4985, SessionManager.currentUser.cash)
    }
}
