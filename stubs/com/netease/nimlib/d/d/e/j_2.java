package com.netease.nimlib.d.d.e;

import com.netease.nimlib.d.d.a_2;
import com.netease.nimlib.push.packet.b.c_2;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NetEase IM SDK's response carrying a list of property bodies (obfuscated as d.d.e.j in the SDK). */
public abstract class j_2 extends a_2 {
    public final List<c_2> bodies = new ArrayList<>();

    public List<c_2> a() {
        return bodies;
    }
}
