/*
 * Keeps the square feed list in LiveData and fills it page by page through MomentApi, picking the
 * request by the current tab name. refreshFeed loads with cursor "0" and replaces the list, while
 * loadMoreFeed sends the stored cursor and appends. Each successful page stores the next cursor
 * that the response carries. The delete, follow, like, gift and report actions call the API
 * objects and report back through toasts and Boolean callbacks. setTabName must run before any
 * load, because mTabName is lateinit.
 */
package app.square.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.config.AppConfig
import app.config.SessionManager
import app.api.ChatApi
import app.api.MomentApi
import app.api.UserApi
import app.dialog.SquareTabFragment
import app.util.FormatUtils
import com.meldezo.chacha.pojo.SquareItemVo
import com.meldezo.chacha.server.entity.system.GiftItem
import com.blankj.utilcode.util.ToastUtils

class SquareFeedViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Picks the branch in loadFeedByTab; reading it before setTabName throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTabName: String
    /**
     * Sent as the feed argument only for the personal moment tab, and no method here changes it.
     */
    var page: Int = 0
    /**
     * Null until the first load that returns items; every later update assigns a new list, so
     * observers are notified.
     */
    private val feedData by lazy { MutableLiveData<List<SquareItemVo>?>() }
    /**
     * Next-page cursor taken from the last successful page response, or "" when the response has
     * none; it starts as "", so isFeedEmpty is true before any load.
     */
    private var cursor: String = ""
    private val feedRepo by lazy { MomentApi() }
    private val followRepo by lazy { UserApi() }
    private val giftRepo by lazy { ChatApi() }

    fun observeFeed(fragment: SquareTabFragment, observer: (List<SquareItemVo>?) -> Unit) {
        // Removing this fragment's earlier observers first keeps repeated calls from stacking
        // several observers on the same data.
        feedData.removeObservers(fragment)
        feedData.observe(fragment, Observer(observer))
    }

    override fun onCleared() {
        super.onCleared()
    }

    // True when the last response carried no cursor for a further page.
    val isFeedEmpty: Boolean
        get() = cursor.isEmpty()

    fun setTabName(tabName: String) {
        mTabName = tabName
    }

    fun removeFeedByUser(targetUserId: Int, cursor: String?) {
        val userId = SessionManager.currentUser.id
        // Sends targetUserId as type and the cursor argument as location; on success every item
        // whose userId matches is dropped, and a null list stays null.
        feedRepo.loadNearbyUsers(
            userId = userId,
            type = targetUserId,
            location = cursor,
            success = {
                ToastUtils.showShort("")
                feedData.value = feedData.value?.filter { it.userId != targetUserId }
            },
            error = {
                if (it.message.isNotEmpty()) ToastUtils.showShort(it.message)
            }
        )
    }

    /**
     * On success only the items whose feed equals this id are removed from the current list; on
     * failure the list is unchanged.
     */
    fun removeFeed(feed: String) {
        val userId = SessionManager.currentUser.id
        feedRepo.deleteFeed(
            userId = userId,
            feedId = feed,
            success = {
                ToastUtils.showShort("")
                feedData.value = feedData.value?.filter { it.feed != feed }
            },
            error = {
                if (it.message.isNotEmpty()) ToastUtils.showShort(it.message)
            }
        )
    }

    /**
     * Each branch stores the response's next cursor before mapping each entry into a new
     * SquareItemVo; an error calls block(null), and a tab name that matches no branch sends no
     * request and never calls block.
     */
    fun loadFeedByTab(
        cursor: String = "0",
        block: (List<SquareItemVo>?) -> Unit
    ) {
        val userId = SessionManager.currentUser.id
        when (mTabName) {
            "tab_personal_moment" -> feedRepo.loadMomentsPage(
                userId = userId,
                feed = page,
                curr = cursor,
                error = { block(null) },
                success = {
                    this@SquareFeedViewModel.cursor = it.ncur ?: ""
                    block(it.list?.map { SquareItemVo().also { vo -> SquareItemVo.populate(it, vo) } })
                }
            )
            "tab_square_follow" -> feedRepo.loadMoments(
                userId = userId,
                curr = cursor,
                error = { block(null) },
                success = {
                    this@SquareFeedViewModel.cursor = it.ncur ?: ""
                    block(it.list?.map { SquareItemVo().also { vo -> SquareItemVo.populate(it, vo) } })
                }
            )
            "tab_square_recommend" -> feedRepo.loadMomentsAfter(
                userId = userId,
                curr = cursor,
                error = { block(null) },
                success = {
                    this@SquareFeedViewModel.cursor = it.ncur ?: ""
                    block(it.list?.map { SquareItemVo().also { vo -> SquareItemVo.populate(it, vo) } })
                }
            )
        }
    }

    fun loadMoreFeed(
        block: (Boolean) -> Unit
    ) {
        // A null or empty page toasts, reports false and leaves the list as it was; otherwise the
        // old items come first and the new page follows, so 10 existing items plus a page of 5
        // give a new list of 15.
        loadFeedByTab(cursor) {
            if (it.isNullOrEmpty()) {
                ToastUtils.showShort("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u5566~")
                block.invoke(false)
            } else {
                feedData.value = arrayListOf<SquareItemVo>().apply {
                    feedData.value?.let {
                        addAll(it)
                    }
                    // it is non-null on this branch, so the fallback to emptyList() never applies.
                    addAll(it ?: emptyList())
                }
                block.invoke(true)
            }
        }
    }

    fun refreshFeed(
        block: (Boolean) -> Unit
    ) {
        // Uses the default cursor "0" and replaces the whole list; an empty result keeps the
        // previous list and reports false.
        loadFeedByTab {
            if (it.isNullOrEmpty()) {
                ToastUtils.showShort("\u5df2\u7ecf\u662f\u6700\u65b0\u5566~")
                block.invoke(false)
            } else {
                feedData.value = it
                block.invoke(true)
            }
        }
    }

    fun giftFeed(
        type: Int,
        feed: String,
        giftItem: GiftItem,
        count: Int,
        block: (Boolean) -> Unit
    ) {
        val userId = SessionManager.currentUser.id
        // On success the response's vmoney becomes the user's diamond count and the user is saved
        // to cache before block(true); if that throws, the trace is printed and block is not
        // called.
        giftRepo.sendAvChatFeed(
            userId = userId,
            type = type,
            giftId = giftItem.id,
            count = count,
            feed = feed,
            success = {
                try {
                    SessionManager.run {
                        currentUser.diamond = it.vmoney
                        currentUser.save2Cache()
                    }
                    block.invoke(true)
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            },
            onError = {
                if (it.code == AppConfig.sessionExpiredCode) {
                    block.invoke(false)
                } else {
                    ToastUtils.showShort(it.message)
                }
            }
        )
    }

    fun reportFeed(feed: String, reportContent: String) {
        val userId = SessionManager.currentUser.id
        // The report text is sent through commentOnFeed, and the result is shown only as a toast,
        // with no callback to the caller.
        feedRepo.commentOnFeed(
            userId = userId,
            feedId = feed,
            content = reportContent,
            success = {
                ToastUtils.showShort("\u611f\u8c22\u60a8\u7684\u914d\u5408\uff0c\u5ba2\u670d\u4f1a\u5c3d\u5feb\u5904\u7406\u60a8\u7684\u610f\u89c1\u53cd\u9988")
            },
            error = {
                if (it.message.isNotEmpty()) ToastUtils.showShort(it.message)
            }
        )
    }

    /**
     * block receives the new follow state, true after follow and false after unfollow; on error it
     * is never called.
     */
    fun followUser(follow: Boolean, userId: Int, block: (Boolean) -> Unit) {
        val uid = SessionManager.currentUser.id
        if (follow) {
            followRepo.followUser(
                userId = uid,
                targetUserId = userId,
                onSuccess = {
                    ToastUtils.showShort(it.message)
                    block.invoke(true)
                },
                onError = {
                    if (it.message.isNotEmpty()) ToastUtils.showShort(it.message)
                }
            )
        } else {
            followRepo.unfollowUser(
                userId = uid,
                targetUserId = userId,
                onSuccess = {
                    ToastUtils.showShort(it.message)
                    block.invoke(false)
                },
                onError = {
                    if (it.message.isNotEmpty()) ToastUtils.showShort(it.message)
                }
            )
        }
    }

    /**
     * As in followUser, block gets the new like state only on success, and errors show a toast
     * when their message is not empty.
     */
    fun likeFeed(liked: Boolean, feed: String, block: (Boolean) -> Unit) {
        val userId = SessionManager.currentUser.id
        if (liked) {
            feedRepo.likeFeed(
                userId = userId,
                feedId = feed,
                success = {
                    block.invoke(true)
                },
                error = {
                    if (it.message.isNotEmpty()) ToastUtils.showShort(it.message)
                }
            )
        } else {
            feedRepo.dislikeFeed(
                userId = userId,
                feedId = feed,
                success = {
                    block.invoke(false)
                },
                error = {
                    if (it.message.isNotEmpty()) ToastUtils.showShort(it.message)
                }
            )
        }
    }
}
