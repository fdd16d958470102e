package com.netease.nimlib.s;

import org.json.JSONObject;

/** Stand-in for the NetEase IM SDK's JSON helper (obfuscated as s.h in the SDK). */
public class h_2 {
    /** The string under key, or null when the key is missing. */
    public static String e(JSONObject json, String key) {
        return json == null || !json.has(key) ? null : json.optString(key);
    }
}
