package com.netease.nimlib.j;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NetEase IM SDK's message notifier (obfuscated as j.b in the SDK). */
public class b {
    /** Hands the messages to the incoming-message observers. */
    public static void b(List<com.netease.nimlib.p.c_2> messages) {
        NIMClient.getService(MsgServiceObserve.class).receive(new ArrayList<IMMessage>(messages));
    }
}
