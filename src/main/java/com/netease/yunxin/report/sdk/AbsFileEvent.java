/*
 * Adds a separate retry cycle for an event's attached files. AbsEventReport zips the origin files,
 * stores the zip here, and on upload success sets the URL that marks the event ready to report.
 * The event's JSON carries that URL under getUrlKey() plus the subclass's fields.
 */
package com.netease.yunxin.report.sdk;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 需要先上传文件的事件，文件打包上传成功后带上文件的url 再上报
 */
public abstract class AbsFileEvent extends AbsEvent {

    private String fileUrl;

    private File zipFile;
    private int fileRetriedCount = 0;

    /**
     * Uses the same limit as report retries, so uploads also stop after retryCount()+1 failures.
     */
    private int fileRetryCount() {
        return retryCount();
    }

    public String getUrlKey() {
        return "filename";
    }

    public abstract List<String> getOriginFiles();

    public abstract void extraJson(JSONObject json) throws JSONException;

    public boolean fileRetryUseUp() {
        return fileRetriedCount > fileRetryCount();
    }

    public boolean fileUploaded() {
        return fileUrl != null;
    }

    public File getZipFile() {
        return zipFile;
    }

    public void markFileRetry() {
        fileRetriedCount++;
    }

    public int nextRetryFileTime() {
        return calculateRetryTime(fileRetriedCount);
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject fileJson = new JSONObject();
        // JSONObject : "filename", "https://"
        fileJson.putOpt(getUrlKey(), fileUrl);
        // The URL key is absent while fileUrl is null; extraJson runs afterwards and may overwrite
        // that key.
        extraJson(fileJson);
        return fileJson;
    }

    public boolean zipFileExists() {
        return zipFile != null && zipFile.exists();
    }

    /**
     * By default, origin files are kept after a successful upload.
     */
    public boolean deleteOriginFile() {
        return false;
    }
}
