/*
 * Opens MyProfileFragment for users made on TestBackend and checks how the profile shows before
 * and after ID verification.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import app.config.SessionManager
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.await
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.show
import com.meldezo.chacha.TestBackend.signIn
import com.meldezo.chacha.server.entity.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyProfileFragmentTest {
    private fun open(user: UserInfo): View {
        // Signs in with a UserInfo holding only the id, so the name shown can only come from the
        // server's profile.
        signIn(UserInfo(user.id), bootstrap = true)
        val root = show(MyProfileFragment()).requireView()
        // Waiting for the name is how each test knows the refresh has finished.
        await { root.findViewById<TextView>(R.id.user_name).text.toString() == user.name }
        return root
    }

    @Test
    fun refreshShowsTheOwnProfileFromTheServerAndOffersIdVerification() {
        val root = open(newUser("我的主页", 2))

        // The refresh also writes the fetched profile into SessionManager.currentUser.
        assertEquals("我的主页", SessionManager.currentUser.name)
        assertEquals("待实名", root.findViewById<TextView>(R.id.user_verify_text).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btn_become_anchor).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.benefit_area).visibility)
    }

    @Test
    fun verifiedUserSeesTheEarningsCardInsteadOfBecomeAnchor() {
        val me = newUser("已认证主播", 2)
        // Verifies the user's ID card on the server before the profile opens.
        api.authIdCard(me.id, "张三", "110101199001011234", "").blockingFirst()
        val root = open(me)

        assertEquals("已实名", root.findViewById<TextView>(R.id.user_verify_text).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.btn_become_anchor).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.benefit_area).visibility)
        // A newly verified user is expected to show zero earnings as "0.0".
        assertEquals("0.0", root.findViewById<TextView>(R.id.user_cash).text.toString())
    }
}
