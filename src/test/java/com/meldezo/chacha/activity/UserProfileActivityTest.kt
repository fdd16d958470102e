/*
 * Opens another user's profile card for a user created on the test backend and checks the loaded
 * name, memo and favour tags. It then taps follow and confirms the follow both in the card's label
 * and in what the backend returns for the signed-in viewer.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.config.SessionManager
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.data
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Another user's profile card against the stand-in backend: the loaded profile and following. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest : SignedInTest(bootstrap = true) {
    @Test
    fun cardShowsTheUserAndFollowTogglesOnTheBackend() {
        // A user named 小红 with gender 2, memo 你好 and a birth date, so the card has every field
        // filled.
        val other = newUser("小红", 2, "你好", "2000-01-01")
        // Type 1 sets favour tags. Only ids 1 and 2 are set, so the card should fill two slots and
        // leave the third hidden.
        api.setUserTags(other.id, "1,2", 1).blockingFirst()
        val intent = Intent().putExtra(UserProfileActivity.getTypeExtraKey(), other.id)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // The card loads asynchronously, and the name appearing marks the load as done.
        waitFor { activity.findViewById<TextView>(R.id.item_name)?.text == "小红" }

        assertEquals("小红", activity.findViewById<TextView>(R.id.item_name).text)
        // The memo is shown with the 签名： prefix added.
        assertEquals("签名：你好", activity.findViewById<TextView>(R.id.item_memo).text)
        assertEquals("幽默", activity.findViewById<Button>(R.id.tag_favor_2).text)
        // Slot 3 stays INVISIBLE, not GONE, when the user has only two favour tags.
        assertEquals(View.INVISIBLE, activity.findViewById<Button>(R.id.tag_favor_3).visibility)

        activity.findViewById<View>(R.id.btn_follow).performClick()
        // The label switches to 取消关注 once the follow request succeeds.
        waitFor { activity.findViewById<TextView>(R.id.text_follow).text == "取消关注" }
        assertEquals("取消关注", activity.findViewById<TextView>(R.id.text_follow).text)
        // Reading the target as the current user shows whether the follow reached the backend.
        // isFollowed comes back as the string "1".
        val seen = data(api.getUserInfo(other.id, SessionManager.currentUser.id)) as Map<*, *>
        assertEquals("1", seen["isFollowed"])
    }
}
