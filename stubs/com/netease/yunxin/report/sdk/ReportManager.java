package com.netease.yunxin.report.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the yunxin report SDK's per-SDK manager: the event timestamp, corrected by the
 * server-time offset the SDK learnt (none here, so the local clock).
 */
public class ReportManager {
    private static final Map<String, ReportManager> managers = new HashMap<>();
    private long serverTimeOffset;

    /** The manager of this SDK type, or null when the SDK was never set up. */
    public static ReportManager getInstance(String sdkType) {
        return managers.get(sdkType);
    }

    public long getEventTimestamp() {
        return System.currentTimeMillis() + serverTimeOffset;
    }
}
