/*
 * Lets the user trace a polygon over the displayed image by tapping, then measures it. Taps inside
 * the image bounds append vertices to points, and a release near the first vertex closes the shape
 * by appending the invalidPoint sentinel; after that, in MODE_ZERO, a tap near an edge selects it
 * and reports it to the listener. The caller then supplies a real length for that edge or a real
 * height, which rescales every vertex into scaledPoints, and getPolygonArea derives the area from
 * those and a centroid from the pixel vertices. onDraw renders outline, fill, scaled edge lengths
 * and the area label from this shared state, and once area is positive, touches no longer edit the
 * shape.
 */
package com.zaltevio.recognize.ui.view;

import kotlin.collections.CollectionsKt;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravotra.mesurecore.R;

import java.util.ArrayList;
import java.util.Locale;

import app.render.MathUtil;

public class PolygonView extends androidx.appcompat.widget.AppCompatImageView {
    public final float closeDistance;
    public final float pointRadius;
    public final float pointStrokeWidth;
    public final int pointColor;
    public final int firstPointColor;
    public final float lineWidth;
    public final int lineColor;
    public final int selectedLineColor;
    public final int fillColor;
    public final float textSize;
    public final int labelColor;
    public final float areaTextSize;
    public final int areaTextColor;

    /**
     * Sentinel appended after the last real vertex to mark the polygon closed; it is matched with
     * equals, skipped when building the path, and every edge loop stops before it.
     */
    public final PointF invalidPoint = new PointF(-1f, -1f);

    /**
     * True from a touch down on an open polygon until the release; onDraw then draws the
     * rubber-band line from the last vertex to touchPoint.
     */
    public boolean isDrawingLine;
    public Paint paint = new Paint();
    public RectF bounds = new RectF();
    public Path path = new Path();
    /**
     * Result of the last getPolygonArea call, in squared scaled units; any positive value locks
     * editing in onTouchEvent and makes every edge label visible.
     */
    public double area;
    public PointF touchPoint = new PointF();
    /**
     * Holds the sentinel until getPolygonArea replaces it with a pixel-space point where the area
     * label is centred.
     */
    public PointF centroid = invalidPoint;
    public float[] matrixValues = new float[9];
    public ArrayList<PointF> points = new ArrayList<>();
    /**
     * Cleared whenever a vertex is added or the polygon closes; only its size is used, as the redo
     * count passed to the listener.
     */
    public ArrayList<PointF> redoPoints = new ArrayList<>();
    /**
     * One entry per real vertex of the closed polygon, in the same order as points, each
     * multiplied by the current scale; empty until a length or height is applied.
     */
    public ArrayList<PointF> scaledPoints = new ArrayList<>();
    public Unit unit = Unit.m;
    public int mode = MODE_ZERO;
    public final static int MODE_ZERO = 0;  //点距 物理值
    public final static int MODE_ONE = 1;   //点距  逻辑值
    /**
     * -1 means no edge; edge i runs from points[i] to points[i + 1], or back to points[0] when i
     * is the last real vertex.
     */
    public int selectedEdgeIndex = -1;
    public boolean isEdgeSelected;
    public BorderClickListener listener;

    /**
     * Stays -1 until setLastBorderLengthInPhysicWord stores the length given for the selected
     * edge.
     */
    public float lastBorderLength = -1;  //线距
    /**
     * Both stay -1 until a length or height is applied and are always set to the same factor.
     */
    public float scaleX = -1;
    public float scaleY = -1;
    public boolean showLengthAll = true;

    /**
     * onPointSelected receives the index of a tapped edge; onPointsChanged fires after a vertex is
     * added or the polygon closes.
     */
    public interface BorderClickListener {
        void onPointSelected(int position);

        void onPointsChanged(int redoPointCount, int totalPointCount);
    }

    public void setShowLengthAll(boolean show) {
        showLengthAll = show;
    }

