/*
 * Shows the recommend tab of SquareTabFragment in a plain activity against BackendServer. One test
 * posts a moment through the API and polls the list's MultiTypeAdapter until that text appears.
 * The other binds the same visible card several times and checks that the adapter's subscription
 * count stays the same.
 */
package app.dialog

import androidx.recyclerview.widget.RecyclerView
import app.adapter.SquareFeedHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.pojo.SquareItemVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The square's recommend feed against the stand-in backend; its cards' buttons. */
@RunWith(RobolectricTestRunner::class)
class SquareTabFragmentTest {
    @Test
    fun recommendTabListsAPostedMoment() {
        TestBackend.signIn(bootstrap = true)
        val author = TestBackend.newUser()
        // blockingFirst makes the post reach the server before the tab sends its first feed
        // request.
        TestBackend.api.postFeed(author.id, "今天去爬山", "", "", "").blockingFirst()
        val host = TestBackend.show(SquareTabFragment.createRecommendTab()).requireActivity()
        val list = host.findViewById<RecyclerView>(R.id.rv_container)
        fun contents() = (list.adapter as MultiTypeAdapter).items.map { (it as SquareItemVo).content }
        // A step of 50 moves the main looper's clock 50 ms each turn, so delayed work posted there
        // runs while the reply is awaited.
        TestBackend.waitFor(50) { "今天去爬山" in contents() }

        assertTrue(contents().toString(), "今天去爬山" in contents())
    }

    @Test
    fun rebindingACardKeepsOneClickSubscriptionPerButton() {
        TestBackend.signIn(bootstrap = true)
        TestBackend.api.postFeed(TestBackend.newUser().id, "重复绑定", "", "", "").blockingFirst()
        val tab = TestBackend.show(SquareTabFragment.createRecommendTab())
        val list = tab.requireActivity().findViewById<RecyclerView>(R.id.rv_container)
        TestBackend.await { list.childCount > 0 }
        // mAdapter is private, so the helper's collection of click subscriptions is read by
        // reflection; its size after the first layout is the baseline.
        val subscriptions = ReflectionHelpers.getField<SquareFeedHelper<*>>(tab, "mAdapter").disposable
        val bound = subscriptions.size()

        // As when scrolling binds a recycled card again.
        val card = list.findViewHolderForAdapterPosition(0)!!
        repeat(3) { list.adapter!!.bindViewHolder(card, 0) }
        assertEquals(bound, subscriptions.size())
    }
}
