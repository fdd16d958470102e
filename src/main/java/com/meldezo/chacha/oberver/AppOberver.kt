/*
 * Connects the NetEase IM SDK to the app through in-process local broadcasts. Incoming custom IM
 * messages are tagged with the current user and the sender, then rebroadcast. The register helpers
 * let screens subscribe to that broadcast, to WeChat login and to WeChat pay; each returns its
 * receiver so the caller can unregister it later. Online-status events call startStatusCheck,
 * which uses syncScheduled so only one delayed check is pending at a time. Incoming calls are
 * handed to CallStarter.
 */
package com.meldezo.chacha.oberver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.avchat.CallManager
import app.avchat.CallStarter
import app.config.SessionManager
import app.client.core.request.ApiRequester
import app.util.TimerHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.meldezo.chacha.activity.AVChatActivity
import com.meldezo.chacha.activity.ChatActivity
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.im.NIMCustomMessage
import com.meldezo.chacha.server.entity.im.NIMCustomMessageParser
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.server.entity.user.WechatToken
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage

object AppOberver {

    /**
     * True while a countdown is pending, so repeated status events do not start extra timers.
     */
    private var syncScheduled = false
    /**
     * Makes initIMListeners take effect once per process. The context passed on that first call is
     * the one used for every later broadcast.
     */
    private var imInitialized = false


    /**
     * 发送中央广播
     *
     * @param context
     * @param message
     */
    fun sendIMBroadcast(context: Context, message: NIMCustomMessage) {
        val intent = Intent()
        intent.action = SessionManager.imMessageAction
        intent.putExtra(SessionManager.imMessageKey, message)
        // A local broadcast reaches only receivers in this process; registerIMReceiver reads the
        // message back with getSerializableExtra.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * 启动登录状态检测
     *
     */
    fun startStatusCheck() {
        if (!syncScheduled) {
            syncScheduled = true

            // The flag is cleared as soon as the final callback runs, so a later status event can
            // schedule a new check.
            TimerHelper().countdownRemaining(3L, {}, {}) {
                syncScheduled =false


                val status = NIMClient.getStatus()
                // 状态值6为已登录
                if (status.value == 6) {
                    SessionManager.noOpFlag(false)
                } else {
                    // If no activity is resumed, nothing is requested, and the next status event
                    // has to trigger another check.
                    if (BaseActivity.isActivityResumed) {
                        // Both callbacks are empty, so the result of the status request is ignored
                        // here.
                        ApiRequester.instance.requestStatus(SessionManager.currentUser, {

                        }, {

                        })
                    }
                }

            }
        }

    }

    /**
     * 通过广播注册一个IM Receiver
     *
     * [context] 环境
     * [callback]
     */
    fun registerIMReceiver(context: Context, callback: (NIMCustomMessage) -> Unit): BroadcastReceiver {
        val filter = IntentFilter()
        filter.priority = 1000
        filter.addAction(SessionManager.imMessageAction)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (SessionManager.imMessageAction == intent?.action) {
                    // The cast throws if the extra is missing or has another type.
                    val message = intent?.getSerializableExtra(SessionManager.imMessageKey)
                    callback(message as NIMCustomMessage)
                }
            }
        }
        // The caller must keep the returned receiver and pass it to unregisterIMReceiver; until
        // then the manager holds the callback.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)

