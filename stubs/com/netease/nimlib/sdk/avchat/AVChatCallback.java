package com.netease.nimlib.sdk.avchat;

/** Stand-in for the NetEase AV-call SDK's result callback of a call request. */
public interface AVChatCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
