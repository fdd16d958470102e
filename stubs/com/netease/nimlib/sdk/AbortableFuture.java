package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's cancellable request result. */
public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);

    boolean abort();
}
