package app.config.custom.titlebar;

import android.app.Activity;

/** Stand-in for the customer-service kit's title-bar options. Resource ids and colours of 0 mean "not set". */
public class TitleBarConfig {
    public int titleBarRightHumanBtnBack;
    public int titleBarRightEvaluatorBtnBack;
    public int titleBarRightQuitBtnBack;
    public int titleBarRightTextColor;
    public int titleBarRightImg;
    public String titleBarRightText;
    public OnTitleBarRightBtnClickListener onTitleBarRightBtnClickListener;

    public interface OnTitleBarRightBtnClickListener {
        void onTitleBarRightBtnClick(Activity activity);
    }
}
