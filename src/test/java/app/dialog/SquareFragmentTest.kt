package app.dialog

import android.os.Looper
import android.view.View
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.activity.CreateMomentActivity
import com.meldezo.chacha.view.SlidingTabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The square tab: its two feed tabs and the share button. */
@RunWith(RobolectricTestRunner::class)
class SquareFragmentTest {
    @Test
    fun squareShowsBothTabsAndShareOpensTheMomentEditor() {
        TestBackend.signIn(bootstrap = true)
        val host = TestBackend.show(SquareFragment()).requireActivity()
        // The first tab is selected 200 ms after the pager is set up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val tabs = host.findViewById<SlidingTabLayout>(R.id.stl_square_host)
        assertEquals(listOf("推荐", "关注"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        // The selected and the other title are drawn dark and grey on the page's white.
        assertEquals(listOf(host.getColor(R.color.title_normal), host.getColor(R.color.text_grey)),
            (0 until tabs.tabCount).map { tabs.getTitleView(it).currentTextColor })
        host.findViewById<View>(R.id.btn_share).performClick()
        assertEquals(CreateMomentActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
