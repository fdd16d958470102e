package com.netease.yunxin.report.sdk;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the yunxin report SDK's configuration of one reporting SDK: server, identity, optional common-block assembler. */
public interface ReportComponent {
    String getServer();

    Context getContext();

    String getAppKey();

    String getSdkType();

    String getSdkVersion();

    String getDeviceID();

    /** Null, or the assembler that builds the whole common block. */
    CommonAssembler getAssembler();

    interface CommonAssembler {
        JSONObject createCommonJson() throws JSONException;
    }
}
