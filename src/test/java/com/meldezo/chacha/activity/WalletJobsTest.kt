package com.meldezo.chacha.activity

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import app.dialog.MyProfileFragment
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

/** Wallet, recharge, ID verification and password jobs against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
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
    fun alipayRechargePlacesAnOrderThatStaysUnpaid() {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        waitFor { activity.adapter!!.itemCount > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(activity.adapter!!.getItem(0).id, activity.selectedId)

        activity.findViewById<Button>(R.id.btn_pay).performClick()
        waitFor { toast() == "取消订单支付" }

        assertEquals("取消订单支付", toast())
        assertEquals(0, login(me.phone).diamond)
    }

    @Test
    fun rechargeRefusesToPayBeforeAPackageIsChosen() {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btn_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("先选择充值包", toast())
    }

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

    @Test
    fun idVerificationShowsTheResultAndReturnsTheVerifiedCode() {
        val activity = Robolectric.buildActivity(MyIdVerify::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_name).setText("张三")
        activity.findViewById<EditText>(R.id.edit_id).setText("110101199003071234")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { activity.findViewById<View>(R.id.verify_result).visibility == View.VISIBLE }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.verify_edit_area).visibility)
        assertEquals("张三", activity.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals(1, SessionManager.currentUser.idVerify)
        activity.onBackPressed()
        assertEquals(MyProfileFragment.verifyRequestCode, shadowOf(activity).resultCode)
    }

    @Test
    fun idVerificationRejectsAShortIdNumber() {
        val activity = Robolectric.buildActivity(MyIdVerify::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_name).setText("张三")
        activity.findViewById<EditText>(R.id.edit_id).setText("1101011990")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请填写您的身份证号码", toast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.verify_edit_area).visibility)
    }

    @Test
    fun passwordChangeLetsTheUserSignInWithTheNewPassword() {
        val activity = Robolectric.buildActivity(SettingsPasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.input_phone).setText(me.phone)
        activity.findViewById<Button>(R.id.btn_send_verify_code).performClick()
        waitFor { toast() == "短信验证码发送成功" }
        activity.findViewById<EditText>(R.id.pwd).setText("secret1")
        activity.findViewById<EditText>(R.id.pwd_confirm).setText("secret1")
        activity.findViewById<EditText>(R.id.verify_code).setText(BackendServer.smsCode(me.phone))
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { activity.isFinishing }

        assertEquals("密码修改成功", toast())
        assertEquals(me.id, login(me.phone, "secret1").id)
    }

    @Test
    fun feedbackGoesToTheSystemUserAndClearsTheForm() {
        val activity = Robolectric.buildActivity(SettingsFeedbackActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.input_content)
        input.setText("充值后钻石没有到账，请帮忙查看")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { toast() == "感谢您的配合，客服会尽快处理您的意见反馈。" }

        assertEquals("感谢您的配合，客服会尽快处理您的意见反馈。", toast())
        assertEquals("", input.text.toString())
    }

    @Test
    fun feedbackShorterThanTenCharactersIsRefused() {
        val activity = Robolectric.buildActivity(SettingsFeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.input_content).setText("没到账")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请详细描述您遇到的问题，客服会及时联系您", toast())
    }

    @Test
    fun autoGreetingIsSavedAndOffersDeletion() {
        MyAutoHelloActivity.cacheList(null)
        val activity = Robolectric.buildActivity(MyAutoHelloActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.input_text).setText("你好呀，很高兴认识你")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { toast() == "保存成功" }

        assertEquals("删除当前自动打招呼", activity.findViewById<Button>(R.id.btn_submit).text.toString())
        assertTrue(Gson().toJson(data(ApiService.getService().hello(me.id))).contains("你好呀，很高兴认识你"))
    }

    @Test
    fun profileEditSavesNameAndMemo() {
        val activity = Robolectric.buildActivity(MyProfileEditActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.user_name).setText("小明")
        activity.findViewById<EditText>(R.id.user_memo).setText("喜欢旅行")
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { toast() == "更新资料成功" }

        assertEquals("小明", SessionManager.currentUser.name)
        val saved = login(me.phone)
        assertEquals("小明", saved.name)
        assertEquals("喜欢旅行", saved.memo)
    }
}
