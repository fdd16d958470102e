package ui.link;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the customer-service kit's touch handler that opens the link under the finger of a text view. */
public class LinkTouchListener implements View.OnTouchListener {
    private static final LinkTouchListener INSTANCE = new LinkTouchListener();

    public static LinkTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spannable) {
            TextView textView = (TextView) v;
            return LinkMovementMethod.getInstance().onTouchEvent(textView, (Spannable) textView.getText(), event);
        }
        return false;
    }
}
