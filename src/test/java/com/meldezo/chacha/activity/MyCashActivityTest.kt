package com.meldezo.chacha.activity

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.config.SessionManager
import app.dialog.WithdrawDialogFragment
import app.net.api.ApiService
import backend.BackendServer
import com.google.gson.Gson
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.RetrofitResponse
import com.meldezo.chacha.server.entity.user.BankCardDetailList
import com.meldezo.chacha.server.entity.user.UserInfo
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The cash wallet against the stand-in backend: withdrawing earned cash to a saved card. */
@RunWith(RobolectricTestRunner::class)
class MyCashActivityTest {
    private lateinit var me: UserInfo

    @Before
    fun signIn() {
        System.setProperty("chacha.apiBaseUrl", BackendServer.start())
        me = login(newPhone())
        SessionManager.currentUser = me
    }

    private fun newPhone() = "137" + (10000000 + java.util.Random().nextInt(90000000))

    private fun data(call: Observable<RetrofitResponse>): Any = call.blockingFirst().data

    private fun login(phone: String, pwd: String = ""): UserInfo {
        val code = if (pwd.isEmpty()) {
            ApiService.getService().sendSmsCode(phone, 1).blockingFirst()
            BackendServer.smsCode(phone)!!
        } else ""
        return Gson().fromJson(Gson().toJson(data(ApiService.getService().login(phone, pwd, code))), UserInfo::class.java)
    }

    /** Runs the main looper until [done] holds (the backend answers on another thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    @Test
    fun withdrawalSendsTheChosenAmountToTheFirstCard() {
        val payer = login(newPhone())
        val order = (data(ApiService.getService().placeAlipayOrder(payer.id, 5)) as String).substringAfter("out_trade_no=").substringBefore("&")
        assertTrue(BackendServer.payOrder(order))
        // Three castles of 999 diamonds earn the user 2997 x 5 = 14985 cents.
        ApiService.getService().sendGiftsToDialog(payer.id, me.id, 0, 3009, 3, "").blockingFirst()
        ApiService.getService().saveCashInfo(me.id, "6222020200112233445", "张三", "工商银行", "", "", "", "", 1).blockingFirst()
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
