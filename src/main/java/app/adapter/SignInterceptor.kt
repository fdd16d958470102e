/*
 * An OkHttp interceptor that rewrites each request's URL before passing it on. It signs the
 * original query with an MD5 digest and then adds timestamp, appid, sign, and a set of location,
 * session, push and device parameters. The signed string is the query pairs sorted by name, then
 * the timestamp in seconds, the sealed value from AppConfig and the path segments, all joined with
 * "&".
 */
package app.adapter

import app.config.AppConfig
import app.config.SessionManager
import app.push.PushConfig
import app.util.UriRouter
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

class SignInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Repeated names keep only their last value, e.g. a=1&a=2 is signed as a=2; the values are
        // the decoded forms from HttpUrl.
        val paramsMap: MutableMap<String, String> = LinkedHashMap()
        var queryLength = original.url().querySize()
        val argsList = ArrayList<String>()
        val argsString: String
        if (queryLength > 0) {
            for (i in 0 until queryLength) {
                paramsMap[original.url().queryParameterName(i)] = original.url().queryParameterValue(i)
            }
            // 按参数名排序后拼接
            for ((key, value) in paramsMap.toSortedMap()) {
                argsList.add("$key=$value")
            }
            // The trailing "&" lets "timestamp=" follow directly; with no query the signed string
            // starts at "timestamp=".
            argsString = argsList.joinToString("&") + "&"
        } else {
            argsString = ""
        }

        val builder = original.url().newBuilder()
        //自动添加时间戳记
        val time = System.currentTimeMillis().toString().substring(0, 10)
        builder.setQueryParameter("timestamp", time)
        //自动添加平台
        builder.setQueryParameter("appid", AppConfig.platformCode)
        //路径内容
        val pathArgs = original.url().pathSegments()
        //密钥
        val seal = AppConfig.sealedValue
        // E.g. query b=2&a=1 on path /x/y gives "a=1&b=2&timestamp=T&<seal>&x&y". Only the
        // original query is signed; appid and the parameters below are not.
        val argsCode = argsString + "timestamp=" + time + "&" + seal + "&" + pathArgs.joinToString("&")
        // Signum 1 reads the 16 digest bytes as unsigned; toString(16) drops leading zeros, so
        // padStart restores the fixed 32 hex characters.
        val signature = BigInteger(1, MessageDigest.getInstance("MD5").digest(argsCode.toByteArray())).toString(16).padStart(32, '0')
        //sign
        builder.setQueryParameter("sign", signature)

        val littleApp = UriRouter.getDeviceInfo()
        val config = AppConfig.extraToken

        val location = SessionManager.location
        if(location != null) {
            //用户位置信息
            builder.setQueryParameter("_lat", location.latitude.toString())//纬度
            builder.setQueryParameter("_lng", location.longitude.toString())//经度
        }
        //推送token
        builder.setQueryParameter("_token", SessionManager.registrationId)
        //渠道标记
        builder.setQueryParameter("_ch", config)
        //设备信息
        builder.setQueryParameter("_di", littleApp)
        //用户id
        builder.setQueryParameter("_uid", SessionManager.currentUser.id.toString())
        //发送推送标识
        builder.setQueryParameter("_idt", PushConfig.pushToken)


        //新的请求
        val requestBuilder = original.newBuilder()
        // Method, headers and body carry over unchanged; only the URL is replaced.
        requestBuilder.url(builder.build())
        return chain.proceed(requestBuilder.build())
    }
}
