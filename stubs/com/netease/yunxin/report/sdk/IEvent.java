package com.netease.yunxin.report.sdk;

import org.json.JSONException;

/** Stand-in for the yunxin report SDK's event: its retry budget and its JSON form. */
public interface IEvent {
    int retryCount();

    void markRetry();

    int nextRetryTime();

    boolean retryUseUp();

    Object toJson() throws JSONException;
}
