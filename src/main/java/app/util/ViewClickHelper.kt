package app.util

import android.content.Context
import android.view.View
import android.widget.TextView
import com.meldezo.chacha.R
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ViewClickHelper(val view: View) {
    /**
     * throttleFirst passes the first click and drops any others in the next second. When
     * disposables is given, clearing it also releases this subscription.
     */
    fun subscribeClicks(disposables: CompositeDisposable? = null, call: () -> Unit): Disposable {
        // A view holds one click listener, so the subscription made on it before (as by a rebound
        // list cell) gets no more clicks: it is released here instead of kept in its container.
        (view.getTag(R.id.click_subscription) as? Disposable)?.let { it.dispose(); disposables?.delete(it) }
        val disposable = view.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(ThrottledClickConsumer(call))
        view.setTag(R.id.click_subscription, disposable)
        disposables?.add(disposable)
        return disposable
    }

    fun click(disposables: CompositeDisposable? = null, call: () -> Unit) = subscribeClicks(disposables, call)

    /**
     * Same one-second throttle. The caller must dispose the returned Disposable.
     */
    fun subscribeClickSimple(call: () -> Unit, context: Context): Disposable {
        val disposable = view.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(ClickConsumer(call))
        return disposable
    }

    /**
     * The view must be a TextView, or the cast throws. call receives the text only after
     * `interval` ms pass with no further change, and it runs on the main thread.
     */
    fun subscribeTextChanges(interval: Long = 1000, call: (String) -> Unit): Disposable {
        // skip(1) drops the initial value emitted on subscription. It subscribes on the calling
        // (main) thread, as RxBinding's textChanges refuses any other.
        val subscribe = (view as TextView).textChanges()
                .skip(1)
                .debounce(interval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TextChangeConsumer(call))

        return subscribe
    }


    class ThrottledClickConsumer(private val call: () -> Unit) : Consumer<Unit> {
        override fun accept(t: Unit?) {
            call.invoke()
        }
    }

    class ClickConsumer(private val call: () -> Unit) : Consumer<Unit?> {
        override fun accept(t: Unit?) {
            call()
        }

    }

    class TextChangeConsumer(private val call: (String) -> Unit) : Consumer<CharSequence> {
        override fun accept(t: CharSequence?) {
            call.invoke(t.toString())
        }
    }
    fun onClick(call: () -> Unit) = subscribeClicks(null, call)
}
