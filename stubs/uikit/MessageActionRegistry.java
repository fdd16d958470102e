package uikit;

import android.content.Context;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stand-in for the customer-service kit's avatar tap handler that the app may register; none is registered here. */
public abstract class MessageActionRegistry {
    private static MessageActionRegistry instance;

    public static MessageActionRegistry getInstance() {
        return instance;
    }

    public abstract void onMessageClick(Context context, IMMessage message);

    public abstract void onMessageLongClick(Context context, IMMessage message);
}
