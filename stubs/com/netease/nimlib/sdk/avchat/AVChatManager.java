package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NetEase AV-call SDK's manager: incoming calls go to the registered observers. */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final List<Observer<AVChatData>> incomingCallObservers = new ArrayList<>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        incomingCallObservers.remove(observer);
        if (register) {
            incomingCallObservers.add(observer);
        }
    }

    public void receiveCall(AVChatData data) {
        for (Observer<AVChatData> observer : new ArrayList<>(incomingCallObservers)) {
            observer.onEvent(data);
        }
    }
}
