package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the NetEase IM SDK's file attachment: remote url, local path, name, size, expiry time. */
public class FileAttachment implements MsgAttachment {
    protected String url;
    protected String path;
    protected String displayName;
    protected long size;
    /** Time (ms) after which the server no longer keeps the file; 0 means it never expires. */
    protected long expire;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    public long getExpire() {
        return expire;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("name", displayName);
            json.put("size", size);
            json.put("expire", expire);
            if (!send) {
                json.put("path", path);
            }
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }
}
