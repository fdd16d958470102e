/*
 * Subscribing first attaches the subclass's listener, which calls onSubscribe, then emits
 * initialValue, because RxJava requires onSubscribe before any onNext.
 */
package rx.binding.base

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

abstract class InitialValueObservable<T> : Observable<T>() {
    public override fun subscribeActual(observer: Observer<in T>) {
        subscribeListener(observer)
        observer.onNext(initialValue())
    }

    abstract fun subscribeListener(observer: Observer<in T>)

    abstract fun initialValue(): T
}
