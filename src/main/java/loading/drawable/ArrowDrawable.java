/*
 * Draws a filled downward arrow that spans its bounds: a centred shaft from the top edge and a
 * head with its tip at the bottom centre and barbs reaching both side edges. The path is rebuilt
 * only when the bounds size changes.
 */
package loading.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends BasePaintDrawable {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (cachedWidth != width || cachedHeight != height) {
            // Shaft width is 30/225 of the width in integer math. For 225x225 that gives rectWidth
            // 30, triangleWidth about 21.2 (30·sin45°) and triangleHeight about 42.4 (30/sin45°).
            // The shaft then spans x 97 to 127 and meets the head near y 167.6.
            int rectWidth = width * 30 / 225;
            double angleRadians = Math.PI / 4f;
            double angle = angleRadians;
            float triangleWidth = (float) (rectWidth * Math.sin(angle));
            float triangleHeight = (float) (rectWidth / Math.sin(angle));
            path.reset();
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(triangleWidth, height / 2 - triangleWidth);
            path.lineTo(width / 2 - rectWidth / 2, height - triangleHeight - rectWidth / 2);
            path.lineTo(width / 2 - rectWidth / 2, 0);

            path.lineTo(width / 2 + rectWidth / 2, 0);
            path.lineTo(width / 2 + rectWidth / 2, height - triangleHeight - rectWidth / 2);
            path.lineTo(width - triangleWidth, height / 2 - triangleWidth);
            path.lineTo(width, height / 2);
            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }

}
