/*
 * Holds the Android resource ids of two menu resources, for inflating them with MenuInflater.
 */
package com.meldezo.chacha;

public final class R$menu {

    public static final int menu_chat = 0x7f0d0000;
    public static final int ucrop_menu_activity = 0x7f0d0001;

    private R$menu() {
    }
}
