package ui.link;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;

/** Stand-in for the customer-service kit's link marking: web urls, e-mail addresses and phone numbers. */
public class LinkifyHelper {
    public static CharSequence linkify(Context context, SpannableString text) {
        Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return text;
    }
}
