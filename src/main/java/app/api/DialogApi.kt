/*
 * Fetches conversation lists and the messages of one conversation through the inherited
 * requestWithUi. Each method casts the parsed result to DialogList or DialogDetailList before
 * calling success. The activity argument has no default here, so every caller must pass an
 * Activity or an explicit null.
 */
package app.api

import android.app.Activity
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.dialog.DialogDetailList
import com.meldezo.chacha.server.entity.dialog.DialogList
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 会话中心接口。
 */
class DialogApi(activity: Activity?) : RxRequester(activity) {
    /**
     * Paging here uses a timestamp and a count rather than a page number; both go to
     * getDialogDetail unchanged.
     */
    fun loadDialogDetail(
        userId: Int,
        type: Int,
        dialog: String,
        timestamp: Long,
        count: Int,
        success: (DialogDetailList) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().getDialogDetail(userId, type, dialog, timestamp, count),
            pojoClass = DialogDetailList::class.java,
            onSuccess = { result -> success(result as DialogDetailList) },
            onError = onError
        )
    }

    fun loadDialogs(
        userId: Int,
        type: Int,
        page: Int,
        success: (DialogList) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().listDialogs(userId, type, page),
            pojoClass = DialogList::class.java,
            onSuccess = { result -> success(result as DialogList) },
            onError = onError
        )
    }
}
