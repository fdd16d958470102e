package com.meldezo.chacha.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.UserApi
import app.config.SessionManager
import com.meldezo.chacha.server.entity.user.WechatToken
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat calls this back with the sign-in result. The code is turned into a WechatToken by the
 * server and sent to BaseAuthActivity as the local wechatLoginAction broadcast; a refused or
 * failed sign-in sends a token carrying the error.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        if (!WXAPIFactory.createWXAPI(this, SessionManager.wechatAppId, false).handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            UserApi(this).getWeChat(resp.code, { token -> send(token) }, { send(WechatToken().apply { error = it.code }) })
        } else {
            send(WechatToken().apply { error = if (resp.errCode == 0) -1 else resp.errCode })
        }
    }

    private fun send(token: WechatToken) {
        val intent = Intent(SessionManager.wechatLoginAction).putExtra(SessionManager.wechatMessageKey, token)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }
}
