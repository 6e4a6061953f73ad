/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * reading, page counting and password protection are done by Apache PDFBox.
 * Options for writing a PDF: standard (password) encryption.
 */
package com.itextpdf.kernel.pdf;

public class WriterProperties {

    byte[] userPassword;
    byte[] ownerPassword;
    int permissions;
    int encryptionAlgorithm;
    boolean encrypted;

    public WriterProperties setStandardEncryption(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionAlgorithm) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.permissions = permissions;
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.encrypted = true;
        return this;
    }

    /** XMP metadata is not written by the stand-in. */
    public WriterProperties addXmpMetadata() {
        return this;
    }
}
