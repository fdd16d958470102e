/*
 * Checks that RefreshUserTask fetches the signed-in user from the backend, puts that copy into
 * SessionManager and writes it to the user cache.
 */
package app.dialog

import app.config.SessionManager
import com.meldezo.chacha.TestBackend.await
import com.meldezo.chacha.TestBackend.newUser
import com.meldezo.chacha.TestBackend.signIn
import com.meldezo.chacha.server.entity.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshUserTaskTest {
    @Test
    fun replacesTheSessionUserWithTheServerCopyAndCachesIt() {
        val me = newUser("充值后的我", 1)
        // Only the id is carried into the session, so the name can come only from the server's
        // profile.
        signIn(UserInfo(me.id), bootstrap = true)

        RefreshUserTask.run()
        await { SessionManager.currentUser.name == "充值后的我" }
        assertEquals("充值后的我", UserInfo.loadFromCache().name)
    }
}
