package com.netease.yunxin.nos.sdk;

/** Stand-in for the yunxin NOS SDK's upload callback. */
public interface UploadCallback {
    void onProgress(Object tag, long current, long total);

    void onSuccess(Object tag, String url);

    void onFailure(Object tag, int errorCode, String errorMsg);

    void onCanceled(Object tag);
}
