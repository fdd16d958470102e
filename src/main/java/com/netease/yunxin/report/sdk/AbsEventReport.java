/*
 * Collects events into per-class trackers, sends them as one JSON body over HTTP and reschedules
 * failed sends on the shared Handler. File events are first zipped and uploaded, and a tracker
 * releases them into the report body only after that upload stores a URL. A failed report or
 * upload takes the smallest backoff over all trackers and posts one RetryTask, skipping it when
 * another task is already due within 10 seconds. setupTrackers must run before addEvent, since
 * events whose exact class has no tracker are dropped; subclasses decide when report() runs.
 */
package com.netease.yunxin.report.sdk;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.LongSparseArray;

import com.netease.yunxin.nos.sdk.NosComponent;
import com.netease.yunxin.nos.sdk.NosFacade;
import com.netease.yunxin.nos.sdk.UploadCallback;
import com.netease.yunxin.report.a.b;
import com.netease.yunxin.report.a.c_2;
import com.netease.yunxin.report.a.d_2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报的机制 ： 定时上报和实时上报 . 这里的 上报器Reporter 会进行统一管理。
 */
public abstract class AbsEventReport {

    private static final String UTF_8 = "UTF-8";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    private static final String HEADER_KEY_APP_KEY = "appkey";
    private static final String HEADER_SDK_TYPE = "sdktype";
    private static final String HEADER_SDK_VERSION = "sdkver";
    private static final String HEADER_PLATFORM = "platform";

    private static final String CODE_KEY = "code";
    private String mServer;

    /**
     * Every RetryTask is posted on this Handler, so retries run on its thread.
     */
    public Handler handler;
    private File zipDir;
    public ReportComponent reportComponent;
    private String sessionId = null;

    // map 保存着多种类型的事件集合
    private HashMap<Class, AbsEventTracker> trackerMap = new HashMap<>();
    /**
     * Pending report retries keyed by their absolute SystemClock.elapsedRealtime() due time, used
     * to skip a new task due within 10 s of an existing one.
     */
    private LongSparseArray<RetryTask> retryReportTasks = new LongSparseArray<>();
    /**
     * Same bookkeeping for file-upload retries, kept apart so a pending report retry never
     * suppresses an upload retry.
     */
    private LongSparseArray<RetryTask> retryFileTasks = new LongSparseArray<>();
    /**
     * Set by release(); while true, addEvent ignores new events.
     */
    public boolean released;

    public AbsEventReport(Handler handler, File zipDir, ReportComponent reportComponent) {
        this.handler = handler;
        this.reportComponent = reportComponent;
        this.zipDir = zipDir;
        this.mServer = reportComponent.getServer();
        // Runs on every construction with this component's context and app key; uploads in
        // uploadFile go through the same NosFacade.
        NosFacade.setupOnce(new NosComponent.Builder(reportComponent.getContext(), reportComponent.getAppKey()).build(), false);
    }

