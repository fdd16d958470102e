package ysf.kit.core.sdk.ui.session.module;

import androidx.fragment.app.Fragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** Stand-in for the customer-service kit's chat container: the hosting fragment, the account and its callbacks. */
public class SessionController {
    public final Fragment fragment;
    public String account;
    public final SessionTypeEnum sessionType;
    public final ChatCallback callback;

    public SessionController(Fragment fragment, String account, SessionTypeEnum sessionType, ChatCallback callback) {
        this.fragment = fragment;
        this.account = account;
        this.sessionType = sessionType;
        this.callback = callback;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
