/*
 * Holds the ids of five raw resources, type byte 0x10, entries 0 to 4, each readable through
 * Resources.openRawResource.
 */
package com.meldezo.chacha;

public final class R$raw {

    private R$raw() {
    }

    public static final int avchat_connecting = 0x7f100000;
    public static final int avchat_no_response = 0x7f100001;
    public static final int avchat_peer_busy = 0x7f100002;
    public static final int avchat_peer_reject = 0x7f100003;
    public static final int avchat_ring = 0x7f100004;
}
