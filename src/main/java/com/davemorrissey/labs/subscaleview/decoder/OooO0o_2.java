package com.davemorrissey.labs.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Decodes regions of an image into bitmaps.
 */
public interface OooO0o_2 {
    void OooO00o();

    Point OooO0O0(Context context, Uri uri) throws Exception;

    /**
     * Unlike OooO0O0, this method declares no checked exception.
     */
    Bitmap OooO0OO(Rect region, int sampleSize);

    boolean OooO0Oo();
}
