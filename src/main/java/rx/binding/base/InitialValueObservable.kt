package rx.binding.base

import g.b.a.b.o
import g.b.a.b.v

/**
 * Emits the current value once on subscribe, after attaching the change listener.
 */
abstract class InitialValueObservable<T> : o<T>() {
    public override fun subscribeActual(observer: v<in T>) {
        subscribeListener(observer)
        observer.onNext(initialValue())
    }

    abstract fun subscribeListener(observer: v<in T>)

    abstract fun initialValue(): T
}
