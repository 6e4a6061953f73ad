/*
 * Holds a reusable Path, an anti-aliased Paint preset to black fill at stroke width 1, and an
 * optional PathProvider that builds a Path per index and size.
 */
package render.path;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class PathPainter implements Renderable2 {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public PathProvider pathProvider = null;

    public PathPainter() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.0f);
    }

    public interface PathProvider {
        boolean isEnabled();
        Path getPath(int index, int size);
    }
}
