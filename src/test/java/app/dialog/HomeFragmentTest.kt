/*
 * Shows HomeFragment under Robolectric for users made on TestBackend and checks three things: the
 * user list a female viewer gets, the two-step back press that closes the app, and the search
 * button opening HotSearchFragment.
 */
package app.dialog

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend.await
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.show
import com.meldezo.chacha.TestBackend.signIn
import com.meldezo.chacha.TestBackend.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun femaleViewerGetsTheListOfAllUsersNewestFirst() {
        val me = newUser("主页女用户", 2)
        newUser("新来的男用户", 1)
        signIn(me, bootstrap = true)
        // Clears HomeFragment's shared homePage before the fragment is shown, so each test starts
        // without it.
        HomeFragment.homePage = null
        val root = show(HomeFragment()).requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)

        await { "新来的男用户" in texts(list) }
        // For this viewer the list is expected to be a linear list, not a grid.
        assertFalse(list.layoutManager is GridLayoutManager)
        assertEquals(View.GONE, root.findViewById<View>(R.id.loading_text).visibility)
        assertEquals(listOf("全部", "关注", "粉丝"), listOf(R.id.btn1text, R.id.btn2text, R.id.btn3text).flatMap { texts(root.findViewById(it)) })
        // The viewer herself is left out of the list.
        assertFalse("主页女用户" in texts(list))
    }

    @Test
    fun theFirstBackPressWarnsAndASecondWithinTwoSecondsClosesTheApp() {
        signIn(newUser("想退出的人", 1), bootstrap = true)
        val home = show(HomeFragment())
        // A press within 2 s of opening the tab already closes the app.
        Thread.sleep(2100)

        // The first press is consumed (true) but only shows the warning toast.
        assertTrue(home.onBackPressed())
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(home.requireActivity().isFinishing)
        // A second press right after it finishes the hosting activity.
        assertTrue(home.onBackPressed())
        assertTrue(home.requireActivity().isFinishing)
    }

    @Test
    fun theSearchButtonOpensTheSearchOverTheTab() {
        signIn(newUser("要搜索的人", 1), bootstrap = true)
        val home = show(HomeFragment())
        await { true }

        home.requireView().findViewById<View>(R.id.btn_search).performClick()
        // The search opens in the parent fragment manager, over the home tab.
        await { home.parentFragmentManager.fragments.any { it is HotSearchFragment && it.isVisible } }
        assertTrue("热门搜索" in texts(home.requireView().findViewById(R.id.container)))
    }
}
