package ui.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

/** Stand-in for the customer-service kit's message text formatting: plain text with web links (no emoticons here). */
public class TextFormatter {
    public static void format(Context context, TextView textView, String text, String sessionId) {
        SpannableString content = toSpannable(context, text);
        Linkify.addLinks(content, Linkify.WEB_URLS);
        textView.setText(content);
    }

    public static SpannableString toSpannable(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }
}
