package app.dialog

import app.config.SessionManager
import app.dialog.HomeTabsFixture.newUser
import app.dialog.HomeTabsFixture.waitFor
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
        HomeTabsFixture.signIn(UserInfo(me.id))

        RefreshUserTask.run()
        waitFor { SessionManager.currentUser.name == "充值后的我" }
        assertEquals("充值后的我", UserInfo.loadFromCache().name)
    }
}
