package com.netease.yunxin.nos.sdk;

import android.content.Context;

/** Stand-in for the yunxin NOS SDK's configuration: context and app key. */
public class NosComponent {
    final Context context;
    final String appKey;

    private NosComponent(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public static class Builder {
        private final Context context;
        private final String appKey;

        public Builder(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        public NosComponent build() {
            return new NosComponent(context, appKey);
        }
    }
}
