/*
 * Base for simple shape drawables: it owns one anti-aliased grey fill Paint that subclasses draw
 * with, routes alpha and colour filters to it, and reports translucent opacity.
 */
package loading.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {

    public Paint paint;

    public BasePaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
