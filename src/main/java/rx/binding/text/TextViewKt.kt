/*
 * Wraps a TextView in TextChangeObservable; Java calls it through the class TextViewKt.
 */
@file:JvmName("TextViewKt")

package rx.binding.text

import android.widget.TextView
import rx.binding.base.InitialValueObservable

fun TextView.textChanges():InitialValueObservable<CharSequence>{
    return TextChangeObservable(this)
}
