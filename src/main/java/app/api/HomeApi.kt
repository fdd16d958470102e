/*
 * Loads the home feed and user search results through the inherited requestWithUi, and each method
 * casts the parsed result to its entity class before calling success. Both methods give onError a
 * default of null, so callers may pass only success. page and pageSize are forwarded unchanged.
 */
package app.api

import android.app.Activity
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.system.HomePage
import com.meldezo.chacha.server.entity.system.HomeSearchUserList
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 首页和搜索接口。
 */
class HomeApi(activity: Activity?) : RxRequester(activity) {
    fun loadHomePage(
        userId: Int,
        type: Int,
        sex: Int,
        page: Int,
        pageSize: Int,
        success: (HomePage) -> Unit,
        onError: ((ApiError) -> Unit)? = null
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().getHomeAll(userId, type, sex, page, pageSize),
            pojoClass = HomePage::class.java,
            onSuccess = { result -> success(result as HomePage) },
            onError = onError
        )
    }

    /**
     * keyword goes to searchUsers as given, with no trimming or empty check here.
     */
    fun searchHomeUsers(
        userId: Int,
        type: Int,
        keyword: String,
        page: Int,
        pageSize: Int,
        success: (HomeSearchUserList) -> Unit,
        onError: ((ApiError) -> Unit)? = null
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().searchUsers(userId, type, keyword, page, pageSize),
            pojoClass = HomeSearchUserList::class.java,
            onSuccess = { result -> success(result as HomeSearchUserList) },
            onError = onError
        )
    }

}
