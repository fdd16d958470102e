package com.meldezo.chacha.activity

import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import app.net.api.ApiService
import backend.BackendServer
import com.google.gson.Gson
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.RetrofitResponse
import com.meldezo.chacha.server.entity.user.UserInfo
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Recharge against the stand-in backend: an Alipay order stays unpaid; no package, no payment. */
@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {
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
}
