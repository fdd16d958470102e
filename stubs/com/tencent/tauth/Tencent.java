package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent (QQ) open SDK's sign-in. No QQ client runs here, so login grants at
 * once: each app id keeps one in-memory QQ account (openid and access token made on first use)
 * and the listener receives it as the SDK's login JSON. onActivityResultData reads such a JSON
 * from the result intent's "key_response" extra, as the QQ client would return it.
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    private static final Map<String, JSONObject> accounts = new HashMap<>();
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject account;
        synchronized (accounts) {
            account = accounts.get(appId);
            if (account == null) {
                account = new JSONObject();
                try {
                    account.put("ret", 0);
                    account.put("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase());
                    account.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
                    account.put("expires_in", 7776000);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                accounts.put(appId, account);
            }
        }
        listener.onComplete(account);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED || data == null || data.getStringExtra("key_response") == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), data.getStringExtra("key_response")));
        }
        return true;
    }
}
