/*
 * A tracker whose event name is fixed by its constructor argument, for event types needing no
 * custom behaviour.
 */
package com.netease.yunxin.report.sdk;

public class CommonTracker extends AbsEventTracker {

    private final String eventName;

    public CommonTracker(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String eventName() {
        return eventName;
    }
}
