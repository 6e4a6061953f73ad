/*
 * Holds integer view ids for the widgets of the filter item layout.
 */
package com.renvonex.imageFilterModule;

/**
 * ID definitions.
 */
public final class R$id {
    private R$id() { }

    public static final int checkboxImageView = 0x7f090187;
    public static final int imageFilterImageView = 0x7f090326;
    public static final int nameFilterTextView = 0x7f0904fd;
}
