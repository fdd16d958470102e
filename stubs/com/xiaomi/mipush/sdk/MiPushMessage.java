// Stand-in for the Xiaomi push SDK (not served): a received push message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content='" + content + "'}";
    }
}
