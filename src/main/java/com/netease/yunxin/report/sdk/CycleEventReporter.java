/*
 * Batches events and reports them every 60 seconds on the handler, and sooner whenever more than
 * 50 events arrive between reports. Each report resets the counter. release() stops the loop
 * because cycleReport checks released before sending.
 */
package com.netease.yunxin.report.sdk;

import android.os.Handler;
import android.os.SystemClock;

import com.netease.yunxin.report.a.c_2;

import java.io.File;

public class CycleEventReporter extends AbsEventReport {

    private static final int REPORT_INTERVAL = 60 * 1000;// 60s
    private static final int EVENT_THRESHOLD_COUNT = 50;
    private static final String TAG = "CycleEventReporter";

    private int eventCount;// 事件总数

    public CycleEventReporter(Handler handler, File zipDir, ReportComponent reportComponent) {
        super(handler, zipDir, reportComponent);
    }

    @Override
    public String tag() {
        return TAG;
    }

    // 启动定时上报
    @Override
    public void startMonitor() {
        // Only schedules the first cycle; the base reset of released and the tracker lists is not
        // run here.
        handler.postDelayed(this::cycleReport, REPORT_INTERVAL);
    }

    /*
    只要数据不够50个事件，就是每隔60s定时上传一次
    定时上报
     */
    private void cycleReport() {
        /**
         * handler 发送的时候，保存了handler实例 ， handler根据时间，去调用函数
         */
        if (released) {
            return;
        }
        long start = SystemClock.elapsedRealtime();
        report();
        long end = SystemClock.elapsedRealtime();
        // Example: if report() took 1500 ms, the next cycle is posted in 58500 ms; a report longer
        // than 60 s posts it immediately.
        long count = REPORT_INTERVAL - (end - start);
        // 扣除本次上报耗时后安排下一次上报
        handler.postDelayed(this::cycleReport, count <= 0 ? 0 : count);
    }

    // 集合中添加事件
    @Override
    public void addEvent(IEvent event) {
        super.addEvent(event);
        // Counted even when the base class dropped the event as released or untracked.
        eventCount++;

        // With a threshold of 50, the 51st event since the last report triggers an immediate send.
        if (eventCount > EVENT_THRESHOLD_COUNT) {//如果前后两次上传之间已经放入了超过x个事件，则立即上传
            c_2.a(reportComponent.getSdkType(), TAG, "event count is larger than " + EVENT_THRESHOLD_COUNT);
            report();
        }
    }

    @Override
    public void report() {
        super.report();
        // The reset covers timer, threshold and retry-driven reports alike, since retry tasks call
        // report() through this override.
        eventCount = 0;
    }
}
