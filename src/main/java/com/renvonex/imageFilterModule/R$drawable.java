/*
 * Holds integer drawable resource ids for this module, one per drawable.
 */
package com.renvonex.imageFilterModule;

/**
 * Drawable definitions.
 */
public final class R$drawable {
    private R$drawable() { }

    public static final int bg_filter_name = 0x7f080098;
    /** @drawable/ic_launcher_background */
    public static final int ic_launcher_background = 0x7f080160;
}
