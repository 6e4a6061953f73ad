/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the values of the float layout property.
 */
package com.itextpdf.layout.property;

public enum FloatPropertyValue {
    LEFT,
    RIGHT,
    NONE
}