        return receiver
    }

    /**
     * 通过广播注册一个微信登录Receiver
     *
     * [context] 环境
     * [callback]
     */
    fun registerWechatReceiver(context: Context, callback: (WechatToken) -> Unit): BroadcastReceiver {
        val filter = IntentFilter()
        filter.priority = 1000
        filter.addAction(SessionManager.wechatLoginAction)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (SessionManager.wechatLoginAction == intent?.action) {
                    // The token must be stored under wechatMessageKey as a Serializable
                    // WechatToken, or the cast below throws.
                    val message = intent?.getSerializableExtra(SessionManager.wechatMessageKey)
                    callback(message as WechatToken)
                }
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)

        return receiver
    }

    /**
     * 通过广播注册一个微信支付完成Receiver
     *
     * [context] 环境
     * [callback]
     */
    fun registerWechatPayReceiver(context: Context, callback: () -> Unit): BroadcastReceiver {
        val filter = IntentFilter()
        filter.priority = 1000
        filter.addAction(SessionManager.wechatPayAction)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (SessionManager.wechatPayAction == intent?.action) {
                    // The pay broadcast carries no data; only its action is checked.
                    callback()
                }
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)

        return receiver
    }


    /**
     * 取消广播注册的receiver
     *
     * [receiver]
     */
    fun unregisterWechatReceiver(context: Context, receiver: BroadcastReceiver) {
        // All three unregister functions make the same call, so any of them removes any receiver.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    /**
     * 取消广播注册的receiver
     *
     * [receiver]
     */
    fun unregisterWechatPayReceiver(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }


    /**
     * 取消广播注册的receiver
     *
     * [receiver]
     */
    fun unregisterIMReceiver(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }


    /**
     * 开启音视频来电监听
     * @param register
     */
    fun observeIncomingCall2(register: Boolean) {
        // True adds and false removes the same singleton observer, so calls should come in pairs.
        AVChatManager.getInstance().observeIncomingCall(IncomingCallObserver, register)
    }

    /**
     * 观察音视频来电信息
     */
    object IncomingCallObserver : Observer<AVChatData> {
        override fun onEvent(data: AVChatData) {
            // CallStarter is enabled before the call data is posted to it.
            CallStarter.instance.enabled = true
            CallStarter.instance.postCallRunnable(data, AVChatActivity.defaultSourceType)
        }
    }

    /**
     * 初始化
     *
     */
    fun initIMListeners(context: Context) {
        if (imInitialized) {
            return
        }
        imInitialized = true

        NIMClient.getService(MsgService::class.java)
                .registerCustomAttachmentParser(NIMCustomMessageParser())

        NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(object : Observer<List<IMMessage>> {
                    override fun onEvent(messages: List<IMMessage>) {
                        for (message in messages) {

                            // Messages without a NIMCustomMessage attachment are skipped.
                            if (message.attachment != null && message.attachment is NIMCustomMessage) {
                                val msg = (message.attachment) as NIMCustomMessage

                                // fromAccount is parsed with toInt, which throws on non-numeric
                                // accounts. An id of 0 means "none". For example, a message from
                                // "42" uses ChatActivity.userInfo if that id is 42, otherwise
                                // CallManager.currentUser (asserted non-null) if
                                // CallManager.userId is 42, otherwise a new UserInfo(42).
                                if (ChatActivity.userInfo.id != 0 && message.fromAccount.toInt() == ChatActivity.userInfo.id) {
                                    msg.setBothUser(SessionManager.currentUser, ChatActivity.userInfo, message.fromAccount)
                                } else if (CallManager.userId != 0 && message.fromAccount.toInt() == CallManager.userId) {
                                    msg.setBothUser(SessionManager.currentUser, CallManager.currentUser!!, message.fromAccount)
                                } else {
                                    msg.setBothUser(SessionManager.currentUser, UserInfo(message.fromAccount.toInt()), message.fromAccount)
                                }

                                // Copies the IM message uuid onto the attachment, so receivers can
                                // tell messages apart.
                                msg.uuid = message.uuid


                                // Each custom message in the batch is broadcast separately.
                                sendIMBroadcast(context, msg)
                            }
                        }
                    }
                }, true)
    }

    /**
     * 进行在线状态的监听
     * @param register
     */
    fun observeOnlineStatus2(register: Boolean) {
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(OnlineStatusObserver, register)
    }

    // 监听在线状态的变化
    object OnlineStatusObserver : Observer<StatusCode> {

        override fun onEvent(status: StatusCode) {
            // These checks are independent, so one status can trigger several calls. Only the
            // first schedules a check, because syncScheduled turns the rest into no-ops while it
            // is pending.
            if (status.shouldReLogin()) {
                AppOberver.startStatusCheck()
            }

            if (status.wontAutoLogin()) {
                AppOberver.startStatusCheck()
            }

            if (status.wontAutoLoginForever()) {
                AppOberver.startStatusCheck()
            }
        }
    }
}
