package com.netease.nimlib.avchat;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the NetEase AV-call SDK's call-record store (obfuscated as avchat.d in the SDK), in memory. */
public class d_2 {
    static final Map<Long, i_2> records = new HashMap<>();

    /** The record of this chat id, or null. */
    public static i_2 b(long chatId) {
        return records.get(chatId);
    }
}
