/*
 * Holds integer color resource ids for this module, one constant per color, in a class that cannot
 * be instantiated.
 */
package com.renvonex.imageFilterModule;

/**
 * Color definitions.
 */
public final class R$color {
    private R$color() { }

    /** @color/black */
    public static final int black = 0x7f06002a;
    /**
     * Like its neighbours, the value is a resource id and not a color value.
     */
    public static final int color_filter_item_stroke = 0x7f06006d;
    /** @color/purple_200 */
    public static final int purple_200 = 0x7f0602ab;
    /** @color/purple_500 */
    public static final int purple_500 = 0x7f0602ac;
    /** @color/purple_700 */
    public static final int purple_700 = 0x7f0602ad;
    /** @color/teal_200 */
    public static final int teal_200 = 0x7f0602c7;
    /** @color/teal_700 */
    public static final int teal_700 = 0x7f0602c8;
    /** @color/white */
    public static final int white = 0x7f0602e5;
}
