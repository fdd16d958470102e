package com.netease.nimlib.push.packet.b;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the NetEase IM SDK's packet property bag, keyed by tag (obfuscated as push.packet.b.c in the SDK). */
public class c_2 {
    public final Map<Integer, String> values = new HashMap<>();

    public String c(int key) {
        return values.get(key);
    }

    /** The value under key as a long; 0 when missing. */
    public long e(int key) {
        String value = values.get(key);
        return value == null ? 0 : Long.parseLong(value);
    }
}
