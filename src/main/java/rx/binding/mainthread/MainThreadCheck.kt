package rx.binding.mainthread

import android.os.Looper
import g.b.a.b.v
import g.b.a.c.b

/**
 * Off the main thread, this subscribes and errors the observer, then returns false; callers must
 * stop there.
 */
fun checkMainThread(observer: v<*>):Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(b.b())
        val msg = "Expected to be called on the main thread but was " + Thread.currentThread().name
        observer.onError(IllegalStateException(msg))
        return false
    }
    return true
}