    /**
     * Requires a closed polygon and a selected edge, since points.get(-1) throws. The factor is
     * the given length over the edge's pixel length: an edge of 200 px given 5 gives 0.025, so
     * vertex (400, 100) becomes (10, 2.5).
     */
    public void setLastBorderLengthInPhysicWord(float length) {
        /*
        * 1×1大小的点距
        * 求倍率,点距缩放后处理
        *
        * */
        mode = MODE_ZERO;
        lastBorderLength = length;
        PointF startP = points.get(selectedEdgeIndex);
        PointF endP;
        // Index size - 2 is the last real vertex, because the sentinel sits at size - 1, so its
        // edge wraps to the first vertex.
        if (selectedEdgeIndex == points.size() - 2) {
            //默认声明一个过点点 辅助计算
            endP = points.get(0);
        } else {
            endP = points.get(selectedEdgeIndex + 1);
        }
        float lengthX = Math.abs(startP.x - endP.x);
        float lengthY = Math.abs(startP.y - endP.y);
        float ratio = distance(startP, endP);
        scaleX = lastBorderLength / ratio;
        scaleY = lastBorderLength / ratio;
        //1.处理原有的点距 缩放后生成near points
        scaledPoints.clear();
        // Stopping at size - 1 leaves out the sentinel.
        for (int i = 0; i < points.size() - 1; i++) {
            PointF point = points.get(i);
            float x = point.x * scaleX;
            float y = point.y * scaleY;
            scaledPoints.add(new PointF(x, y));
        }

        //2.设置状态 为点距长度变化状态
        isEdgeSelected = false;
        invalidate();
    }

    /**
     * Scales by vertical extent only: vertices with y from 100 to 300 given a height of 4 give 4 /
     * 200 = 0.02 for both axes, so the shape keeps its proportions.
     */
    public void setMeasuredHeight(float trueHeight) {
        /*
         * 倍率
         * 点距缩放后处理
         * */
        mode = MODE_ONE;
        /******遍历polygon points 最大值最小值******/
        float maxY = 0f;
        float minY = 9999f;
        // Skips the last entry, which for a closed polygon is the sentinel.
        for (int i = 0; i < points.size() - 1; i++) {
            PointF point = points.get(i);
            float y = point.y;
            maxY = maxY < y ? y : maxY;
            minY = minY > y ? y : minY;
        }
        float polygonHeight = maxY - minY;
        //倍率
        scaleX = scaleY = trueHeight / polygonHeight;
        /******1.处理原有的点距 缩放后生成near points***********/
        scaledPoints.clear();
        for (int i = 0; i < points.size() - 1; i++) {
            PointF point = points.get(i);
            float x = point.x * scaleX;
            float y = point.y * scaleY;
            scaledPoints.add(new PointF(x, y));
        }
        invalidate();
    }

