package rx.binding.view

import android.view.View
import g.b.a.b.o

/**
 * Each subscription replaces any click listener already set on this view.
 */
fun View.clicks(): o<Unit> {
    return ViewClickObservable(this)
}
