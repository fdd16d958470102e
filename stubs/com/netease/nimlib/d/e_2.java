package com.netease.nimlib.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase IM SDK's packet sender (obfuscated as d.e in the SDK). No IM server is
 * reached here: sent requests and completed responses are kept in memory, in order.
 */
public class e_2 {
    private static final e_2 INSTANCE = new e_2();
    public final List<Object> sent = new ArrayList<>();
    public final List<Object> completed = new ArrayList<>();

    public static e_2 a() {
        return INSTANCE;
    }

    public void a(Object request) {
        sent.add(request);
    }

    public void a(Object request, com.netease.nimlib.d.f.b policy) {
        sent.add(request);
    }

    /** A response whose result the waiting caller may now take. */
    public void a(com.netease.nimlib.d.d.a_2 response) {
        completed.add(response);
    }
}
