/*
 * setSize and setRotate only store state and invalidate. onDraw computes the frame on each full
 * pass into one shared RectF, which getFrame hands out, so it holds the latest draw's values and
 * stays zero until one. The frame is the largest rectangle of the size's aspect ratio within 90%
 * of the view's width and height.
 */
package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

/**
 * Camera mask: dims everything outside a centred frame whose shape follows the size set with
 * setSize. A rotation of 90 or 270 degrees swaps the frame's width and height.
 */
public class MaskRectView extends View {

    private Size size;
    private int rotate;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final Path path = new Path();

    public MaskRectView(Context context) {
        this(context, null);
    }

    public MaskRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setSize(Size size) {
        this.size = size;
        invalidate();
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
        invalidate();
    }

    public RectF getFrame() {
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout or without a positive size, which also keeps the ratio's
        // division off zero.
        if (size == null || size.getWidth() <= 0 || size.getHeight() <= 0 || getWidth() == 0) {
            return;
        }
        boolean swap = rotate % 180 != 0;
        // Frame width over height, e.g. 1920×1080 at rotate 90 gives 1080/1920 = 0.5625.
        float ratio = swap ? (float) size.getHeight() / size.getWidth() : (float) size.getWidth() / size.getHeight();
        float maxW = getWidth() * 0.9f;
        float maxH = getHeight() * 0.9f;
        float w = maxW;
        float h = w / ratio;
        // Fits to width first and to height if too tall: in a 1000×1000 view at 0.5625, w 900
        // gives h 1600 > 900, so h = 900, w = 506.25 and left = 246.875.
        if (h > maxH) {
            h = maxH;
            w = h * ratio;
        }
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        frame.set(left, top, left + w, top + h);
        path.reset();
        // Even-odd filling leaves the frame, covered twice, unfilled, which cuts the hole in the
        // mask.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(frame, Path.Direction.CW);
        canvas.drawPath(path, maskPaint);
        canvas.drawRect(frame, framePaint);
    }
}
