package com.netease.nimlib.avchat.b;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NetEase AV-call SDK's call-event bus (obfuscated as avchat.b.a in the SDK): posted events, in order. */
public class a {
    static final List<Object> events = new ArrayList<>();

    public static void a(Object event) {
        events.add(event);
    }
}
