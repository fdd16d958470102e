package app.api

import android.app.Activity
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.system.Bootstrap
import com.meldezo.chacha.server.entity.system.FundItemList
import g.b.a.c.c_2

/**
 * Unlike the other request classes, the error callback here may be null, and it is passed on
 * unchanged.
 */
class SystemApi(activity: Activity? = null) : RxRequester(activity) {

    fun loadBootstrap(success: (Bootstrap) -> Unit,
                   error: ((ApiError) -> Unit)?): c_2 {
        return requestWithUi(ApiService.service().getBootstrap(), Bootstrap::class.java, { t -> success(t as Bootstrap) }, error)
    }

    fun loadConfig(type: Int,
                   version: Int,
                   success: (String) -> Unit,
                   error: ((ApiError) -> Unit)?): c_2 {
        return requestWithUi(ApiService.service().getConfig(type, version), String::class.java, { t -> success(t as String) }, error)
    }

    fun loadConfigMap(type: Int,
             version: Int,
             success: (HashMap<String,String>) -> Unit,
             error: ((ApiError) -> Unit)?): c_2 {
        // The cast to HashMap<String,String> is unchecked, so wrong key or value types only fail
        // later, when an entry is read as String.
        return requestWithUi(ApiService.service().getConfigMap(type, version), HashMap::class.java, { t -> success(t as HashMap<String,String>) }, error)
    }

    fun loadFundItems(success: (FundItemList) -> Unit,
                   error: ((ApiError) -> Unit)?): c_2 {
        return requestWithUi(ApiService.service().getFundItems(), FundItemList::class.java, { t -> success(t as FundItemList) }, error)
    }

}
