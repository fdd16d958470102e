package com.netease.nimlib.d.c.d;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NetEase IM SDK's acknowledgement request (obfuscated as d.c.d.a in the SDK): service, command, ids. */
public class a {
    public byte service;
    public byte command;
    public final List<Long> ids = new ArrayList<>();

    public void a(byte service) {
        this.service = service;
    }

    public void b(byte command) {
        this.command = command;
    }

    public void a(List<Long> ids) {
        this.ids.addAll(ids);
    }
}
