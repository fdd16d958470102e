/*
 * Creates another user with a memo and a hobby tag and opens that user's home by id. It checks the
 * toolbar title, the first tab, the video tab's memo and tag, and that following updates both the
 * button text and the static current user.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.meldezo.chacha.R
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Another user's personal home against the stand-in backend: profile, the video tab, following. */
@RunWith(RobolectricTestRunner::class)
class PersonalHomeActivityTest : SignedInTest(bootstrap = true) {
    @Test
    fun homeShowsTheProfileAndTheVideoTabAndFollows() {
        val other = newUser("小蓝", 1, "晚安", "1998-05-01")
        api.setUserTags(other.id, "12", 2).blockingFirst()
        // The user id travels under the key from UserProfileActivity.getTypeExtraKey().
        val intent = Intent().putExtra(UserProfileActivity.getTypeExtraKey(), other.id)
        val activity = Robolectric.buildActivity(PersonalHomeActivity::class.java, intent).setup().get()
        // The toolbar title becomes the user's name once the profile has loaded.
        waitFor { activity.findViewById<Toolbar>(R.id.toolbar).title == "小蓝" }
        // Lets tasks posted up to 100 ms ahead run on the main looper, so the tab and fragment
        // views are in place before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val tab = activity.findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.tabs).getTitleView(0)
        // Pairing text with colour lets one assertion check both the label and the normal title
        // colour of tab 0.
        assertEquals("资料卡" to activity.getColor(R.color.title_normal), tab.text to tab.currentTextColor)
        // The video tab (PersonalVideoFragment) shows the memo and the hobby tag.
        assertEquals("签名：晚安", activity.findViewById<TextView>(R.id.item_memo).text)
        val hobby = activity.findViewById<TextView>(R.id.tag_like_1)
        assertEquals("电影" to View.VISIBLE, hobby.text to hobby.visibility)

        activity.findViewById<View>(R.id.btn_follow).performClick()
        waitFor { activity.findViewById<TextView>(R.id.text_follow).text == "取消关注" }
        // Following stores "1" on the static currentUser, as a string.
        assertEquals("1", PersonalHomeActivity.currentUser!!.isFollowed)
    }
}
