package ysf.kit.core.sdk.logic.protocol.attach.custom.card;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import org.json.JSONObject;
import ysf.kit.core.sdk.logic.model.MessageExtensionMap;

/** Stand-in for the customer-service kit's card attachment: its quick-entry flag and local extension fields. */
public class ImAttachment implements MsgAttachment {
    private boolean quickEntryShown;
    private final MessageExtensionMap extension = new MessageExtensionMap();

    public void setQuickEntryShown(boolean shown) {
        quickEntryShown = shown;
    }

    public Object getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        return new JSONObject(extension).toString();
    }
}
