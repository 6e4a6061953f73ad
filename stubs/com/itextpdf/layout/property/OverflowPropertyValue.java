/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the values of the overflow layout properties.
 */
package com.itextpdf.layout.property;

public enum OverflowPropertyValue {
    FIT,
    VISIBLE,
    HIDDEN
}
