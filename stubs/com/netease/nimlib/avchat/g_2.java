package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.avchat.AVChatManager;

/** Stand-in for the NetEase AV-call SDK's incoming-call dispatcher (obfuscated as avchat.g in the SDK). */
public class g_2 {
    /** Holder of the one dispatcher. */
    public static final class a {
        public static final g_2 a = new g_2();
    }

    /** Hands the incoming call to the app's incoming-call observers. */
    public void a(c_2 callInfo) {
        AVChatManager.getInstance().receiveCall(callInfo);
    }
}
