package rx.binding.view;

import android.view.View;

import g.b.a.b.o;

import h.p;

/**
 * Static Java entry point; all the work is done by ViewClicksKt.clicks.
 */
public final class ViewClicks {
    public static final o<p> clicks(View view) {
        return ViewClicksKt.clicks(view);
    }
}
