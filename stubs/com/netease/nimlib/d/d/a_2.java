package com.netease.nimlib.d.d;

/**
 * Stand-in for the NetEase IM SDK's response packet base (obfuscated as d.d.a in the SDK): result
 * code, sub-command, offline-sync flag, and the request it answers.
 */
public abstract class a_2 {
    public short resCode = 200;
    public byte command;
    public boolean fromSync;
    public Object request;
    public Object result;

    /** Whether the server answered success (200). */
    public boolean n() {
        return resCode == 200;
    }

    /** Whether the packet came from the offline sync rather than live. */
    public boolean o() {
        return fromSync;
    }

    /** The sub-command of the packet. */
    public int q() {
        return command;
    }
}
