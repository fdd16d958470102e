/*
 * Emits Unit for each click on a view, and subscribes only on the main thread. The listener also
 * serves as the subscription's disposable, and it clears the view's click listener when disposed.
 */
package rx.binding.view

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import rx.binding.mainthread.checkMainThread

class ViewClickObservable(private val view:View) : Observable<Unit>() {

    public override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) return

        val listener = ViewClickListener(view, observer)
        observer.onSubscribe(listener)
        // A view holds only one click listener, so a later subscription or setOnClickListener call
        // replaces this one.
        view.setOnClickListener(listener)
    }


    internal class ViewClickListener(private val view:View, private val observer:Observer<in Unit>) :MainThreadDisposable(),
        View.OnClickListener {


        public override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
