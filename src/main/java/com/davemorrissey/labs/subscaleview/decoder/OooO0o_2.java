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
    void recycle();

    Point init(Context context, Uri uri) throws Exception;

    /**
     * Unlike init, this method declares no checked exception.
     */
    Bitmap decodeRegion(Rect region, int sampleSize);

    boolean isReady();
}
