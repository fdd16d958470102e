/*
 * Returns true on the main looper's thread. Otherwise it gives the observer an empty disposable,
 * then an IllegalStateException naming the current thread, and returns false.
 */
package rx.binding.mainthread

import android.os.Looper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun checkMainThread(observer: Observer<*>):Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposable.empty())
        val msg = "Expected to be called on the main thread but was " + Thread.currentThread().name
        observer.onError(IllegalStateException(msg))
        return false
    }
    return true
}