    /**
     * 判断http请求返回结果字段中的code 是否是200（服务器已成功处理了请求）
     */
    private void checkRetry(b.a httpResult) {
        // Starts true, so a null result, a null c field, unparsable JSON or a missing code (optInt
        // yields 0) all count as a failure and lead to a retry.
        boolean needRetry = true;
        if (httpResult != null && httpResult.c!= null) {
            try {
                JSONObject jsonObject = new JSONObject(httpResult.c);
                int code = jsonObject.optInt(CODE_KEY);
                needRetry = code != 200;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Every tracker is told the outcome: on success each clears its retry list, and on failure
        // each bumps its events' counters and drops those used up.
        for (Map.Entry<Class, AbsEventTracker> entry : trackerMap.entrySet()) {
            entry.getValue().markRetry(needRetry);
        }
        // Scheduled after markRetry so the delay uses the updated counts; if no tracker still
        // holds retryable events, the minimum stays Integer.MAX_VALUE and nothing is posted.
        if (needRetry) {
            markNextRetryReport();
        }
    }

    private JSONObject createCommonJson() throws JSONException {
        // An assembler, when set, supplies the whole common block, and none of the fields below
        // are added.
        if (reportComponent.getAssembler() != null) {
            return reportComponent.getAssembler().createCommonJson();
        }
        JSONObject common = new JSONObject();
        common.put("ver", "2.0");
        common.put("sdk_type", reportComponent.getSdkType());
        ReportManager reportManager = ReportManager.getInstance(reportComponent.getSdkType());
        // Prefers the manager's event timestamp for this sdk type, falling back to wall-clock time
        // when getInstance returns null.
        long time = reportManager != null ? reportManager.getEventTimestamp() : System.currentTimeMillis();
        common.put("time", time); // 事件发生时间
        if (sessionId != null) {
            common.put("session_id", sessionId); // session id
        }
        common.put("device_id", reportComponent.getDeviceID());
        return common;
    }

    /**
     * 上报时再创建event json 数据，没有可上报的事件时返回 null。
     */
    private JSONObject createEventJson() throws JSONException {
        JSONObject json = new JSONObject();
        boolean hasReport = false;
        // tracker.toJson() moves ready events into each tracker's retry list, so this call changes
        // tracker state even if the send later fails; those events stay there until checkRetry
        // clears or exhausts them.
        for (Map.Entry<Class, AbsEventTracker> entry : trackerMap.entrySet()) {
            AbsEventTracker tracker = entry.getValue();
            Object trackJsonValue = tracker.toJson();
            if (trackJsonValue != null) {
                hasReport = true;
                json.put(tracker.eventName(), trackJsonValue);
            }
        }
        return hasReport ? json : null;
    }

    private File createZipFile(AbsFileEvent event) {
        if (!zipDir.exists()) {
            zipDir.mkdirs();
        }
        // The name combines the event's hashCode and the elapsed time, e.g. 12345_987654.zip,
        // keeping zips from different events and attempts apart.
        String zipName = event.hashCode() + "_" + SystemClock.elapsedRealtime() + ".zip";
        return new File(zipDir, zipName);
    }

    private String logTag() {
        return tag() + "_AbsEventReport";
    }

    private void markNextRetryFile() {
        // 找到所有事件内置的文件重试时间
        int nextMinTime = Integer.MAX_VALUE;
        // nextRetryFileTime also drops file events whose upload retries are used up, and yields
        // Integer.MAX_VALUE for a tracker with none left.
        for (Map.Entry<Class, AbsEventTracker> entry : trackerMap.entrySet()) {
            int nextTime = entry.getValue().nextRetryFileTime();
            if (nextMinTime > nextTime) {
                nextMinTime = nextTime;
            }
        }
        // 如果需要发送 , 首先会判断任务列表中是否已存在时间相近的任务，如果已存在，就不再进行设置任务
        boolean postSuccess = postNextTask(nextMinTime, retryFileTasks, () -> uploadAllFile());
        if (postSuccess) {
            c_2.a(reportComponent.getSdkType(), logTag(), "mark next retry file upload : " + nextMinTime);
        } else {
            c_2.a(reportComponent.getSdkType(), logTag(), "not need post next retry file upload : " + nextMinTime);
        }
    }

    /**
     * Mirrors markNextRetryFile for report retries: it takes the earliest nextRetryTime over all
     * trackers' retry lists and posts report() for that time.
     */
    private void markNextRetryReport() {
        int nextMinTime = Integer.MAX_VALUE;
        for (Map.Entry<Class, AbsEventTracker> entry : trackerMap.entrySet()) {
            int nextTime = entry.getValue().nextRetryTime();
            if (nextMinTime > nextTime) {
                nextMinTime = nextTime;
            }
        }
        boolean postSuccess = postNextTask(nextMinTime, retryReportTasks, this::report);
        if (postSuccess) {
            c_2.a(reportComponent.getSdkType(), logTag(), "mark next retry report: " + nextMinTime);
        } else {
            c_2.a(reportComponent.getSdkType(), logTag(), "not need post next retry report : " + nextMinTime);
        }
    }

    private boolean postNextTask(int nextMinTime, LongSparseArray<RetryTask> oldTasks, Runnable runnable) {
        // Integer.MAX_VALUE means no tracker has anything to retry.
        if (nextMinTime == Integer.MAX_VALUE) {
            return false;
        }

        long now = SystemClock.elapsedRealtime();
        long executeTime = now + nextMinTime;

        boolean needSet = true;
        int size = oldTasks.size();
        for (int i = 0; i < size; i++) {
            // 如果2个任务发送的时间相差不到10s , 就不再发送任务
            if (Math.abs(oldTasks.keyAt(i) - executeTime) < 10000L) {
                needSet = false;
                break;
            }
        }

        if (!needSet) {
            return false;
        }
        // RetryTask : 定时任务 , innerExecuteTime:子任务发送时间 , innerAction:子任务
        RetryTask retryTask = new RetryTask(executeTime, runnable) {
            @Override
            public void run() {
                // 任务执行时 , 先将自己从任务列表中移除
                oldTasks.remove(innerExecuteTime);
                super.run();
            }
        };
        // Registered before posting, so a call made before the task runs sees it and is
        // deduplicated against it.
        oldTasks.put(executeTime, retryTask);
        // 通过handler发送一个延迟任务
        return handler.postDelayed(retryTask, nextMinTime);
    }

    private boolean tryZipFile(AbsFileEvent event) {
        // A zip left over from an earlier failed upload is reused instead of rebuilt.
        if (event.zipFileExists()) {
            return true;
        }
        List<String> originFiles = event.getOriginFiles();
        if (originFiles == null || originFiles.isEmpty()) {
            // A file event without origin files is treated as a programming error: this throws out
            // of addEvent or the retry task rather than returning false.
            throw new RuntimeException("try upload file  , but the event not set files");
        }
        File zipFile = createZipFile(event);
        try {
            d_2.a(originFiles, zipFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // A zip failure counts as a file retry and schedules the next upload attempt.
            onFileUploadFail(event);
            return false;
        }
        if (zipFile.exists()) {
            event.setZipFile(zipFile);
            return true;
        }
        // If no zip file is on disk after d_2.a returns, the event keeps no zip and false is
        // returned.
        return false;
    }

    private void uploadAllFile() {
        for (Map.Entry<Class, AbsEventTracker> entry : trackerMap.entrySet()) {
            // Also includes events already uploaded; uploadFile skips those.
            List<AbsFileEvent> allNeedUploadFileEvent = entry.getValue().findAllNeedUploadFileEvent();
            for (AbsFileEvent event : allNeedUploadFileEvent) {
                uploadFile(event);
            }
        }
    }

    private void uploadFile(IEvent event) {

        // Non-file events need no upload and go straight to the tracker's normal report path.
        if (!(event instanceof AbsFileEvent)) {
            return;
        }

        AbsFileEvent fileEvent = (AbsFileEvent) event;
        // Once a URL is set the event is only waiting to be reported, so a repeated call from
        // uploadAllFile does nothing.
        if (fileEvent.fileUploaded()) {
            return;
        }

        if (!tryZipFile(fileEvent)) {
            return;
        }

        String zipPath = fileEvent.getZipFile().getAbsolutePath();

        // The zip's absolute path is passed for both path arguments, and the outcome arrives
        // through the callback below.
        NosFacade.uploadSync(reportComponent.getSdkType(), reportComponent.getSdkVersion(), zipPath, zipPath, null, new UploadCallback() {
            @Override
            public void onProgress(Object tag, long current, long total) {

            }

            @Override
            public void onSuccess(Object tag, String url) {
                // Setting the URL is what lets the tracker move this event into its report list on
                // the next toJson.
                fileEvent.setFileUrl(url);
                // 如果成功了，删除zip 文件
                fileEvent.getZipFile().delete();
                // Origin files are removed only when the subclass opts in through
                // deleteOriginFile().
                if (fileEvent.deleteOriginFile()) {
                    List<String> originFiles = fileEvent.getOriginFiles();
                    if (originFiles != null && !originFiles.isEmpty()) {
                        for (String originFile : originFiles) {
                            d_2.a(new File(originFile));
                        }
                    }
                }

                // This hook is called last, after cleanup; ImmediatelyEventReporter reports from
                // here.
                onFileUploadSuccess(fileEvent);
            }

            @Override
            public void onFailure(Object tag, int errorCode, String errorMsg) {
                c_2.b(reportComponent.getSdkType(), logTag(), "file upload failed , event : " + fileEvent.getClass().getSimpleName()
                        + ", code : " + errorCode + ", response : " + errorMsg);
                // Counts one file retry and schedules another upload pass over all pending file
                // events.
                onFileUploadFail(fileEvent);
            }

            @Override
            public void onCanceled(Object tag) {

            }
        });


    }

    // 集合中添加事件
    public void addEvent(IEvent event) {
        // Ignored after release() until startMonitor() resets the flag.
        if (event == null || released) {
            return;
        }

        // The lookup uses the exact runtime class, so an event of a subclass of a registered class
        // finds no tracker and is dropped.
        AbsEventTracker tracker = trackerMap.get(event.getClass());
        if (tracker == null) {
            c_2.b(reportComponent.getSdkType(), tag(), "cannot find trace , event : " + event);
            return;
        }

        // 将事件放入集合中
        tracker.addEvent(event);
        // uploadFile
        uploadFile(event);
    }

    public void onFileUploadSuccess(AbsFileEvent event) {

    }

    public void onFileUploadFail(AbsFileEvent event) {
        // The counter is bumped before scheduling so nextRetryFileTime uses the new count; after
        // the fourth failure with the default retryCount, the tracker drops the event.
        event.markFileRetry();
        markNextRetryFile();
    }

    public void release() {
        // The flag is set first, then pending events get one last send; a failure there can still
        // post a retry task.
        released = true;
        report();
    }

    public void report() {
        // Stays null on any exception, which checkRetry treats as a failed send.
        b.a httpResult = null;
        try {
            JSONObject eventJson = createEventJson();
            // With nothing to send this returns before checkRetry, so no retry is scheduled and no
            // counters change.
            if (eventJson == null) {
                return;
            }
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put(HEADER_CONTENT_TYPE, "application/json;charset=utf-8");
            headerMap.put(HEADER_KEY_APP_KEY, reportComponent.getAppKey());
            headerMap.put(HEADER_SDK_TYPE, reportComponent.getSdkType());
            headerMap.put(HEADER_SDK_VERSION, reportComponent.getSdkVersion());
            headerMap.put(HEADER_PLATFORM, "Android");
            // common 是json 对象  , event 是以事件名为 key 的json 对象
            JSONObject jsonObject = new JSONObject();
            // putOpt leaves out the common key when the assembler returns null.
            jsonObject.putOpt("common", createCommonJson());
            jsonObject.put("event", eventJson);
            byte[] bodyData = jsonObject.toString().getBytes(UTF_8);
            httpResult = b.a(mServer, headerMap, bodyData);
        } catch (Exception e) {
            e.printStackTrace();
            c_2.b(reportComponent.getSdkType(), logTag(), "reporter exception : " + Log.getStackTraceString(e));
        }
        c_2.a(reportComponent.getSdkType(), logTag(), "reporter result : " + (httpResult != null ? httpResult : "null"));
        // Runs after both success and exceptions, so every attempted send updates retry state.
        checkRetry(httpResult);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setupTrackers(HashMap<Class, AbsEventTracker> eventTrackers) {
        // Replaces rather than merges: trackers from an earlier call are dropped along with their
        // pending events.
        trackerMap.clear();
        if (eventTrackers != null) {
            trackerMap.putAll(eventTrackers);
        }
    }

    /**
     * Resets released and empties every tracker, discarding both unsent and retrying events.
     */
    public void startMonitor() {
        released = false;
        for (Map.Entry<Class, AbsEventTracker> entry : trackerMap.entrySet()) {
            entry.getValue().clear();
        }
    }

    /**
     * Used as the prefix of this class's log tag.
     */
    public abstract String tag();

    /**
     * A Runnable that carries its absolute due time, which the subclass posted by postNextTask
     * uses to remove itself from the task map before running.
     */
    public static class RetryTask implements Runnable {

        public long innerExecuteTime;
        public Runnable innerAction;

        public RetryTask(long innerExecuteTime, Runnable innerAction) {
            this.innerExecuteTime = innerExecuteTime;
            this.innerAction = innerAction;
        }

        @Override
        public void run() {
            // A null action makes the task a no-op.
            if (innerAction == null) {
                return;
            }
            innerAction.run();
        }
    }
}
