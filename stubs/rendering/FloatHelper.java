/*
 * Stand-in for iText 7's FloatingHelper (renamed rendering.FloatHelper; iText not used here: AGPL).
 */
package rendering;

import com.itextpdf.layout.property.FloatPropertyValue;

import mime.MimeTypeUtil;

public final class FloatHelper {
    private FloatHelper() {
    }

    /** Whether the renderer floats: its float property is set and not NONE. */
    public static boolean isFloating(MimeTypeUtil renderer, FloatPropertyValue floatValue) {
        return floatValue != null && floatValue != FloatPropertyValue.NONE;
    }
}
