/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * iText bundles Google's Brotli decoder here; this one reads through the same decoder as published
 * on Maven Central (org.brotli:dec).
 */
package com.itextpdf.io.codec.brotli.dec;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BrotliInputStream extends FilterInputStream {

    public BrotliInputStream(InputStream source) throws IOException {
        super(new org.brotli.dec.BrotliInputStream(source));
    }
}
