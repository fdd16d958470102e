package com.meldezo.chacha;

/**
 * Ids of the data-binding variables of the app's layouts (what the data-binding compiler writes
 * as BR): one id per variable name.
 */
public class BR {
    public static final int _all = 0;

    /** The post given to the common header and footer of a feed card. */
    public static final int item = 1;

    /** The photo URL of one thumbnail. */
    public static final int text = 3;

    /** The post of a feed or moment card. */
    public static final int vo = 4;
}
