package rx.binding.view

import android.view.View
import g.b.a.a.b
import g.b.a.b.o
import g.b.a.b.v
import rx.binding.mainthread.checkMainThread

class ViewClickObservable(private val view:View) : o<Unit>() {

    public override fun subscribeActual(observer: v<in Unit>) {
        if (!checkMainThread(observer)) return

        val listener = ViewClickListener(view, observer)
        // The observer receives the listener before it is attached, so it holds it before any
        // click arrives.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }


    internal class ViewClickListener(private val view:View, private val observer:v<in Unit>) :b(),
        View.OnClickListener {


        public override fun a() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            // Clicks after disposal are dropped.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
