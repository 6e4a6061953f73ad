/*
 * Holds integer mipmap resource ids for this module's icons.
 */
package com.renvonex.imageFilterModule;

/**
 * Mipmap definitions.
 */
public final class R$mipmap {
    private R$mipmap() { }

    public static final int ic_checkbox_checked = 0x7f0e0083;
    public static final int ic_launcher = 0x7f0e0103;
    public static final int ic_launcher_round = 0x7f0e0104;
}
