/*
 * Provides QQ and WeChat sign-in for activities that extend it. initSdks must run before loginQQ
 * or loginWechat, because those read lateinit fields that only initSdks assigns. For WeChat,
 * loginWechat sends an auth request, and the token comes back as a local broadcast that the
 * receiver registered through AppOberver picks up. For QQ, loginQQ starts the flow, and
 * onActivityResult hands the result to Tencent, which calls mQQListener. Both paths then show a
 * loading dialog, call UserApi.loginWithWechat with a login type, and pass the returned user to
 * ApiRequester, whose callback dismisses the dialog.
 */
package com.meldezo.chacha.base

import android.content.BroadcastReceiver
import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.config.SessionManager
import app.api.UserApi
import app.client.core.request.ApiRequester
import com.meldezo.chacha.oberver.AppOberver
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * 含有登录相关的Activity
 */
open class BaseAuthActivity : BaseActivity() {

    /**
     * Reading any of these four fields before initSdks has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mQQ: Tencent
    lateinit var wechatApi: IWXAPI
    lateinit var wechatReceiver: BroadcastReceiver
    lateinit var mQQListener: IUiListener

    /**
     * 初始化SDK
     */
    fun initSdks() {
        // qq
        mQQ = Tencent.createInstance(SessionManager.imAppId, applicationContext)
        // This one listener instance is shared by loginQQ and onActivityResult, and the activity
        // is passed as both of its constructor arguments.
        mQQListener = QQLoginListener(this, this)

        // wechat
        wechatApi = WXAPIFactory.createWXAPI(this, SessionManager.wechatAppId, false);
        // Registers with the same app id that was used to create the API object.
        wechatApi.registerApp(SessionManager.wechatAppId);

        // The receiver is kept so onDestroy can unregister it; onDestroy skips that when initSdks
        // never ran.
        wechatReceiver = AppOberver.registerWechatReceiver(this) { token ->
            if (token.error == 0) {
                // Error 0 takes this branch, and the dialog shown here is dismissed only inside
                // the ApiRequester callback below.
                showLoadingDialog(this)
                val userApi = UserApi(this)

                userApi.loginWithWechat(token.openid, token.access_token, SessionManager.wechatLoginType, token.unionid, { user ->
                    ApiRequester.instance.request(this, user, {
                        dismissLoadingDialog()
                    })
                })
            } else {
                // Any non-zero error code lands here and is reported as a cancelled login.
                Toast.makeText(this, "取消微信登录", Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * qq登录监听器
     */
    protected class QQLoginListener(val outer: BaseAuthActivity, val activity: BaseAuthActivity) : IUiListener {

        override fun onComplete(response: Any?) {
            // The cast throws if the response is not a JSONObject, and getString throws
            // JSONException if either key is missing.
            val jsonObject = response as JSONObject

            val openId = jsonObject.getString("openid")
            val access_token = jsonObject.getString("access_token")
            outer.showLoadingDialog(activity)
            val userApi = UserApi(activity)
            // The QQ path reuses this login call, passing qqLoginType and an empty unionid.
            userApi.loginWithWechat(openId, access_token, SessionManager.qqLoginType, "", { user ->
                ApiRequester.instance.request(activity, user, {
                    outer.dismissLoadingDialog()
                })
            })

            Log.d("xxxx", "=========" + openId)
        }

        override fun onError(error: UiError?) {

        }

        override fun onCancel() {

        }
    }

    fun loginQQ() {
        mQQ.login(this, "all", mQQListener)
    }

    /**
     * 调起微信客户端进行授权
     */
    fun loginWechat() {

        // Without the WeChat client installed, no request is sent.
        if (!wechatApi.isWXAppInstalled) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show()
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "chacha_api"
        // The result does not return here; it arrives later as the broadcast handled in initSdks.
        wechatApi.sendReq(req)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("Welcome", "========================================-->onActivityResult ${requestCode} resultCode=${resultCode}")
        // QQ登录的请求码
        if (requestCode == 11101) {
            // Tencent parses the result and calls mQQListener. Every request code still reaches
            // super on the next line.
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::wechatReceiver.isInitialized) AppOberver.unregisterWechatReceiver(this, wechatReceiver)
    }
}
