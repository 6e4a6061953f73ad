/*
 * Lets the user trace a polygon over the displayed image by tapping vertices, then turns one
 * real-world edge length or height into a scale, labels each edge with its scaled length and shows
 * the enclosed area. Touch events append vertices to points until a tap near the first vertex
 * appends the closingPoint sentinel; applyBorderLength or setMeasuredHeight then fills
 * scaledPoints, which calculateArea reads. Length and area steps are kept as marker entries in
 * borderMarkers, and undo and redo move entries between those lists and undonePoints, markers
 * before vertices. Each change calls invalidate so onDraw repaints from this shared state, and the
 * BorderClickListener hears of edge taps and list sizes.
 */
package com.bravotra.mesurecore.view;

import util.ListUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravotra.mesurecore.R;

import java.util.ArrayList;
import java.util.Locale;

import app.render.MathUtil;

public class PolygonView extends AppCompatImageView {
    /**
     * Sentinel appended as the last entry of points to mark the polygon closed; loops that work on
     * a closed polygon stop one short of the end to leave it out, and it is never drawn as a
     * vertex.
     */
    public final PointF closingPoint = new PointF(9999, 9999);
    /**
     * Marker pushed onto borderMarkers when the area is computed with mark set; undo and redo
     * compare against it to tell an area step from a length step.
     */
    public final PointF reverseClosingPoint = new PointF(-9999, -9999);
    public final float borderWidth;
    public final int borderColor;
    public final int borderColorSelect;
    public final float vertexRadius;
    public final float vertexWidth;
    public final float vertexCloseRadius;
    public final int vertexColor;
    public final int vertexColorFirst;
    public final int fillColor;
    public final float lengthFontSize;
    public final int lengthFontColor;
    public final float areaFontSize;
    public final int areaFontColor;
    /**
     * Type 1, set by setMeasuredHeight, turns off edge tap selection in onTouchEvent and the
     * selected-edge highlight in onDraw; applyBorderLength sets it back to 0.
     */
    public int calculateType;  //0为正常标注长度,area计算比例尺; 1为固定高度计算比例尺
    public Paint paint;
    public boolean isDrawing;
    /**
     * Drawable bounds shifted by the image matrix translation, refreshed in each onDraw; touches
     * outside it are ignored and getResultBitmap crops to it.
     */
    public RectF imageBounds;
    public Path polygonPath;
    public PointF touchPoint;
    /**
     * Cached polygon area in squared units; 0 means not computed, and a positive value freezes
     * touch editing and shows every edge label.
     */
    public double area;
    /**
     * Point where the area label is centered; starts as the closingPoint sentinel and is set by
     * calculateArea.
     */
    public PointF areaCenter;
    public float[] matrixValues;
    /**
     * Vertices in view pixels in tap order, followed by closingPoint once closed.
     */
    public ArrayList<PointF> points;
    /**
     * Undo history of scale and area steps: a length step is stored as (-edgeIndex, length), an
     * area step as reverseClosingPoint.
     */
    public ArrayList<PointF> borderMarkers;
    /**
     * Redo stack holding vertices and markers removed by undo; a new vertex, a close or a marked
     * step clears it.
     */
    public ArrayList<PointF> undonePoints;
    /**
     * Each real vertex multiplied by scaleX and scaleY, so distances between them are in real
     * units; empty until a scale is set.
     */
    public ArrayList<PointF> scaledPoints;
    public Unit unit;
    /**
     * True after an edge is tapped and before a length is applied for it; drives the thick
     * highlight and the label color.
     */
    public boolean vertexSelected;
    public int selectedIndex;
    /**
     * Real length last applied; negative means no scale yet, and setMeasuredHeight stores 0 so
     * calculateArea still runs.
     */
    public float lastBorderLength;
    public float scaleX, scaleY;
    public BorderClickListener borderClickListener;
    /**
     * When false, edge labels show only for the edge just measured until the area is computed.
     */
    public boolean showLengthAll;
    //*************** 构造函数 ***************
    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置画笔、核心对象
        paint = new Paint(); //画笔
        paint.setAntiAlias(true);
        imageBounds = new RectF();
        polygonPath = new Path();
        touchPoint = new PointF();  //当前触碰点
        areaCenter = closingPoint;
        matrixValues = new float[9]; //表示矩阵
        //初始化坐标集合
        points = new ArrayList<>();
        borderMarkers = new ArrayList<>();
        undonePoints = new ArrayList<>();
        scaledPoints = new ArrayList<>();
        unit = Unit.m;
        calculateType = 0;
        selectedIndex = -1;
        lastBorderLength = -1;
        scaleX = scaleY = -1;
        showLengthAll = true;


