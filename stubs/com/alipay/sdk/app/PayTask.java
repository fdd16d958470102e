// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served). No Alipay app or service runs
// here, so every payment answers unpaid: resultStatus 6001 (cancelled by the user). Only a test's
// own call to setResultStatus may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments answer with. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "支付未完成" : "");
        return result;
    }
}
