/*
 * Wraps a view in ViewClickObservable; Java calls it through ViewClicksKt.
 */
@file:JvmName("ViewClicksKt")

package rx.binding.view

import android.view.View
import io.reactivex.rxjava3.core.Observable

fun View.clicks(): Observable<Unit> {
    return ViewClickObservable(this)
}