        //从xml布局文件中获取属性
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        //顶点吸附半径
        vertexCloseRadius = styledAttributes.getDimension(R.styleable.PolygonView_vertex_close_radius, 20);
        //顶点半径
        vertexRadius = styledAttributes.getDimension(R.styleable.PolygonView_vertex_radius, 15);
        //顶点圆环线宽
        vertexWidth = styledAttributes.getDimension(R.styleable.PolygonView_vertex_width, 2);
        //顶点颜色
        vertexColor = styledAttributes.getColor(R.styleable.PolygonView_vertex_color, Color.BLUE);
        //起点颜色
        vertexColorFirst = styledAttributes.getColor(R.styleable.PolygonView_vertex_color_first, Color.RED);
        //边框线宽
        borderWidth = styledAttributes.getDimension(R.styleable.PolygonView_border_width, 2);
        //边框颜色
        borderColor = styledAttributes.getColor(R.styleable.PolygonView_border_color, Color.BLUE);
        //点击选中的边框颜色
        borderColorSelect = styledAttributes.getColor(R.styleable.PolygonView_border_color_select, Color.RED);
        //填充颜色
        fillColor = styledAttributes.getColor(R.styleable.PolygonView_fill_color, Color.parseColor("#500000FF"));
        //边长字体大小
        lengthFontSize = styledAttributes.getDimension(R.styleable.PolygonView_length_font_size, 30);
        //边长字体颜色
        lengthFontColor = styledAttributes.getColor(R.styleable.PolygonView_length_font_color, Color.BLUE);
        //面积字体大小
        areaFontSize = styledAttributes.getDimension(R.styleable.PolygonView_area_font_size, 60);
        //面积字体颜色
        areaFontColor = styledAttributes.getColor(R.styleable.PolygonView_area_font_color, Color.RED);
        // Read after the default of 0 above, so the layout attribute decides the starting mode.
        calculateType = styledAttributes.getInt(R.styleable.PolygonView_calculate_type, 0);


