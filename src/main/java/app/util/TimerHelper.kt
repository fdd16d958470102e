/*
 * Wraps RxJava streams for second-by-second timers and for handing a value to a callback.
 * countdown and countdownRemaining tick once per second, starting at once, and deliver on the main
 * thread. Both call onStart with the first tick and onComplete after the last, and errors reach
 * empty handlers. emit delivers its value synchronously.
 */
package app.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observers.DisposableObserver
import java.util.concurrent.TimeUnit

class TimerHelper {
    fun countdown(seconds: Long, onStart: () -> Unit, onNext: (Long) -> Unit, onComplete: () -> Unit): Disposable {
        // interval starts at 0 with no delay, so take(seconds + 1) yields 0 to seconds: with
        // seconds 3 it emits 0, 1, 2, 3 over three seconds and then completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(seconds + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(TickObserver(onComplete, onStart, onNext))
    }

    fun countdownRemaining(seconds: Long, onStart: () -> Unit, onNext: (Long) -> Unit, onComplete: () -> Unit): Disposable {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(seconds + 1)
            .map(RemainingMapper(seconds))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(TickCountObserver(complete = onComplete, count = seconds, start = onStart, next = onNext))
    }

    fun emit(obj: Any, onComplete: (Any) -> Unit): Disposable {
        // Without a scheduler the value reaches onComplete before this returns, so the disposable
        // is already finished.
        return Observable.just(obj).subscribe(ValueConsumer(onComplete))
    }

    class TickObserver(private val complete: () -> Unit,
                       private val start: () -> Unit,
                       private val next: (Long) -> Unit) : DisposableObserver<Long>() {
        override fun onNext(t: Long?) {
            // Tick 0 is the first one, so onStart runs just before the first onNext.
            if (t == 0L) start()
            next(t!!)
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {
            complete()
        }

    }

    // Counts down, so the first tick carries the full count.
    class TickCountObserver(private val complete: () -> Unit,
                            private val count: Long,
                            private val start: () -> Unit,
                            private val next: (Long) -> Unit) : DisposableObserver<Long>() {
        override fun onNext(t: Long?) {
            if (t == count) start()
            next(t!!)
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {
            complete()
        }

    }

    class RemainingMapper(private val total: Long) : Function<Long, Long> {
        override fun apply(t: Long?): Long {
            return total - t!!
        }

    }

    class ValueConsumer(private val action: (Any) -> Unit) : Consumer<Any> {
        override fun accept(t: Any?) {
            action(t!!)
        }

    }
}
