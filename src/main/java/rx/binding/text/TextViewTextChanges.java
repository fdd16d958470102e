/*
 * Static Java entry point that returns the observable built by TextViewKt.textChanges for the
 * given TextView.
 */
package rx.binding.text;

import android.widget.TextView;

public final class TextViewTextChanges {
    public static final rx.binding.base.InitialValueObservable<CharSequence> textChanges(TextView view) {
        return TextViewKt.textChanges(view);
    }
}
