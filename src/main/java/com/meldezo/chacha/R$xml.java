/*
 * Holds the ids of eight compiled XML resources under type byte 0x14, entries 0 to 7;
 * Resources.getXml turns each into an XmlResourceParser.
 */
package com.meldezo.chacha;

public final class R$xml {

    public static final int jz_network_security_config = 0x7f140000;
    public static final int provider_paths = 0x7f140001;
    public static final int standalone_badge = 0x7f140002;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140003;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140004;
    public static final int standalone_badge_gravity_top_start = 0x7f140005;
    public static final int standalone_badge_offset = 0x7f140006;
    /**
     * Entry 7, 0x7f140007, is separate from provider_paths at 0x7f140001, so each constant loads
     * its own XML file.
     */
    public static final int util_code_provider_paths = 0x7f140007;

    private R$xml() {
    }
}
