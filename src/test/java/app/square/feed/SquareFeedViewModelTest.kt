/*
 * Exercises SquareFeedViewModel on the recommend tab for the user that SignedInTest signs in
 * before each case. The view model reports its results through callbacks. Each test therefore
 * stores the result in a nullable local and polls with waitFor until it is set. The like test then
 * reads the feed again straight from the API to check the counts the server keeps.
 */
package app.square.feed

import app.config.SessionManager
import com.meldezo.chacha.SignedInTest
import com.meldezo.chacha.TestBackend.api
import com.meldezo.chacha.TestBackend.data
import com.meldezo.chacha.TestBackend.waitFor
import com.meldezo.chacha.pojo.SquareItemVo
import com.meldezo.chacha.server.entity.moment.MomentResult
import com.meldezo.chacha.server.entity.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The square feed's view model against the stand-in backend: listing the recommend tab, liking a post, a failed load. */
@RunWith(RobolectricTestRunner::class)
class SquareFeedViewModelTest : SignedInTest() {
    /**
     * Posts as me and casts the response data to a String, which serves as the feed id that later
     * lookups match on.
     */
    private fun post(content: String) = api.postFeed(me.id, content, "", "", "").blockingFirst().data as String

    private fun recommendTab() = SquareFeedViewModel(RuntimeEnvironment.getApplication()).apply { setTabName("tab_square_recommend") }

    @Test
    fun recommendTabListsTheNewestMomentsFirst() {
        post("first moment")
        post("second moment")
        val viewModel = recommendTab()
        var items: List<SquareItemVo>? = null
        viewModel.loadFeedByTab { items = it }
        waitFor { items != null }

        assertEquals(listOf("second moment", "first moment"), items!!.take(2).map { it.content })
        assertEquals(me.id, items!![0].userId)
        assertEquals(false, viewModel.isFeedEmpty)
    }

    @Test
    fun likingAPostAddsALikeAndKeepsThePost() {
        val feed = post("like me")
        var liked: Boolean? = null
        recommendTab().likeFeed(true, feed) { liked = it }
        waitFor { liked != null }

        val page = data(api.listRecommendFeeds(me.id, "0", 20), MomentResult::class.java)
        // single fails the test if the posted feed is missing from the first page of 20 or appears
        // there twice.
        val moment = page.list!!.single { it.feed == feed }
        assertEquals(true, liked)
        assertEquals(1L, moment.cntLike)
        assertEquals(1, moment.isLiked)
    }

    @Test
    fun aFailedRefreshStillEndsTheRefresh() {
        // Switches the session to a bare user with id 999999; the refresh must still call back,
        // with false.
        SessionManager.currentUser = UserInfo(999999)
        var refreshed: Boolean? = null
        recommendTab().refreshFeed { refreshed = it }
        waitFor { refreshed != null }

        assertEquals(false, refreshed)
    }
}
