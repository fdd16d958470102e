package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import app.dialog.HomeTabsFixture.newUser
import app.dialog.HomeTabsFixture.texts
import app.dialog.HomeTabsFixture.waitFor
import com.meldezo.chacha.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TagPickerDialogTest {
    @Test
    fun savesTheTappedFavouriteTagsToTheUser() {
        HomeTabsFixture.signIn(newUser("选标签的人", 2))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var saved = false
        val dialog = TagPickerDialog()
        dialog.arguments = Bundle().apply { putInt("type", SessionManager.callModeAudio) }
        dialog.setOnTagSaveClickedListener(object : TagPickerDialog.TagSaveCallback {
            override fun onTagsSaved() {
                saved = true
            }
        })
        dialog.show(activity.supportFragmentManager, "tag")
        activity.supportFragmentManager.executePendingTransactions()
        val tags = dialog.requireDialog().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { tags.childCount >= 2 }
        val picked = listOf(tags.getChildAt(0), tags.getChildAt(1)).onEach { it.performClick() }.flatMap { texts(it) }

        dialog.requireDialog().findViewById<View>(R.id.btn_save).performClick()
        waitFor { saved }
        assertEquals(picked, SessionManager.currentUser.tagsFavor.map { it.tagName })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aFourthTagIsRefused() {
        HomeTabsFixture.signIn(newUser("贪心选标签", 2))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TagPickerDialog()
        dialog.show(activity.supportFragmentManager, "tag")
        activity.supportFragmentManager.executePendingTransactions()
        val tags = dialog.requireDialog().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { tags.childCount >= 4 }
        (0 until 4).forEach { tags.getChildAt(it).performClick() }

        assertEquals("最多只能选3个标签", ShadowToast.getTextOfLatestToast())
        dialog.requireDialog().findViewById<View>(R.id.btn_save).performClick()
        waitFor { !dialog.isAdded }
        assertEquals(3, SessionManager.currentUser.tagsHobby.size)
    }
}
