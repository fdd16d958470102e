/*
 * Subscribes Retrofit observables on the IO scheduler and turns each RetrofitResponse into either
 * a success or a failure callback. request() picks where the callbacks run: on a fresh thread when
 * there is no Activity, or on the Android main thread when there is one. Both paths funnel
 * emissions into handleResponse, where status 200 means success and data becomes a String or a
 * classOfT object. Transport errors bypass handleResponse and go straight to onFailure.
 */
package app.net.api

import android.app.Activity
import android.util.Log
import android.widget.Toast
import app.config.AppConfig
import app.config.SessionManager
import com.google.gson.Gson
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.RetrofitResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

open class RxRequester(
    private var activity: Activity?,
) {

    companion object {
        /**
         * One Gson shared by all instances for the serialize-then-parse round trip; Gson instances
         * are safe to share across threads.
         */
        private val jsonHelper = Gson()
    }

    /**
     * Only onNext calls this, with the emitted response. classOfT decides the type handed to
     * success only when data is neither a String, a Number nor a Boolean.
     */
    private fun handleResponse(
        classOfT: Class<*>,
        t: RetrofitResponse,
        success: (Any) -> Unit,
        onFailure: ((ApiError) -> Unit)?
    ) {
        if (t.status == 200) {
            if (t.data is String) {
                success(t.data);
            } else {
                if (t.data is Number || t.data is Boolean) {
                    // A Double with no fraction becomes an integer string, for example 42.0
                    // becomes "42", while 2.5 stays "2.5". Other numbers and booleans use
                    // toString, for example true becomes "true".
                    success((t.data as? Double)?.takeIf { it % 1 == 0.0 }?.toLong()?.toString() ?: t.data.toString())
                } else {
                    try {
                        // The data structure is written back to JSON and parsed as classOfT. This
                        // is how loosely typed data turns into the requested class.
                        val obj: Any = jsonHelper.fromJson(jsonHelper.toJson(t.data), classOfT)
                        success(obj)
                    } catch (e: Exception) {
                        activity?.let {
                            Toast.makeText(it, e.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        } else {
            // Default handling applies only when no onFailure was given and an activity exists:
            // the server message is toasted.
            if (onFailure == null && activity != null) {
                activity?.let {
                    Toast.makeText(it, t.message, Toast.LENGTH_LONG).show()
                    // A status equal to AppConfig.forbiddenCode also ends the session through
                    // SessionManager.
                    if (t.status == AppConfig.forbiddenCode) {
                        activity?.let {
                            SessionManager.instance.logout(it)
                        }
                    }
                }
            } else {
                // With a callback, the ApiError carries the response's message, status and debug
                // text. Without one, this point is reached only when activity is null.
                onFailure?.let {
                    onFailure.invoke(ApiError(t.message, t.status, t.debug))
                } ?: run {
                    handleApiError(ApiError(t.message, t.status, t.debug))
                }
            }
        }
    }

    fun <T> requestWithoutUi(
        observable: Observable<T>,
        classOfT: Class<*>,
        success: (Any) -> Unit,
        onFailure: ((ApiError) -> Unit)?
    ): Disposable {
        return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
            .subscribeWith(object : DisposableObserver<T>() {
                override fun onError(e: Throwable?) {
                    // A transport error is reported with status 5000 and an empty debug string. If
                    // no onFailure was given, it is only logged.
                    onFailure?.invoke(ApiError("${e?.message}", 5000, ""))
                    Log.d("RxRequest", "======runWithRx======onError========" + e?.message)
                }

                override fun onNext(t: T) {
                    // The cast assumes the observable emits RetrofitResponse, which every
                    // ApiService method does.
                    val response = t as RetrofitResponse
                    handleResponse(classOfT, response, success, onFailure)
                }

                override fun onComplete() {
                    Log.d("RxRequest", "==runWithRx====onComplete=========")
                }
            })
    }

    fun <T> request(
        observable: Observable<T>,
        classOfT: Class<*>,
        success: (Any) -> Unit,
        onFailure: ((ApiError) -> Unit)?
    ): Disposable {
        // The activity decides the thread: no activity means callbacks on a new thread, which must
        // not touch views.
        return if (activity == null) {
            requestWithoutUi(observable, classOfT, success, onFailure)
        } else {
            requestWithUi(observable, classOfT, success, onFailure)
        }
    }

    fun <T> requestWithUi(
        request: Observable<T>,
        pojoClass: Class<*>,
        onSuccess: (Any) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        val (classOfT, success, onFailure) = Triple(pojoClass, onSuccess, onError)
        // Results come back on the main thread, so the toasts in handleResponse and any UI work in
        // the callbacks are allowed.
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<T>() {
                override fun onError(e: Throwable?) {

                    onFailure?.invoke(ApiError("${e?.message}", 5000, ""))

                    Log.d("RxRequest", "======runWithRx======onError========" + e?.message)
                }

                override fun onNext(t: T) {
                    val response = t as RetrofitResponse
                    handleResponse(classOfT, response, success, onFailure)
                }

                override fun onComplete() {
                    Log.d("RxRequest", "==runWithRx====onComplete=========")
                }
            })
    }

    fun handleApiError(apiError: ApiError) {
    }

}
