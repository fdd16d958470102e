/*
 * Wraps eight chat server calls so screens get typed callbacks instead of raw Rx streams. Each
 * method builds a request from ApiService.INSTANCES.service() and passes it to the inherited
 * requestWithUi, together with the class the response should be parsed into. It then casts the
 * parsed result back to that type before calling success. Failures go to the optional onError
 * unchanged. The Disposable from requestWithUi is returned as is, so the caller owns the
 * subscription. The methods share no state beyond the Activity given to RxRequester, which
 * defaults to null, so they can be called in any order.
 */
package app.api

import android.app.Activity
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.im.AVChatBean
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 聊天相关接口。
 */
class ChatApi(activity: Activity? = null) : RxRequester(activity) {
    /**
     * Calls sendGiftsToFeed with a fixed 6001 as the third argument, between type and giftId, so
     * callers cannot set it; the other arguments are passed through in order.
     */
    fun sendAvChatFeed(
        userId: Int,
        type: Int,
        giftId: Int,
        count: Int,
        feed: String,
        success: (AVChatBean) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().sendGiftsToFeed(userId, type, 6001, giftId, count, feed),
            pojoClass = AVChatBean::class.java,
            onSuccess = { result -> success(result as AVChatBean) },
            onError = onError
        )
    }

    fun sendDialogMessage(
        userId: Int,
        type: Int,
        messageType: Int,
        dialog: String,
        success: (String) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().makeShow(userId, type, messageType, dialog),
            pojoClass = String::class.java,
            onSuccess = { result -> success(result as String) },
            onError = onError
        )
    }

    fun loadAvChat(
        userId: Int,
        type: Int,
        dialog: String,
        success: (AVChatBean) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().roundGift(userId, type, dialog),
            pojoClass = AVChatBean::class.java,
            onSuccess = { result -> success(result as AVChatBean) },
            onError = onError
        )
    }

    fun sendDialogCommand(
        userId: Int,
        type: Int,
        commandId: Int,
        dialog: String,
        success: (String) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().showTimeAction(userId, type, commandId, dialog),
            pojoClass = String::class.java,
            onSuccess = { result -> success(result as String) },
            onError = onError
        )
    }

    fun loadDialogState(
        userId: Int,
        dialog: String,
        success: (String) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().showTime(userId, dialog),
            pojoClass = String::class.java,
            onSuccess = { result -> success(result as String) },
            onError = onError
        )
    }

    fun loadAvChatDetail(
        userId: Int,
        type: Int,
        dialog: String,
        success: (AVChatBean) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().turntable(userId, type, dialog),
            pojoClass = AVChatBean::class.java,
            onSuccess = { result -> success(result as AVChatBean) },
            onError = onError
        )
    }

    fun loadDialogTags(
        userId: Int,
        dialog: String,
        success: (List<String>) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().turntableGame(userId, dialog),
            pojoClass = List::class.java,
            onSuccess = @Suppress("UNCHECKED_CAST") { result -> success(result as List<String>) },
            onError = onError
        )
    }

    /**
     * Unlike loadAvChat and loadAvChatDetail, this passes giftId, count and extra to
     * sendGiftsToDialog after type, with dialog last.
     */
    fun loadAvChatSession(
        userId: Int,
        type: Int,
        giftId: Int,
        count: Int,
        extra: Int,
        dialog: String,
        success: (AVChatBean) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().sendGiftsToDialog(userId, type, giftId, count, extra, dialog),
            pojoClass = AVChatBean::class.java,
            onSuccess = { result -> success(result as AVChatBean) },
            onError = onError
        )
    }
}
