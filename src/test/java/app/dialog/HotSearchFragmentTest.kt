package app.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.HomeTabsFixture.api
import app.dialog.HomeTabsFixture.newUser
import app.dialog.HomeTabsFixture.texts
import app.dialog.HomeTabsFixture.waitFor
import com.meldezo.chacha.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HotSearchFragmentTest {
    private val clock = TestScheduler()

    @Before
    fun useTestClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun type(root: View, text: String) {
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        root.findViewById<EditText>(R.id.item_search_input).setText(text)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
    }

    @Test
    fun keywordListsTheUsersWhoseNameHoldsIt() {
        HomeTabsFixture.signIn(newUser("搜索的人", 1))
        newUser("银河漫游者", 2)
        val root = HomeTabsFixture.show(HotSearchFragment()).requireView()

        type(root, "银河漫游")
        waitFor { "银河漫游者" in texts(root.findViewById(R.id.recyclerViewUserList)) }
        assertEquals("与\u201c银河漫游\u201d相关的用户", root.findViewById<TextView>(R.id.text_hot_search).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.tagList).visibility)
    }

    @Test
    fun aSingleCharacterDoesNotSearch() {
        HomeTabsFixture.signIn(newUser("只打一个字的人", 1))
        val root = HomeTabsFixture.show(HotSearchFragment()).requireView()

        type(root, "银")
        waitFor { true }
        assertEquals("热门搜索", root.findViewById<TextView>(R.id.text_hot_search).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tagList).visibility)
    }

    @Test
    fun keywordAfterATagSearchReplacesTheTagResults() {
        HomeTabsFixture.signIn(newUser("按标签找的人", 1))
        val gentle = newUser("温柔标签用户", 2)
        api.setUserTags(gentle.id, "1", 1).blockingFirst()
        newUser("夜行关键词用户", 2)
        val root = HomeTabsFixture.show(HotSearchFragment()).requireView()
        val tags = root.findViewById<RecyclerView>(R.id.tagList)
        val users = root.findViewById<RecyclerView>(R.id.recyclerViewUserList)

        waitFor { "温柔" in texts(tags) }
        (0 until tags.childCount).map { tags.getChildAt(it) }.first { "温柔" in texts(it) }.performClick()
        waitFor { "温柔标签用户" in texts(users) }
        type(root, "夜行关键词")
        waitFor { "夜行关键词用户" in texts(users) }
        assertFalse("温柔标签用户" in texts(users))
    }
}
