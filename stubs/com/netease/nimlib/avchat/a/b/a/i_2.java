package com.netease.nimlib.avchat.a.b.a;

import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NetEase AV-call SDK's call request (obfuscated as avchat.a.b.a.i in the SDK). */
public class i_2 {
    public final List<String> callees = new ArrayList<>();
    public int chatType;
    public AVChatNotifyOption notifyOption;
    public boolean busy;

    public List<String> d() {
        return callees;
    }

    public int e() {
        return chatType;
    }

    public AVChatNotifyOption f() {
        return notifyOption;
    }

    /** Whether the caller is already in a call, so the new channel is refused at once. */
    public boolean h() {
        return busy;
    }
}