        // Released right after reading, since the final fields already hold every value.
        styledAttributes.recycle();
    }

    //*************** 公有接口 ***************
    //重做
    public void redo() {
        // Pops the newest undone entry and pushes it back to the list it came from.
        if (0 < undonePoints.size()) {
            PointF point = undonePoints.remove(undonePoints.size() - 1);
            // A negative x is read as a marker; anything else goes back into points as a vertex.
            if (0 > point.x) {
                borderMarkers.add(point);
                if (point.equals(reverseClosingPoint)) {
                    // Undoing an area step zeroed area, so this recomputes it without pushing
                    // another marker.
                    calculateArea(false);
                } else {
                    // A length marker stores -edgeIndex in x; e.g. (-2, 5.0) reselects edge 2 and
                    // rescales it to 5.0 without pushing a new marker.
                    selectedIndex = (int) (-point.x);
                    applyBorderLength(point.y, false);
                }
            } else {
                points.add(point);
            }
            if (null != borderClickListener) {
                // The done count adds markers to vertices, closingPoint included.
                borderClickListener.onPointsChanged(undonePoints.size(), points.size() + borderMarkers.size());
            }
            invalidate();
        }
    }

    //清除
    public void clear() {
        points.clear();
        borderMarkers.clear();
        undonePoints.clear();
        scaledPoints.clear();
        area = 0;
        // Negative values mean no scale, so calculateArea returns -1 until a length is applied
        // again.
        lastBorderLength = scaleX = scaleY = -1;
        if (null != borderClickListener) {
            borderClickListener.onPointsChanged(undonePoints.size(), points.size());
        }
        invalidate();
    }

    //封闭多边形
    public int closePolygon() {
        // Returns -1 with fewer than three entries, 0 if already closed and 1 after closing.
        if (3 > points.size()) {
            return -1;
        }
        if (closingPoint.equals(points.get(points.size() - 1))) {
            return 0;
        }
        // Same closing step as a tap near the first vertex; clearing redo keeps undone vertices
        // from coming back after the close.
        points.add(closingPoint);
        undonePoints.clear();
        if (null != borderClickListener) {
            borderClickListener.onPointsChanged(undonePoints.size(), points.size());
        }
        invalidate();
        return 1;
    }

    //是否封闭
    public boolean isClosed() {
        // The size check keeps the closingPoint test off lists of fewer than three entries.
        if (3 > points.size()) {
            return false;
        }
        return closingPoint.equals(points.get(points.size() - 1));
    }

    //撤销
    public void undo() {
        // Markers are undone before any vertex, so scale and area steps unwind first.
        if (0 < borderMarkers.size()) {
            PointF point = borderMarkers.remove(borderMarkers.size() - 1);
            undonePoints.add(point);
            // With the last marker gone no scale remains, so every derived value returns to its
            // unset state.
            if (0 == borderMarkers.size()) {
                selectedIndex = -1;
                lastBorderLength = scaleX = scaleY = -1;
                area = 0;
                scaledPoints.clear();
            } else {
                // Undoing the area step only zeroes area, which hides the area label and lets
                // touches edit again.
                if (point.equals(reverseClosingPoint)) {
                    area = 0;
                } else {
                    // Undoing a length step reapplies the length of the marker now on top,
                    // restoring its edge and scale.
                    point = borderMarkers.get(borderMarkers.size() - 1);
                    selectedIndex = (int) (-point.x);
                    applyBorderLength(point.y, false);
                }
            }
        } else if (0 < points.size()) {
            // Popping closingPoint here reopens the polygon.
            PointF point = points.remove(points.size() - 1);
            undonePoints.add(point);
        }
        if (null != borderClickListener) {
            borderClickListener.onPointsChanged(undonePoints.size(), points.size() + borderMarkers.size());
        }
        invalidate();
    }

    //计算的面积，-1为无法计算，0<为面积
    public double calculateArea(boolean mark) {
        // Returns -1 while no scale has been set.
        if (0 > lastBorderLength) {
            return -1;
        }
        // A positive area is returned as cached; undo sets it to 0 to force a new computation.
        if (0 < area) {
            return area;
        }
        // Shoelace formula over the scaled vertices, wrapping the last back to the first; e.g.
        // (0,0), (4,0), (4,3) sum 0 + 12 + 0 = 12, so area is 6.
        double sum = 0.0;
        for (int i = 0; i < scaledPoints.size(); i++) {
            PointF point0 = scaledPoints.get(i);
            PointF point1 = (i == scaledPoints.size() - 1) ? scaledPoints.get(0) : scaledPoints.get(i + 1);
            sum += ((point0.x * point1.y) - (point1.x * point0.y));
        }
        area = 0.5 * Math.abs(sum);
        // The centroid is found in view pixels on the real vertices, leaving out the trailing
        // closingPoint, so it can place the label on screen.
        ArrayList<PointF> vertices = new ArrayList<>();
        for (int i = 0; i < points.size() - 1; i++) {
            vertices.add(points.get(i));
        }

        PointF origin = vertices.get(0);

        PointF previous = vertices.get(vertices.size() - 1);

        //以第一个顶点为公共点，按三角形面积加权求重心
        float S = 0;
        float Sx = 0;
        float Sy = 0;
        // Fan of triangles from the first vertex: each weight comes from MathUtil.crossProduct,
        // and each triangle adds the sum of its two other corners relative to origin, divided by 3
        // below.
        for (int i = 0; i < vertices.size(); i++) {
            PointF start = vertices.get(i);
            PointF end = previous;

            final float triArea = MathUtil.crossProduct(start.y, origin.y, end.x - origin.x,
                    (end.y - origin.y) * (start.x - origin.x));
            float centerX = start.x + end.x - 2 * origin.x;
            float centerY = start.y + end.y - 2 * origin.y;
            S += triArea;
            Sx += centerX * triArea;
            Sy += centerY * triArea;
            previous = start;

        }
        // Dividing by 3 turns the corner sums into triangle centroids; adding origin back gives
        // view coordinates.
        float divisor = S * 3;
        areaCenter = new PointF(Sx / divisor + origin.x, Sy / divisor + origin.y);

        // Only a marked call records an undo step and clears redo; redo passes false so the step
        // is not recorded twice.
        if (mark) {
            borderMarkers.add(reverseClosingPoint);
            undonePoints.clear();
            if (null != borderClickListener) {
                borderClickListener.onPointsChanged(undonePoints.size(), points.size() + borderMarkers.size());
            }
        }
        invalidate();
        return area;
    }

    /**
     * Uses selectedIndex as the measured edge, so it must name a real edge of a closed polygon
     * before the call.
     */
    public void applyBorderLength(float length, boolean markLength) {
        //获取边框比例尺
        calculateType = 0;  //0采用正常标注长度,area计算比例尺
        lastBorderLength = length;
        PointF start = points.get(selectedIndex);
        // The edge from the last real vertex (index size - 2) wraps to vertex 0, skipping
        // closingPoint.
        PointF end = (selectedIndex == points.size() - 2) ? points.get(0) : points.get(selectedIndex + 1);
        float dx1 = Math.abs(start.x - end.x);
        float dy1 = Math.abs(start.y - end.y);
        float dis1 = distance(start, end);
        // length / pixelDistance on both axes (per axis, an edge along the other axis divided 0 by 0).
        // Example: an edge from (0,0) to (30,40) is 50 px; with length 5 the scale is 0.1.
        scaleX = lastBorderLength / dis1;
        scaleY = lastBorderLength / dis1;
        // Rebuilt from scratch on each call, so only the latest length defines the scale.
        scaledPoints.clear();
        //获取修正后的顶点坐标
        for (int i = 0; i < points.size() - 1; i++) {
            PointF point = points.get(i);
            scaledPoints.add(new PointF(point.x * scaleX, point.y * scaleY));
        }
        // Clears the pending selection, which lets onDraw label that edge even when showLengthAll
        // is false.
        vertexSelected = false;
        if (markLength) {
            // x holds -selectedIndex so undo and redo can recover the edge; e.g. edge 3 at 2.5 is
            // stored as (-3, 2.5).
            borderMarkers.add(new PointF(-selectedIndex, length));
            undonePoints.clear();
            if (null != borderClickListener) {
                borderClickListener.onPointsChanged(undonePoints.size(), points.size() + borderMarkers.size());
            }
        }

        invalidate();
    }

    public float getLastBorderLength() {
        return lastBorderLength;
    }

    /**
     * Counts closingPoint too once closed.
     */
    public int getPointCount() {
        return points.size();
    }

    //获取多边形面积
    public double getPolygonArea() {
        // Records the area as an undoable step; returns -1 before a scale is set.
        return calculateArea(true);
    }

    public Bitmap getResultBitmap() {
        //从PolygonView中提取结果Bitmap
        int width = getWidth();
        int height = getHeight();
        // The view is drawn into a full-size bitmap first, overlays included, then cropped.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (output != null) {
            Canvas canvas = new Canvas(output);
            draw(canvas);
            canvas.setBitmap(null);
        }
        int offsetX = Math.round(imageBounds.left);
        int offsetY = Math.round(imageBounds.top);
        // Assumes equal margins on both sides of the image; e.g. a 1080 px wide view with left 40
        // keeps x 40 to 1040, 1000 px wide.
        int resultWidth = width - (int) (2 * imageBounds.left);
        int resultHeight = height - (int) (2 * imageBounds.top);
        return Bitmap.createBitmap(output, offsetX, offsetY, resultWidth, resultHeight);
    }

    public void setLastBorderLengthInPhysicWord(float length) {
        // Pushes a length marker, so undo can reverse it.
        applyBorderLength(length, true);
    }

    /**
     * 以多边形的高度为参考计算比例尺，参数为实际高度
     */
    public void setMeasuredHeight(float height) {
        calculateType = 1;

        // min starts at 9999 and max at 0 before the scan over real vertices.
        float max = 0;
        float min = 9999;
        //求顶点纵坐标的范围
        for (int i = 0; i < points.size() - 1; i++) {
            PointF point = points.get(i);
            if (max < point.y) {
                max = point.y;
            }
            if (min > point.y) {
                min = point.y;
            }
        }
        // One factor for both axes from the y span; e.g. y from 100 to 600 px with height 2.5
        // gives 0.005 per px.
        scaleX = scaleY = height / (max - min);
        // Stores 0 rather than -1 so calculateArea treats the scale as set.
        lastBorderLength = 0;
        scaledPoints.clear();
        //获取修正后的顶点坐标
        for (int i = 0; i < points.size() - 1; i++) {
            PointF point = points.get(i);
            scaledPoints.add(new PointF(point.x * scaleX, point.y * scaleY));
        }

        invalidate();
    }

    public void setOnBorderClickListener(BorderClickListener listener) {
        borderClickListener = listener;
    }

    public void setShowLengthAll(boolean showLengthAll) {
        this.showLengthAll = showLengthAll;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public String getUnitTypeString() {
        // The enum name is the unit label drawn after each length and area.
        return unit.toString();
    }

    //*************** 内部工具 ***************

    //画圆
    public final void drawVertex(Canvas canvas, PointF point, int color) {
        // Leaves the paint in stroke style with vertexWidth; later draw steps set their own style
        // and width.
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(vertexWidth);
        canvas.drawCircle(point.x, point.y, vertexRadius, paint);
    }

    //点距离
    public final float distance(PointF pt1, PointF pt2) {
        return (float) Math.sqrt((pt1.x - pt2.x) * (pt1.x - pt2.x) + (pt1.y - pt2.y) * (pt1.y - pt2.y));
    }

    //*************** 重写 ***************

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (null != drawable) {
            // Only the translation from the image matrix is applied to the drawable bounds.
            getImageMatrix().getValues(matrixValues);
            imageBounds.set(drawable.getBounds());
            imageBounds.offset(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
        }
        // While a finger is down on an open polygon, a ring marks the touch and a line runs to it
        // from the entry ListUtils.get picks from points.
        if (isDrawing) {
            drawVertex(canvas, touchPoint, vertexColor);
            if (0 < points.size()) {
                paint.setStrokeWidth(borderWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(borderColor);
                PointF pt = (PointF) ListUtils.get(points, 1);
                canvas.drawLine(pt.x, pt.y, touchPoint.x, touchPoint.y, paint);
            }
        }

        //path
        polygonPath.reset();
        // closingPoint is skipped, so the path holds only real vertices and close() draws the last
        // edge.
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            if (i == 0) {
                polygonPath.moveTo(point.x, point.y);
            } else if (!point.equals(closingPoint)) {
                polygonPath.lineTo(point.x, point.y);
            }
        }

        //填充颜色
        if (isClosed()) {
            polygonPath.close();  //封闭
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(polygonPath, paint);
        }

        // The outline is stroked whether or not the polygon is closed.
        paint.setStyle(Paint.Style.STROKE); //空心
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        canvas.drawPath(polygonPath, paint);

        if (isClosed()) {
            //画选中边
            if (0 == calculateType && vertexSelected) {
                // The selected edge is redrawn three times wider in borderColorSelect, wrapping at
                // the last real vertex like applyBorderLength.
                PointF point0 = points.get(selectedIndex);
                PointF point1 = selectedIndex == points.size() - 2 ? points.get(0) : points.get(selectedIndex + 1);
                paint.setColor(borderColorSelect);
                paint.setStrokeWidth(borderWidth * 3);
                canvas.drawLine(point0.x, point0.y, point1.x, point1.y, paint);
            }
            //写长度
            if (0 < scaledPoints.size()) {
                // Labels need both positions: pixel vertices place the text, scaled vertices give
                // the value.
                for (int i = 0; i < points.size() - 1; i++) {
                    PointF point0 = points.get(i);
                    PointF point1 = scaledPoints.get(i);
                    PointF point2 = (i == points.size() - 2) ? points.get(0) : points.get(i + 1);
                    PointF point3 = (i == points.size() - 2) ? scaledPoints.get(0) : scaledPoints.get(i + 1);
                    // The path runs from the next vertex back to this one, and the text follows
                    // that direction 10 px off the line.
                    polygonPath.reset();
                    polygonPath.moveTo(point2.x, point2.y);
                    polygonPath.lineTo(point0.x, point0.y);

                    paint.setColor((vertexSelected && i == selectedIndex) ? borderColorSelect : lengthFontColor);
                    paint.setTextSize(lengthFontSize);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setStrokeWidth(1);

                    // Each label shows once area is computed, when showLengthAll is set, or for
                    // the edge whose length was just applied.
                    if (0 < area || showLengthAll || (i == selectedIndex && !vertexSelected)) {
                        // Two decimals with the unit name, e.g. "3.50 m".
                        String text1 = String.format(Locale.CHINA, "%.2f %s", distance(point1, point3), getUnitTypeString());
                        // Centers the text along the edge; e.g. a 200 px edge with 80 px text
                        // starts at 60.
                        float center = (distance(point0, point2) - paint.measureText(text1)) / 2;
                        canvas.drawTextOnPath(text1, polygonPath, center, -10, paint);
                    }
                }
            }

            //面积
            if (0 < area) {
                paint.setColor(areaFontColor);
                paint.setTextSize(areaFontSize);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(1);
                String text1 = String.format(Locale.CHINA, "%.2f %s", area, getUnitTypeString());
                float dis = paint.measureText(text1);
                // Area text is centered horizontally on areaCenter.
                canvas.drawText(text1, areaCenter.x - dis / 2, areaCenter.y, paint);
                // Ascents are negative, so raise - raise2 moves the smaller "2" up; e.g. ascents
                // -56 and -28 lift it 28 px to read as a superscript.
                float raise = paint.getFontMetrics().ascent;
                paint.setTextSize(areaFontSize / 2);
                float raise2 = paint.getFontMetrics().ascent;
                canvas.drawText("2", areaCenter.x + dis / 2, areaCenter.y + raise - raise2, paint);
            }
        } else {
            // An open polygon shows each vertex as a ring, the first in vertexColorFirst.
            for (int i = 0; i < points.size(); i++) {
                PointF point = points.get(i);
                drawVertex(canvas, point, (i == 0) ? vertexColorFirst : vertexColor);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once area is computed the shape is frozen and touches go to the image view.
        if (0 < area) {
            return super.onTouchEvent(event);
        }
        int pointerCount = event.getPointerCount();
        // Only single-pointer events edit; multi-touch goes to super.
        if (1 == pointerCount) {
            touchPoint.set(event.getX(), event.getY()); //画布坐标
            // Touches outside the image are passed on without changing the shape.
            if (!imageBounds.contains(touchPoint.x, touchPoint.y)) return super.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Down on an open shape starts the preview line and drops any edge selection.
                    if (!isClosed()) {
                        isDrawing = true;
                        selectedIndex = -1;
                        // The first down adds vertex 0; later vertices are added on lift.
                        if (points.size() == 0) {
                            points.add(new PointF(touchPoint.x, touchPoint.y));
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lift on a closed shape picks an edge; on an open one it adds a vertex or
                    // closes the shape.
                    if (isClosed()) {
                        //查找被点击的边
                        for (int i = 0; i < points.size() - 1; i++) {
                            PointF pt1 = points.get(i);
                            PointF pt2 = (i == points.size() - 2) ? points.get(0) : points.get(i + 1);
                            // Edge picking works only in length mode; after setMeasuredHeight taps
                            // select nothing.
                            if (0 == calculateType) {
                                // Both ends must be closer to the touch than the edge is long, a
                                // rough box that keeps far points on the edge's line from
                                // matching.
                                float edgeLength = distance(pt1, pt2);
                                float startDistance = distance(pt1, touchPoint);
                                float endDistance = distance(pt2, touchPoint);
                                //触碰点到两端点的距离都小于边长
                                if (startDistance < edgeLength && endDistance < edgeLength) {
                                    //点到直线的距离，两端点重合时视为0
                                    float dy = pt2.y - pt1.y;
                                    float dx = pt2.x - pt1.x;
                                    // Perpendicular distance via the cross product over edge
                                    // length; e.g. edge (0,0) to (100,0) and touch (50,12) give
                                    // 12, under the 20 px limit.
                                    double lineDistance = (0.01F > Math.abs(dy) && 0.01F > Math.abs(dx)) ? 0.0
                                            : Math.abs((touchPoint.x - pt1.x) * dy - (touchPoint.y - pt1.y) * dx)
                                            / Math.sqrt(dx * dx + dy * dy);
                                    if (20 > lineDistance) {
                                        if (null != borderClickListener) {
                                            // Without a listener the edge is found but nothing is
                                            // selected.
                                            vertexSelected = true;
                                            selectedIndex = i;
                                            borderClickListener.onBorderClick(i);
                                        }
                                        // Stops at the first matching edge in index order.
                                        break;
                                    }
                                }
                            }

                        }
                    } else {
                        boolean newLine = true;
                        // With three or more vertices, a lift within vertexCloseRadius of the
                        // first closes the polygon instead of adding a vertex.
                        if (2 < points.size()) {
                            float dis = distance(touchPoint, points.get(0));
                            if (vertexCloseRadius > dis) {
                                newLine = false;  //封闭多边形
                                points.add(closingPoint);
                                undonePoints.clear();
                                if (null != borderClickListener) {
                                    borderClickListener.onPointsChanged(undonePoints.size(), points.size());
                                }
                            }
                        } else {
                            float dis = distance(points.get(0), touchPoint);
                            // With one or two vertices, a lift within 10 px of the first vertex
                            // adds nothing, so the tap that placed vertex 0 on down does not add
                            // it twice.
                            if (10 > dis) {
                                newLine = false;
                            }
                        }
                        if (newLine) {
                            points.add(new PointF(touchPoint.x, touchPoint.y));
                            undonePoints.clear();
                            if (null != borderClickListener) {
                                borderClickListener.onPointsChanged(undonePoints.size(), points.size());
                            }
                        }
                        // Ends the preview line on lift.
                        isDrawing = false;
                    }
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    //*************** 内部接口 ***************
    public interface BorderClickListener {
        /**
         * 边界被点击的回调，index 表示端点的 Index
         */
        void onBorderClick(int index);

        /**
         * 边界改变回调
         *
         * @param unDoneCount 已经undo的数量
         * @param doneCount   已经画上的边界线总数
         */
        void onPointsChanged(int unDoneCount, int doneCount);
    }

    /**
     * Labels only; switching unit relabels values without rescaling them.
     */
    public enum Unit {
        mm, cm, m, km
    }
}
