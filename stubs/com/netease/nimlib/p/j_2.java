package com.netease.nimlib.p;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the NetEase IM SDK's local message store (obfuscated as p.j in the SDK); kept in memory. */
public class j_2 {
    private static final Map<String, c_2> messages = new HashMap<>();

    /** The stored message with this uuid, or null. */
    public static c_2 b(String uuid) {
        return messages.get(uuid);
    }
}
