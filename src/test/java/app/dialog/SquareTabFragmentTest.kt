package app.dialog

import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import app.net.api.ApiService
import com.drakeet.multitype.MultiTypeAdapter
import backend.BackendServer
import com.meldezo.chacha.ChachaApplication
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.CallsBackend
import com.meldezo.chacha.pojo.SquareItemVo
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The square's recommend feed against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChachaApplication::class)
class SquareTabFragmentTest {
    companion object {
        /** The backend's address is set before the application reads it. */
        @JvmStatic @BeforeClass
        fun startBackend() { System.setProperty("chacha.apiBaseUrl", BackendServer.start()) }
    }

    @Test
    fun recommendTabListsAPostedMoment() {
        CallsBackend.start()
        SessionManager.currentUser = CallsBackend.newUser()
        val author = CallsBackend.newUser()
        ApiService.getService().postFeed(author.id, "今天去爬山", "", "", "").blockingFirst()
        val host = SquareHost.show(SquareTabFragment.createRecommendTab())
        val list = host.findViewById<RecyclerView>(R.id.rv_container)
        fun contents() = (list.adapter as MultiTypeAdapter).items.map { (it as SquareItemVo).content }
        SquareHost.runUntil { "今天去爬山" in contents() }

        assertTrue(contents().toString(), "今天去爬山" in contents())
    }
}
