/*
 * Sends each non-file event as soon as it is added; a file event is instead reported right after
 * its upload succeeds, through onFileUploadSuccess.
 */
package com.netease.yunxin.report.sdk;

import android.os.Handler;

import java.io.File;

public class ImmediatelyEventReporter extends AbsEventReport {


    private static final String TAG = "ImmediatelyEventReporter";

    public ImmediatelyEventReporter(Handler handler, File zipDir, ReportComponent reportComponent) {
        super(handler, zipDir, reportComponent);
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    public void addEvent(IEvent event) {
        // Needed because the base method's check only returns from itself; without it, report()
        // below would still run after release.
        if (released) {
            return;
        }
        super.addEvent(event);
        if (!(event instanceof AbsFileEvent)) {//如果不是文件上传事件，则放入即上报
            report();
        }
    }

    @Override
    public void onFileUploadSuccess(AbsFileEvent event) {
        super.onFileUploadSuccess(event);
        // The event now has its URL, so this report carries it along with anything else that is
        // ready.
        report();
    }
}
