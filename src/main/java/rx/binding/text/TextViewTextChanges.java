package rx.binding.text;

import android.widget.TextView;

public final class TextViewTextChanges {
    /**
     * Static wrapper; the returned stream comes straight from TextViewKt.textChanges.
     */
    public static final f.m.a.a<CharSequence> textChanges(TextView view) {
        return TextViewKt.textChanges(view);
    }
}
