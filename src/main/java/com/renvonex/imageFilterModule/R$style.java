/*
 * Holds integer style and theme resource ids for this module.
 */
package com.renvonex.imageFilterModule;

/**
 * Style definitions.
 */
public final class R$style {
    private R$style() { }

    public static final int FilterItemStyle = 0x7f120122;
    public static final int Theme_Recognize = 0x7f12025a;
}
