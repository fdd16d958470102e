/*
 * Fetches startup and configuration data through ApiService.service(). Each method pairs a service
 * call with the class its result should be read as, passes both to the inherited requestWithUi,
 * and casts the result for the success callback. Here error is nullable and is forwarded as given.
 */
package app.api

import android.app.Activity
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.system.Bootstrap
import com.meldezo.chacha.server.entity.system.FundItemList
import io.reactivex.rxjava3.disposables.Disposable

class SystemApi(activity: Activity? = null) : RxRequester(activity) {

    fun loadBootstrap(success: (Bootstrap) -> Unit,
                   error: ((ApiError) -> Unit)?): Disposable {
        // Takes no arguments; the reply is read as Bootstrap.
        return requestWithUi(ApiService.service().bootstrap(), Bootstrap::class.java, { t -> success(t as Bootstrap) }, error)
    }

    fun loadConfig(type: Int,
                   version: Int,
                   success: (String) -> Unit,
                   error: ((ApiError) -> Unit)?): Disposable {
        // type and version are sent to placeAlipayOrder, and the reply is read as a plain String.
        return requestWithUi(ApiService.service().placeAlipayOrder(type, version), String::class.java, { t -> success(t as String) }, error)
    }

    fun loadConfigMap(type: Int,
             version: Int,
             success: (HashMap<String,String>) -> Unit,
             error: ((ApiError) -> Unit)?): Disposable {
        // HashMap::class.java is raw because a Class literal cannot carry type arguments. Under
        // erasure the cast to HashMap<String,String> checks only the map itself, not its entries.
        return requestWithUi(ApiService.service().placeWechatOrder(type, version), HashMap::class.java, { t -> success(t as HashMap<String,String>) }, error)
    }

    fun loadFundItems(success: (FundItemList) -> Unit,
                   error: ((ApiError) -> Unit)?): Disposable {
        return requestWithUi(ApiService.service().getVmoneyConfig(), FundItemList::class.java, { t -> success(t as FundItemList) }, error)
    }

}