    public final float distance(PointF p1, PointF p2) {
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public final void drawPoint(Canvas canvas, PointF point, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(pointStrokeWidth);
        canvas.drawCircle(point.x, point.y, pointRadius, paint);
    }

    /**
     * Closed means the last entry is the sentinel; the size check also keeps get(size - 1) off an
     * empty list.
     */
    public boolean isClosed() {
        if (3 > points.size()) {
            return false;
        }
        return invalidPoint.equals(points.get(points.size() - 1));
    }

    public float getLastBorderLength() {
        return lastBorderLength;
    }

    public int getPointCount() {
        return points.size();
    }

    /**
     * Shoelace formula over scaledPoints, with the last vertex paired back to the first. For the
     * square (0,0), (2,0), (2,2), (0,2) the cross terms are 0, 4, 4, 0, so the sum is 8 and the
     * area is 4. With scaledPoints empty the area stays 0.
     */
    public double getPolygonArea() {
        area = 0;
        for (int i = 0; i < scaledPoints.size(); i++) {
            PointF curr = scaledPoints.get(i);
            PointF next;
            if (i == scaledPoints.size() - 1) {
                next = scaledPoints.get(0);
            } else {
                next = scaledPoints.get(i + 1);
            }
            area += (curr.x * next.y - next.x * curr.y);
        }
        area = Math.abs(area) * 0.5;



        // 辅助计算 移除最后多余点
        ArrayList<PointF> original = new ArrayList<>();
        // Copies the real pixel vertices; at least one is needed, or original.get(0) throws below.
        for (int i = 0; i < points.size() - 1; i++) {
            original.add(points.get(i));
        }
        // 计算质心: 以第一个点为公共顶点拆分三角形, 按三角形面积加权求和
        float sumX = 0;
        float sumY = 0;
        float sumP = 0;
        int size = original.size();
        PointF PointStart = original.get(0);
        for (int i = 0, j=size-1; i < size; ++i) {
            PointF currPointReal = original.get(i);
            PointF prePointReal = original.get(j);
            float xi = currPointReal.x;
            float yi = currPointReal.y;
            float xj = prePointReal.x;
            float yj = prePointReal.y;
            // Each fan triangle (first vertex, j, i) has its centroid offset from the first vertex
            // equal to (xi + xj - 2·x0) / 3. Summing that numerator times pa and dividing by
            // 3·sumP therefore gives the pa-weighted mean offset, which is added back to the first
            // vertex.
            float pa = MathUtil.crossProduct(yi, PointStart.y, xj - PointStart.x, (yj - PointStart.y) * (xi - PointStart.x));
            sumP += pa;  //sum{fl}
            sumX += (xi + xj - PointStart.x * 2) * pa;
            sumY += (yi + yj - PointStart.y * 2) * pa;
            // j trails i, so the first pass pairs vertex 0 with the last vertex.
            j = i;
        }
        float denominator = sumP * 3;
        centroid = new PointF(sumX / denominator + PointStart.x, sumY / denominator + PointStart.y);
        // Redraws so the area label appears at the new centroid.
        invalidate();


        return area;
    }

    /**
     * Renders the whole view, then crops the left/top image offset from both sides. A 1080 px wide
     * view with bounds.left 40 yields a crop from x 40 that is 1000 px wide.
     */
    public Bitmap getResultBitmap() {
        Bitmap result = null;
        int w = this.getWidth();
        int h = this.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (null != bmp) {
            Canvas canvas = new Canvas(bmp);

            this.draw(canvas);

            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null);
        }

        int trimBorderWidth = Math.round(bounds.left);
        int trimBorderHeight = Math.round(bounds.top);
        result = Bitmap.createBitmap(bmp, trimBorderWidth, trimBorderHeight, w - (int) (bounds.left * 2), h - (int) (bounds.top * 2));

        return result;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public String getUnitTypeString() {
        return unit.toString();
    }
    public void setOnBorderClickListener(BorderClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Calculate the bounds in which points can be drawn. This limits
        // points to the image bounds, not the view bounds.
        Drawable imageDrawable = this.getDrawable();
        if (null != imageDrawable) {
            // Refreshes bounds on every draw so onTouchEvent tests taps against the image's
            // current position.
            getImageMatrix().getValues(matrixValues);
            // Only the translation components of the matrix are used:
            // matrixValues[2] = translation in the X axis
            // matrixValues[5] = translation in the y axis
            bounds.set(imageDrawable.getBounds());
            bounds.offset(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
        }

        // Draws the pending tap and the rubber band from the last vertex.
        if (isDrawingLine) {
            drawPoint(canvas, touchPoint, pointColor);
            if (0 < points.size()) {
                paint.setStrokeWidth(lineWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(lineColor);
                PointF last = CollectionsKt.last(points);
                canvas.drawLine(last.x, last.y, touchPoint.x, touchPoint.y, paint);
            }
        }

        //默认的样式 通过触摸事件处理
        path.reset();
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                // Leaving out the sentinel keeps the path from running to (-1, -1); path.close
                // then joins the last vertex to the first.
                if (!point.equals(invalidPoint)) {
                    path.lineTo(point.x, point.y);
                }
            }
        }
        if (isClosed()) {
            path.close();
            // The fill goes first so the outline stroke is drawn on top of it.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        canvas.drawPath(path, paint);

        // If the polygon is closed, draw the text
        if (isClosed()) {
            //1.绘制当前选中的边
            if (MODE_ZERO == mode) {
                // The highlight is drawn at three times the line width, only in MODE_ZERO.
                if (isEdgeSelected) {
                    PointF startPoint = points.get(selectedEdgeIndex);
                    PointF endPoint;
                    if (selectedEdgeIndex == points.size() - 2) {
                        //默认声明一个过点点 辅助计算
                        endPoint = points.get(0);
                    } else {
                        endPoint = points.get(selectedEdgeIndex + 1);
                    }
                    //选中比例 放大选中线的粗细
                    paint.setColor(selectedLineColor);
                    paint.setStrokeWidth(lineWidth * 3);
                    canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                }
            }

            //2.绘制逻辑距离
            if (0 < scaledPoints.size()) {
                for (int i = 0; i < points.size() - 1; i++) {
                    PointF startPoint = points.get(i);
                    PointF endPoint;
                    PointF startPointScaled = scaledPoints.get(i);
                    PointF endPointScaled;
                    if (i == points.size() - 2) {
                        //默认声明一个过点点 辅助计算
                        endPoint = points.get(0);
                        endPointScaled = scaledPoints.get(0);
                    } else {
                        endPoint = points.get(i + 1);
                        endPointScaled = scaledPoints.get(i + 1);
                    }
                    // The label path runs from end to start, and drawTextOnPath lays the text out
                    // in that direction.
                    path.reset();
                    path.moveTo(endPoint.x, endPoint.y);
                    path.lineTo(startPoint.x, startPoint.y);

                    if (isEdgeSelected && i == selectedEdgeIndex) {
                        paint.setColor(selectedLineColor);
                    } else {
                        paint.setColor(labelColor);
                    }
                    paint.setTextSize(textSize);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setStrokeWidth(1);
                    // The label shows when the area is known or all labels are enabled, and
                    // otherwise only on the edge whose length was just applied.
                    if ((0 < area || showLengthAll) || (i == selectedEdgeIndex && !isEdgeSelected)) {
                        //距离
                        String edgeLengthLabel = String.format(Locale.CHINA, "%.2f %s", distance(startPointScaled, endPointScaled), this.getUnitTypeString());
                        //偏移量计算 水平居中
                        float horizontalOffset = (distance(startPoint, endPoint) - paint.measureText(edgeLengthLabel)) / 2f;
                        // The negative offset lifts the text off the edge line so it does not
                        // overlap the stroke.
                        int verticalOffset = -10;
                        canvas.drawTextOnPath(edgeLengthLabel, path, horizontalOffset, verticalOffset, paint);
                    }
                }
            }

            //3.在质心处绘制面积
            if (0 < area) {
                //1.
                paint.setColor(areaTextColor);
                paint.setTextSize(areaTextSize);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(1);
                String areaLabel = String.format(Locale.CHINA, "%.2f %s", area, this.getUnitTypeString());
                //偏移量计算 水平居中
                float horizontalOffset = paint.measureText(areaLabel) / 2;
                canvas.drawText(areaLabel, centroid.x - horizontalOffset, centroid.y, paint);
                float mearsTop = paint.getFontMetrics().ascent;

                //2.绘制平方上标
                float rOffsetY = areaTextSize / 2;
                paint.setTextSize(rOffsetY);
                float mearsTop2 = paint.getFontMetrics().ascent;
                // Half-size "2" whose baseline is shifted by the difference of the two ascents, so
                // its top lines up with the top of the area text.
                canvas.drawText("2", centroid.x + horizontalOffset, centroid.y + mearsTop - mearsTop2, paint);
            }
        } else {
            // While open, every vertex is drawn as a circle, the first one in its own colour.
            for (int i = 0; i < points.size(); i++) {
                PointF point = points.get(i);
                int color = (i == 0 ? firstPointColor : pointColor);
                drawPoint(canvas, point, color);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once an area exists, the shape is locked and events go to the image view.
        if (0 < area) {
            return super.onTouchEvent(event);
        }
        if (1 == event.getPointerCount()) {
            // touchPoint is updated for every action; a move changes no state, and the invalidate
            // below only redraws the rubber band.
            touchPoint.set(event.getX(), event.getY());
            if (bounds.contains(touchPoint.x, touchPoint.y)) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!isClosed()) {
                            isDrawingLine = true;
                            selectedEdgeIndex = -1;

                            // The first vertex is added on touch down, and later vertices are
                            // added on release.
                            if (0 == points.size()) {
                                points.add(new PointF(touchPoint.x, touchPoint.y));
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isClosed()) {
                            // Hit-test of each edge; only MODE_ZERO selects anything.
                            for (int i = 0; i < points.size() - 1; i++) {
                                PointF startPoint = points.get(i);
                                PointF endPoint;
                                if (i == points.size() - 2) {
                                    //默认声明一个过点点 辅助计算
                                    endPoint = points.get(0);
                                } else {
                                    endPoint = points.get(i + 1);
                                }
                                // Check if the touch point is near this line
                                if (MODE_ZERO == mode) {
                                    //在距离限制内
                                    boolean edge = true;
                                    // The touch must lie closer to both endpoints than the edge is
                                    // long, which keeps it roughly between them.
                                    edge = edge && distance(startPoint, endPoint) > distance(touchPoint, startPoint);
                                    edge = edge && distance(startPoint, endPoint) > distance(touchPoint, endPoint);
                                    if (edge) {
                                        double num = Math.abs((touchPoint.y - startPoint.y) * (endPoint.x - startPoint.x) - (touchPoint.x - startPoint.x) * (endPoint.y - startPoint.y));
                                        double deno1 = Math.abs(endPoint.y - startPoint.y);
                                        double deno2 = Math.abs(endPoint.x - startPoint.x);
                                        // Perpendicular distance from the touch to the edge's
                                        // line; an edge shorter than 0.01 px on both axes counts
                                        // as distance 0.
                                        double deno = (deno1 < 0.01f && deno2 < 0.01f) ? 0 : Math.sqrt((endPoint.y - startPoint.y) * (endPoint.y - startPoint.y) + (endPoint.x - startPoint.x) * (endPoint.x - startPoint.x));
                                        double distance = deno > 0 ? num / deno : 0;
                                        //20个像素以内
                                        if (20 > distance) {
                                            // Without a listener, nothing is selected, but the
                                            // loop still stops at the first edge in range.
                                            if (null != listener) {
                                                isEdgeSelected = true;
                                                selectedEdgeIndex = i;
                                                listener.onPointSelected(i);
                                            }
                                            // Leaves the edge loop, not the switch.
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            boolean add = true;
                            // With three or more vertices, a release within closeDistance of the
                            // first one closes the polygon instead of adding a vertex.
                            if (2 < points.size()) {
                                float startDistance = distance(touchPoint, points.get(0));
                                if (closeDistance > startDistance) {
                                    add = false;

                                    //以无效点标记多边形闭合
                                    points.add(invalidPoint);

                                    //清理撤销
                                    redoPoints.clear();

                                    if (null != listener) {
                                        listener.onPointsChanged(redoPoints.size(), points.size());
                                    }


                                }
                            } else if (10f > distance(points.get(0), touchPoint)) {
                                add = false;
                            }

                            if (add) {
                                points.add(new PointF(touchPoint.x, touchPoint.y));

                                //清理撤销
                                redoPoints.clear();

                                if (null != listener) {
                                    listener.onPointsChanged(redoPoints.size(), points.size());
                                }
                            }

                            isDrawingLine = false;
                        }
                        break;
                }

                invalidate();

                // Consuming the event keeps the rest of the gesture coming to this view.
                return true;
            } else {
                return super.onTouchEvent(event);
            }
        } else {
            return super.onTouchEvent(event);
        }
    }


    public PolygonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        // Attributes are read by styleable index, each with a default, and the array is recycled
        // once all finals are set.
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        // Point attributes
        closeDistance = attrsArray.getDimension(10, 20);
        pointRadius = attrsArray.getDimension(13, 15);
        pointStrokeWidth = attrsArray.getDimension(14, 2);
        pointColor = attrsArray.getColor(11, Color.BLUE);
        firstPointColor = attrsArray.getColor(12, Color.RED);
        // Line between points
        lineWidth = attrsArray.getDimension(4, 2);
        lineColor = attrsArray.getColor(2, Color.BLUE);
        selectedLineColor = attrsArray.getColor(3, Color.RED);

        fillColor = attrsArray.getColor(6, Color.parseColor("#500000FF"));
        textSize = attrsArray.getDimension(8, 30);
        labelColor = attrsArray.getColor(7, Color.BLUE);

        areaTextSize = attrsArray.getDimension(1, 60);
        areaTextColor = attrsArray.getColor(0, Color.RED);
        mode = attrsArray.getInt(5, MODE_ZERO);
        attrsArray.recycle();
    }

    /**
     * The constant's name is appended to the labels as is; no value is converted between units.
     */
    public enum Unit {
        mm,
        cm,
        m,
        km
    }
}
