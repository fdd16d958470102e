package com.vivo.push;

import android.content.Context;

/** Stand-in for the vivo push SDK: turning push on succeeds at once (state 0), kept in memory. */
public class PushClient {
    private static final PushClient INSTANCE = new PushClient();
    private boolean on;

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void turnOnPush(IPushActionListener listener) {
        on = true;
        listener.onStateChanged(0);
    }
}
