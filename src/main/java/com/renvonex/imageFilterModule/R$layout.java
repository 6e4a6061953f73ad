/*
 * Holds the integer layout resource id of the filter item.
 */
package com.renvonex.imageFilterModule;

/**
 * Layout definitions.
 */
public final class R$layout {
    private R$layout() { }

    public static final int layout_image_item_filter = 0x7f0c0171;
}
