package app.doodle;

import android.graphics.Paint;

/**
 * Helper for Paint creation patterns
 */
public final class PaintFactory {
    
    /**
     * Sets the style on the given paint and returns a new paint with the given flags
     */
    public static Paint createStyledPaint(Paint existing, Paint.Style style, int flags) {
        existing.setStyle(style);
        // The returned paint is a new object and does not take the style just set on existing.
        return new Paint(flags);
    }
}
