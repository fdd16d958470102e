package com.netease.nimlib.avchat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NetEase AV-call SDK's call-record writer (obfuscated as avchat.e in the SDK). */
public class e_2 {
    /** Records whose call has ended, in order. */
    static final List<i_2> ended = new ArrayList<>();
    /** Chat ids of records the user has not seen. */
    static final List<Long> unread = new ArrayList<>();

    /** Saves the record, marking it unread or read. */
    public static void a(i_2 record, boolean unreadFlag) {
        d_2.records.put(record.d(), record);
        unread.remove(Long.valueOf(record.d()));
        if (unreadFlag) {
            unread.add(record.d());
        }
    }

    /** Saves a changed record. */
    public static void a(i_2 record) {
        d_2.records.put(record.d(), record);
    }

    /** Marks the record's call as ended. */
    public static void b(i_2 record) {
        ended.add(record);
    }
}
