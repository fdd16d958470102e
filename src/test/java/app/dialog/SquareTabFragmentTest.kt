package app.dialog

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.pojo.SquareItemVo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The square's recommend feed against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SquareTabFragmentTest {
    @Test
    fun recommendTabListsAPostedMoment() {
        TestBackend.signIn(bootstrap = true)
        val author = TestBackend.newUser()
        TestBackend.api.postFeed(author.id, "今天去爬山", "", "", "").blockingFirst()
        val host = TestBackend.show(SquareTabFragment.createRecommendTab()).requireActivity()
        val list = host.findViewById<RecyclerView>(R.id.rv_container)
        fun contents() = (list.adapter as MultiTypeAdapter).items.map { (it as SquareItemVo).content }
        TestBackend.waitFor(50) { "今天去爬山" in contents() }

        assertTrue(contents().toString(), "今天去爬山" in contents())
    }
}
