package kit.chat.app.sdk.ui.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.rating.BaseDialog;
import com.qiyukf.unicorn.ysfkit.R;
import ysf.kit.core.sdk.logic.session.MessageSender;
import ysf.kit.core.sdk.logic.session.RatingManager;

/**
 * Stand-in for the customer-service kit's satisfaction-rating dialog: one row per level, best
 * first; the picked score (5 best .. 1) goes to the customer-service account with the session's
 * rating form, and the dialog closes.
 */
public class RatingDialog extends BaseDialog {
    private final RatingManager.RatingInfo ratingInfo;

    public RatingDialog(Context context, RatingManager.RatingInfo ratingInfo) {
        super(context);
        this.ratingInfo = ratingInfo;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        String[] levels = context.getResources().getStringArray(R.array.ysf_rating_levels);
        for (int i = 0; i < levels.length; i++) {
            TextView option = new TextView(context);
            option.setText(levels[i]);
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, 24, 0, 24);
            option.setTag(levels.length - i);
            option.setOnClickListener(this);
            layout.addView(option, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        setContentView(layout);
        setOnCancelListener(this);
        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        ratingInfo.score = (Integer) v.getTag();
        MessageSender.send(ratingInfo, ratingInfo.sessionId, true);
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }
}
