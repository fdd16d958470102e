package com.meldezo.chacha.activity

import android.os.Looper
import app.config.SessionManager
import app.net.api.ApiService
import backend.BackendServer
import com.google.gson.Gson
import com.meldezo.chacha.server.entity.RetrofitResponse
import com.meldezo.chacha.server.entity.system.Bootstrap
import com.meldezo.chacha.server.entity.user.UserInfo
import io.reactivex.rxjava3.core.Observable
import org.robolectric.Shadows.shadowOf

/** The stand-in backend for the call tests: fresh signed-in users, diamonds, the main looper run until done. */
object CallsBackend {
    fun start() {
        System.setProperty("chacha.apiBaseUrl", BackendServer.start())
        SessionManager.bootstrap = Gson().fromJson(Gson().toJson(data(ApiService.getService().bootstrap())), Bootstrap::class.java)
    }

    fun data(call: Observable<RetrofitResponse>): Any = call.blockingFirst().data

    /** A user signed in with a phone number no other test has used. */
    fun newUser(): UserInfo {
        val phone = "138" + (10000000 + java.util.Random().nextInt(90000000))
        ApiService.getService().sendSmsCode(phone, 1).blockingFirst()
        val user = data(ApiService.getService().login(phone, "", BackendServer.smsCode(phone)!!))
        return Gson().fromJson(Gson().toJson(user), UserInfo::class.java)
    }

    /** Buys the first diamond package (60 diamonds) for user. */
    fun pay(user: UserInfo) {
        val order = data(ApiService.getService().placeAlipayOrder(user.id, 1)) as String
        BackendServer.payOrder(order.substringAfter("out_trade_no=").substringBefore("&"))
    }

    /** Runs the main looper until done holds (the backend answers on another thread). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
