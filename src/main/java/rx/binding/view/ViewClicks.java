/*
 * Static Java entry point that returns the click Observable built by ViewClicksKt.clicks for the
 * given view.
 */
package rx.binding.view;

import android.view.View;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public final class ViewClicks {
    public static final Observable<Unit> clicks(View view) {
        return ViewClicksKt.clicks(view);
    }
}
