/*
 * Opens TagPickerDialog on a bare FragmentActivity for a newly signed-in user and taps rows in its
 * tag list. The first test saves two tags and expects the save callback, the user's favourite tags
 * in tap order, and the dialog dismissed. The second taps four and expects a refusal toast, with
 * only three hobby tags kept.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend.await
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.signIn
import com.meldezo.chacha.TestBackend.texts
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
        signIn(newUser("选标签的人", 2), bootstrap = true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var saved = false
        val dialog = TagPickerDialog()
        // Here the type argument is the audio call mode and the result is read from tagsFavor; the
        // other test passes no arguments and reads tagsHobby.
        dialog.arguments = Bundle().apply { putInt("type", SessionManager.callModeAudio) }
        dialog.setOnTagSaveClickedListener(object : TagPickerDialog.TagSaveCallback {
            override fun onTagsSaved() {
                saved = true
            }
        })
        dialog.show(activity.supportFragmentManager, "tag")
        // Runs the show transaction at once, so requireDialog has a dialog to search.
        activity.supportFragmentManager.executePendingTransactions()
        val tags = dialog.requireDialog().findViewById<RecyclerView>(R.id.recyclerView)
        await { tags.childCount >= 2 }
        // The texts of each tapped row give the tag names in tap order, and the saved list must
        // match them exactly.
        val picked = listOf(tags.getChildAt(0), tags.getChildAt(1)).onEach { it.performClick() }.flatMap { texts(it) }

        dialog.requireDialog().findViewById<View>(R.id.btn_save).performClick()
        await { saved }
        assertEquals(picked, SessionManager.currentUser.tagsFavor.map { it.tagName })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aFourthTagIsRefused() {
        signIn(newUser("贪心选标签", 2), bootstrap = true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TagPickerDialog()
        dialog.show(activity.supportFragmentManager, "tag")
        activity.supportFragmentManager.executePendingTransactions()
        val tags = dialog.requireDialog().findViewById<RecyclerView>(R.id.recyclerView)
        // At least four rows must be attached before tapping, because the fourth tap is the one
        // that must be refused.
        await { tags.childCount >= 4 }
        (0 until 4).forEach { tags.getChildAt(it).performClick() }

        assertEquals("最多只能选3个标签", ShadowToast.getTextOfLatestToast())
        dialog.requireDialog().findViewById<View>(R.id.btn_save).performClick()
        await { !dialog.isAdded }
        assertEquals(3, SessionManager.currentUser.tagsHobby.size)
    }
}
