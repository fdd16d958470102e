/*
 * Four recharge checks. The Alipay test waits for the package list, lays it out, taps the first
 * package and pays; the order is placed but not completed, and a fresh login confirms no diamonds
 * arrived. Paying with nothing chosen is refused. On the diamond page, switching tabs quickly must
 * not let an earlier tab's late reply fill the list, and the recharge button must start
 * RechargeActivity.
 */
package com.meldezo.chacha.activity

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.TestBackend.login
import com.meldezo.chacha.TestBackend.toast
import com.meldezo.chacha.TestBackend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recharge against the stand-in backend: an Alipay order stays unpaid; no package, no payment; the diamond page leads here and lists the records of the tab chosen. */
@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest : SignedInTest() {
    @Test
    fun alipayRechargePlacesAnOrderThatStaysUnpaid() {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        // The adapter is filled from the server, so the list is laid out only after it has items.
        waitFor { activity.adapter!!.itemCount > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first package shows 60 as its title and 6.0 as its price.
        assertEquals(listOf("60", "6.0"), listOf(R.id.item_title, R.id.item_price).map { first.findViewById<TextView>(it).text.toString() })
        first.performClick()
        // Tapping a row records that item's id as selectedId.
        assertEquals(activity.adapter!!.getItem(0).id, activity.selectedId)

        activity.findViewById<Button>(R.id.btn_pay).performClick()
        // Waits for the cancel toast, which leaves the order unpaid.
        waitFor { toast() == "取消订单支付" }

        assertEquals("取消订单支付", toast())
        // A fresh login shows the diamond balance still at 0.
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
    fun aTabTappedBeforeTheLastTabAnswersListsOnlyItsOwnRecords() {
        // Gives the account a record, so a list wrongly filled by the first tab would not be
        // empty.
        assertTrue(TestBackend.pay(me))
        val activity = Robolectric.buildActivity(MyDiamondActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_diamond_in).performClick()
        activity.findViewById<View>(R.id.btn_diamond_exchange).performClick()
        // The sleep gives both tab requests time to answer; idling then delivers their results on
        // the main thread.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // The exchange tab, tapped last, must show no items.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun theDiamondPagesRechargeButtonOpensRecharge() {
        val activity = Robolectric.buildActivity(MyDiamondActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btn_recharge).performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
