package com.davemorrissey.labs.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Decodes an image from a URI into a bitmap.
 */
public interface OooO0OO_2 {
    /**
     * Declares Exception, so callers must handle every decoding failure.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;
}
