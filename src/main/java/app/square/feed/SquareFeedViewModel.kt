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
import f.b.a.a.w

class SquareFeedViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var mTabName: String
    var page: Int = 0
    private val feedData by lazy { MutableLiveData<List<SquareItemVo>?>() }
    private var cursor: String = ""
    private val feedRepo by lazy { MomentApi() }
    private val followRepo by lazy { UserApi() }
    private val giftRepo by lazy { ChatApi() }

    fun observeFeed(fragment: SquareTabFragment, observer: (List<SquareItemVo>?) -> Unit) {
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

    fun removeFeedByUser(targetUserId: Int, cursor: String) {
        val userId = SessionManager.currentUser.id
        feedRepo.loadNearbyUsers(
            userId = userId,
            targetUserId = targetUserId,
            cursor = cursor,
            onSuccess = {
                w.m("")
                feedData.value = feedData.value?.filter { it.userId != targetUserId }
            },
            onError = {
                if (it.message.isNotEmpty()) w.m(it.message)
            }
        )
    }

    fun removeFeed(feed: String) {
        val userId = SessionManager.currentUser.id
        feedRepo.dislikeFeed(
            userId = userId,
            momentId = feed,
            onSuccess = {
                w.m("")
                feedData.value = feedData.value?.filter { it.feed != feed }
            },
            onError = {
                if (it.message.isNotEmpty()) w.m(it.message)
            }
        )
    }

    fun loadFeedByTab(
        cursor: String = "0",
        block: (List<SquareItemVo>?) -> Unit
    ) {
        val userId = SessionManager.currentUser.id
        when (mTabName) {
            "tab_personal_moment" -> feedRepo.loadMomentsPage(
                userId = userId,
                page = page,
                cursor = cursor,
                onSuccess = {
                    this@SquareFeedViewModel.cursor = FormatUtils.orDefault(it.ncur, "") ?: ""
                    block(it.list?.map { SquareItemVo().also { vo -> SquareItemVo.populate(it, vo) } })
                }
            )
            "tab_square_follow" -> feedRepo.loadMoments(
                userId = userId,
                cursor = cursor,
                onSuccess = {
                    this@SquareFeedViewModel.cursor = FormatUtils.orDefault(it.ncur, "") ?: ""
                    block(it.list?.map { SquareItemVo().also { vo -> SquareItemVo.populate(it, vo) } })
                }
            )
            "tab_square_recommend" -> feedRepo.loadMomentsAfter(
                userId = userId,
                cursor = cursor,
                onSuccess = {
                    this@SquareFeedViewModel.cursor = FormatUtils.orDefault(it.ncur, "") ?: ""
                    block(it.list?.map { SquareItemVo().also { vo -> SquareItemVo.populate(it, vo) } })
                }
            )
        }
    }

    fun loadMoreFeed(
        block: (Boolean) -> Unit
    ) {
        loadFeedByTab(cursor) {
            if (it.isNullOrEmpty()) {
                w.m("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u5566~")
                block.invoke(false)
            } else {
                feedData.value = arrayListOf<SquareItemVo>().apply {
                    feedData.value?.let {
                        addAll(it)
                    }
                    addAll(it ?: emptyList())
                }
                block.invoke(true)
            }
        }
    }

    fun refreshFeed(
        block: (Boolean) -> Unit
    ) {
        loadFeedByTab {
            if (it.isNullOrEmpty()) {
                w.m("\u5df2\u7ecf\u662f\u6700\u65b0\u5566~")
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
        giftRepo.sendAvChatFeed(
            userId = userId,
            recipientId = type,
            giftId = giftItem.id,
            count = count,
            feed = feed,
            onSuccess = {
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
                    w.m(it.message)
                }
            }
        )
    }

    fun reportFeed(feed: String, reportContent: String) {
        val userId = SessionManager.currentUser.id
        feedRepo.commentOnFeed(
            userId = userId,
            feed = feed,
            content = reportContent,
            onSuccess = {
                w.m("\u611f\u8c22\u60a8\u7684\u914d\u5408\uff0c\u5ba2\u670d\u4f1a\u5c3d\u5feb\u5904\u7406\u60a8\u7684\u610f\u89c1\u53cd\u9988")
            },
            onError = {
                if (it.message.isNotEmpty()) w.m(it.message)
            }
        )
    }

    fun followUser(follow: Boolean, userId: Int, block: (Boolean) -> Unit) {
        val uid = SessionManager.currentUser.id
        if (follow) {
            followRepo.followUser(
                userId = uid,
                targetUserId = userId,
                onSuccess = {
                    w.m(it.message)
                    block.invoke(true)
                },
                onError = {
                    if (it.message.isNotEmpty()) w.m(it.message)
                }
            )
        } else {
            followRepo.unfollowUser(
                userId = uid,
                targetUserId = userId,
                onSuccess = {
                    w.m(it.message)
                    block.invoke(false)
                },
                onError = {
                    if (it.message.isNotEmpty()) w.m(it.message)
                }
            )
        }
    }

    fun likeFeed(liked: Boolean, feed: String, block: (Boolean) -> Unit) {
        val userId = SessionManager.currentUser.id
        if (liked) {
            feedRepo.deleteFeed(
                userId = userId,
                feed = feed,
                onSuccess = {
                    block.invoke(true)
                },
                onError = {
                    if (it.message.isNotEmpty()) w.m(it.message)
                }
            )
        } else {
            feedRepo.likeFeed(
                userId = userId,
                momentId = feed,
                onSuccess = {
                    block.invoke(false)
                },
                onError = {
                    if (it.message.isNotEmpty()) w.m(it.message)
                }
            )
        }
    }
}
