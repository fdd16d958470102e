// Stand-in for Huawei HMS Push (not served): the service HMS calls with tokens. No HMS runs here,
// so nothing calls it; the callbacks do nothing unless overridden.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }

    public void onSendError(String msgId, Exception e) {
    }
}
