/*
 * Turns the base dialog into a confirm dialog whose left and right buttons close it and report
 * which one was tapped.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.qiyukf.unicorn.ysfkit.R;

public class DoubleButtonDialogBuilder extends DialogBuilder<DoubleButtonDialogBuilder> implements View.OnClickListener {

    public Button leftButton;

    public Button rightButton;

    public DoubleButtonDialogBuilder(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_content_double_btn, null);
        leftButton = (Button) view.findViewById(R.id.ysf_dialog_btn_left);
        rightButton = (Button) view.findViewById(R.id.ysf_dialog_btn_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Replaces whatever the base layout had in the content area; -1 and -2 are MATCH_PARENT
        // width and WRAP_CONTENT height.
        dialog.contentContainer.removeAllViews();
        dialog.contentContainer.addView(view, -1, -2);
    }

    public DoubleButtonDialogBuilder setButtonTexts(CharSequence leftText, CharSequence rightText) {
        // Empty or null text keeps the button's current label, so either side can be relabelled
        // alone.
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the listener runs; the left button reports 0 and any other
        // view, here the right button, reports 1.
        dialog.cancel();
        if (listener != null) {
            listener.onSelect(v == leftButton ? 0 : 1);
        }
    }
}
