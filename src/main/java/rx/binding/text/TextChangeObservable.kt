/*
 * Emits a TextView's current text on subscribe, then the new text on each onTextChanged. Each
 * subscription adds its own TextWatcher, which also serves as its Disposable. RxAndroid's
 * MainThreadDisposable runs onDispose on the main thread, and that removes the watcher.
 */
package rx.binding.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer
import rx.binding.base.InitialValueObservable

class TextChangeObservable(private val view:TextView) : InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = TextChangeListener(view, observer)
        // onSubscribe comes before the watcher is added, so the observer can dispose before any
        // text event arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override fun initialValue(): CharSequence {
        return view.text
    }


    internal class TextChangeListener(private val view:TextView,
                                      private val observer:Observer<in CharSequence>) : MainThreadDisposable(), TextWatcher {


        public override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Drops changes that arrive after dispose but before the watcher has been removed.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }

    }
}
