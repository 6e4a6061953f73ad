/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * reading, page counting and password protection are done by Apache PDFBox.
 * Encryption and permission constants, with iText's values (permissions are the PDF P bits).
 */
package com.itextpdf.kernel.pdf;

public final class EncryptionConstants {

    public static final int STANDARD_ENCRYPTION_40 = 0;
    public static final int STANDARD_ENCRYPTION_128 = 1;
    public static final int ENCRYPTION_AES_128 = 2;
    public static final int ENCRYPTION_AES_256 = 3;
    public static final int ENCRYPTION_MASK = 7;
    public static final int DO_NOT_ENCRYPT_METADATA = 8;

    public static final int ALLOW_DEGRADED_PRINTING = 4;
    public static final int ALLOW_PRINTING = 4 | 2048;
    public static final int ALLOW_MODIFY_CONTENTS = 8;
    public static final int ALLOW_COPY = 16;
    public static final int ALLOW_MODIFY_ANNOTATIONS = 32;
    public static final int ALLOW_FILL_IN = 256;
    public static final int ALLOW_SCREENREADERS = 512;
    public static final int ALLOW_ASSEMBLY = 1024;

    private EncryptionConstants() {
    }
}
