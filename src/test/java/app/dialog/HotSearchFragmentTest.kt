/*
 * Checks HotSearchFragment's search input under Robolectric against TestBackend, with TestClock
 * advanced past the input's first second after each typing. Keywords of two or more characters
 * list matching users and hide the tags, while a single character leaves the hot-search view. A
 * typed keyword replaces the results of a tag search, and the delete key removes a character.
 */
package app.dialog

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.await
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.show
import com.meldezo.chacha.TestBackend.signIn
import com.meldezo.chacha.TestBackend.texts
import com.meldezo.chacha.TestClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotSearchFragmentTest {
    /**
     * Applied as a JUnit rule around each test.
     */
    @get:Rule
    val clock = TestClock()

    /** Types text at once, within the input's first second, and lets that second pass. */
    private fun type(root: View, text: String) {
        root.findViewById<EditText>(R.id.item_search_input).setText(text)
        clock.advance(1)
    }

    @Test
    fun keywordListsTheUsersWhoseNameHoldsIt() {
        signIn(newUser("搜索的人", 1), bootstrap = true)
        newUser("银河漫游者", 2)
        val root = show(HotSearchFragment()).requireView()

        type(root, "银河漫游")
        await { "银河漫游者" in texts(root.findViewById(R.id.recyclerViewUserList)) }
        // The heading turns into the related-users line, with the keyword in Chinese quotation
        // marks.
        assertEquals("与\u201c银河漫游\u201d相关的用户", root.findViewById<TextView>(R.id.text_hot_search).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.tagList).visibility)
    }

    @Test
    fun aSingleCharacterDoesNotSearch() {
        signIn(newUser("只打一个字的人", 1), bootstrap = true)
        val root = show(HotSearchFragment()).requireView()

        type(root, "银")
        await { true }
        // One character is expected to leave both the heading and the tag list as they were.
        assertEquals("热门搜索", root.findViewById<TextView>(R.id.text_hot_search).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tagList).visibility)
    }

    @Test
    fun keywordAfterATagSearchReplacesTheTagResults() {
        signIn(newUser("按标签找的人", 1), bootstrap = true)
        val gentle = newUser("温柔标签用户", 2)
        // Tags the second user through the API, so that a tag search can find them.
        api.setUserTags(gentle.id, "1", 1).blockingFirst()
        newUser("夜行关键词用户", 2)
        val root = show(HotSearchFragment()).requireView()
        val tags = root.findViewById<RecyclerView>(R.id.tagList)
        val users = root.findViewById<RecyclerView>(R.id.recyclerViewUserList)

        await { "温柔" in texts(tags) }
        (0 until tags.childCount).map { tags.getChildAt(it) }.first { "温柔" in texts(it) }.performClick()
        await { "温柔标签用户" in texts(users) }
        type(root, "夜行关键词")
        await { "夜行关键词用户" in texts(users) }
        // The keyword search replaces the list rather than adding to the tag results.
        assertFalse("温柔标签用户" in texts(users))
    }

    @Test
    fun theDeleteKeyDeletesFromTheSearchInput() {
        signIn(newUser("删字的人", 1), bootstrap = true)
        val input = show(HotSearchFragment()).requireView().findViewById<EditText>(R.id.item_search_input)
        input.setText("银河")
        // The cursor sits after both characters, so DEL removes the one before it and "银河" becomes
        // "银".
        input.setSelection(2)
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("银", input.text.toString())
    }
}
