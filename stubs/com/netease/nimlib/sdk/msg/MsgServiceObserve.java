/*
 * Unlike the SDK's MsgServiceObserve interface, this is a class with an extra receive method.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NetEase IM SDK's incoming-message observers; receive hands messages to them. */
public class MsgServiceObserve {
    private final List<Observer<List<IMMessage>>> observers = new ArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void receive(List<IMMessage> messages) {
        for (Observer<List<IMMessage>> observer : new ArrayList<>(observers)) {
            observer.onEvent(messages);
        }
    }
}
