/*
 * Manages one event type's lifecycle in two lists. New events wait in onceList; on toJson, the
 * ones ready to send (non-file events, and file events whose upload has a URL) move to retryList,
 * which is what gets serialized. AbsEventReport's reply handling then either clears retryList or
 * counts a retry on each of its events, so failed events are resent together with newer ones until
 * their retries run out.
 */
package com.netease.yunxin.report.sdk;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 同一类事件的收集器，保存待上报和待重试的事件
 */
public abstract class AbsEventTracker {

    /**
     * Returned when no event needs a retry; it equals the Integer.MAX_VALUE that AbsEventReport
     * checks before posting a task.
     */
    public static final int NONE_TIME = Integer.MAX_VALUE;

    private ArrayList<IEvent> onceList = new ArrayList<>();// 未上报列表
    private ArrayList<IEvent> retryList = new ArrayList<>(); // 上报中及上报失败列表

    private ArrayList<IEvent> collectAvailableEvents() {
        Iterator<IEvent> it = onceList.iterator();
        while (it.hasNext()) {
            IEvent event = it.next();
            // File events whose upload has no URL yet stay in onceList, or are dropped once their
            // upload retries are used up.
            if (event instanceof AbsFileEvent) {
                AbsFileEvent fileEv = (AbsFileEvent) event;
                if (!fileEv.fileUploaded()) {
                    if (fileEv.fileRetryUseUp()) {
                        it.remove();
                    }
                    continue;
                }
            }
            // Moved events join the earlier ones still waiting for a successful send.
            retryList.add(event);
            it.remove();
        }
        // retryList 数据中所有的本地文件都上传成功了
        return retryList;
    }

    public static JSONArray convertEventToJsonArray(ArrayList<IEvent> events) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (IEvent event : events) {
            jsonArray.put(event.toJson());
        }
        return jsonArray;
    }

    public abstract String eventName();

    public void addEvent(IEvent ev) {
        onceList.add(ev);
    }


    public void clear() {
        onceList.clear();
        retryList.clear();
    }

    public Object collectJson(ArrayList<IEvent> events) throws JSONException {
        // Example: one event yields a bare JSONObject, while three yield a JSONArray of three
        // objects.
        if (events.size() == 1) {
            return events.get(0).toJson();
        } else {
            return convertEventToJsonArray(events);
        }
    }

    public ArrayList<AbsFileEvent> findAllNeedUploadFileEvent() {
        ArrayList<AbsFileEvent> eventList = new ArrayList<>();
        // Scans only onceList, and lists already uploaded file events too.
        for (IEvent event : onceList) {
            if (event instanceof AbsFileEvent) {
                eventList.add((AbsFileEvent) event);
            }
        }
        return eventList;
    }

    public void markRetry(boolean needRetry) {
        if (!needRetry) {
            // 如果不需要重试，就是整个集合成功了，清理重试集合
            retryList.clear();
            return;
        }
        Iterator<IEvent> it = retryList.iterator();
        while (it.hasNext()) {
            IEvent ev = it.next();
            ev.markRetry();// 标记重试一次
            if (ev.retryUseUp()) { // 如果重试完毕，则移除
                it.remove();
            }
        }
    }

    public int nextRetryFileTime() {
        int nextTime = NONE_TIME;
        if (onceList.isEmpty()) {
            return nextTime;
        }
        Iterator<IEvent> it = onceList.iterator();
        while (it.hasNext()) {
            IEvent event = it.next();
            if (event instanceof AbsFileEvent) {
                AbsFileEvent fileEv = (AbsFileEvent) event;
                // Besides finding the earliest delay, this prunes file events whose upload retries
                // are exhausted; non-file events are ignored.
                if (fileEv.fileRetryUseUp()) {
                    it.remove();
                    continue;
                }
                int fileEvNextTime = fileEv.nextRetryFileTime();
                if (nextTime > fileEvNextTime) {
                    nextTime = fileEvNextTime;
                }
            }
        }
        return nextTime;
    }

    public int nextRetryTime() {
        int nextTime = NONE_TIME;
        if (retryList.isEmpty()) {
            return nextTime;
        }
        // The earliest delay wins; each call draws new random values, so the result differs
        // between calls.
        for (IEvent ev : retryList) {
            int evNextTime = ev.nextRetryTime();
            if (nextTime > evNextTime) {
                nextTime = evNextTime;
            }
        }
        return nextTime;
    }

    public Object toJson() throws JSONException {
        ArrayList<IEvent> events = collectAvailableEvents();
        // null tells AbsEventReport that this tracker has nothing to send.
        if (events == null || events.isEmpty()) {
            return null;
        }
        // 单个事件返回 JSONObject，多个事件返回 JSONArray
        return collectJson(events);
    }
}
