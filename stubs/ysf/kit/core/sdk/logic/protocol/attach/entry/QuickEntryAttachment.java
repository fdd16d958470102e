package ysf.kit.core.sdk.logic.protocol.attach.entry;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the customer-service kit's request for the quick-entry buttons of a session. */
public class QuickEntryAttachment implements MsgAttachment {
    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("sessionid", sessionId).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
