/*
 * Holds the integer resource id of the app name string.
 */
package com.renvonex.imageFilterModule;

/**
 * String definitions.
 */
public final class R$string {
    private R$string() { }

    /** @string/app_name */
    public static final int app_name = 0x7f1100d2;
}
