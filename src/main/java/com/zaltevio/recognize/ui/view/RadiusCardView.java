/*
 * A CardView whose four corners each take their own radius. The constructor zeroes the card's
 * uniform radius, reads the four radii from attributes and replaces the background with an empty
 * ColorDrawable. onDraw clips the canvas to a rounded rectangle built from those radii before the
 * card draws.
 */
package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.hd.trans.R;

/**
 * 带圆角card
 * 可单独设置每个圆角的弧度
 */
public class RadiusCardView extends CardView {
    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setRadius(0);

        // Index 2 is top-left, 3 top-right, 1 bottom-right and 0 bottom-left; a missing value
        // gives a square corner.
        TypedArray a = context.obtainStyledAttributes(attrs, com.zaltevio.recognize.R.styleable.RadiusCardView);
        topLeftRadius = a.getDimension(2, 0);
        topRightRadius = a.getDimension(3, 0);
        bottomRightRadius = a.getDimension(1, 0);
        bottomLeftRadius = a.getDimension(0, 0);
        a.recycle();

        setBackground(new ColorDrawable());
    }

    /**
     * These are read on every draw, but nothing here redraws the view when they change.
     */
    public float topLeftRadius=0;
    public float topRightRadius=0;
    public float bottomRightRadius=0;
    public float bottomLeftRadius=0;

    private RectF getRectF() {
        Rect rect = new Rect();
        this.getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = getRectF();
        // Each corner needs an x and a y radius, in clockwise order from top-left, as addRoundRect
        // expects.
        float[] radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
