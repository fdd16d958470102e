/*
 * Wraps the feed endpoints of ApiService.service() as callback-style calls. Each method builds the
 * service request from its arguments and hands it to the inherited requestWithUi with the class
 * the result should be read as. The result is cast to that class before success is called.
 * Failures go to the error callback, which defaults to handleApiError in the three loading
 * methods. The class keeps no fields of its own, and each call returns the Disposable of its own
 * request.
 */
package app.api

import android.app.Activity
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.moment.MomentResult
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The Activity is only forwarded to RxRequester; null is allowed and is the default.
 */
class MomentApi(activity: Activity? = null) : RxRequester(activity) {

    //赞动态
    fun likeFeed(userId: Int,
               feedId: String,
               success: (result: String) -> Unit,
               error: (ApiError) -> Unit): Disposable {
        // The result is requested as String, so the cast in the lambda matches the class passed
        // alongside it.
        return requestWithUi(ApiService.service().addFeedLike(userId, feedId), String::class.java, { t -> success(t as String) }, error)
    }

    //发布动态
    fun publishMoment(userId: Int,
                 content : String?,
                 picture: String?,
                 video: String?,
                 coverUrl: String?,
                 success: (result: String) -> Unit,
                 error: (ApiError) -> Unit): Disposable {
        // Each null among content, picture, video and coverUrl is sent as an empty string. For
        // example, a text-only post with picture = null and video = null reaches postFeed with ""
        // in those slots.
        return requestWithUi(
            ApiService.service().postFeed(
                userId,
                content?:"",
                picture?:"",
                video?:"",
                coverUrl?:""),
            String::class.java, { t -> success(t as String) }, error
        )
    }

    //取消赞动态
    fun dislikeFeed(userId: Int,
               feedId: String,
               success: (result: String) -> Unit,
               error: (ApiError) -> Unit): Disposable {
        // Same shape as likeFeed, but the userId and feedId pair goes to cancelFeedLike.
        return requestWithUi(ApiService.service().cancelFeedLike(userId, feedId), String::class.java, { t -> success(t as String) }, error)
    }

    //加载动态
    fun loadMoments(userId: Int,
                  curr: String,
                  number: Int = 20,
                  error: (ApiError) -> Unit = { handleApiError(it) },
                  success: (MomentResult) -> Unit): Disposable {
        // curr and number pass straight through, and leaving number out asks for 20 items. success
        // comes last so callers can pass it as a trailing lambda while error keeps its default.
        return requestWithUi(ApiService.service().listFeedFollowers(userId, curr,number),MomentResult::class.java, { t -> success(t as MomentResult) }, error)
    }

    //加载动态
    fun loadMomentsPage(userId: Int,
                    feed: Int = 0,
                    curr: String,
                    number: Int = 20,
                    error: (ApiError) -> Unit = { handleApiError(it) },
                    success: (MomentResult) -> Unit): Disposable {
        // Adds a feed argument, default 0, ahead of curr; the other paging inputs match
        // loadMoments but are sent to listFeeds.
        return requestWithUi(ApiService.service().listFeeds(userId,feed, curr,number),MomentResult::class.java, { t -> success(t as MomentResult) }, error)
    }

    //加载最新动态
    fun loadMomentsAfter(userId: Int,
                    curr: String,
                    number: Int = 20,
                    error: (ApiError) -> Unit = { handleApiError(it) },
                    success: (MomentResult) -> Unit): Disposable {
        // Same arguments as loadMoments, but sent to listRecommendFeeds instead of listFeedFollowers.
        return requestWithUi(ApiService.service().listRecommendFeeds(userId, curr,number),MomentResult::class.java, { t -> success(t as MomentResult) }, error)
    }

    //加载附近用户
    fun loadNearbyUsers(userId: Int,
                type: Int,
                location: String?,
                success: (result: String) -> Unit,
                error: (ApiError) -> Unit): Disposable {
        // A null location is sent as "". userId, type and location go to addFeedIgnore, and the
        // reply reaches success as a String.
        return requestWithUi(ApiService.service().addFeedIgnore(userId, type, location?:""), String::class.java, { t -> success(t as String) }, error)
    }

    //删除动态
    fun deleteFeed(userId: Int,
                    feedId: String,
                    success: (result: String) -> Unit,
                    error: (ApiError) -> Unit): Disposable {
        // Unlike the loading methods, error has no default here and must be supplied.
        return requestWithUi(ApiService.service().deleteFeed(userId, feedId),String::class.java, { t -> success(t as String) }, error)
    }

    //评论动态
    fun commentOnFeed(userId: Int,
                 feedId: String,
                 content: String,
                 success: (result: String) -> Unit,
                 error: (ApiError) -> Unit): Disposable {
        // content is non-null by its type, so it is passed unchanged, together with userId and
        // feedId, to reportFeed.
        return requestWithUi(ApiService.service().reportFeed(userId, feedId, content),String::class.java, { t -> success(t as String) }, error)
    }
}
