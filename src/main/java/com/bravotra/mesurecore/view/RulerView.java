/*
 * Draws a ruler along the top and right edges with one tick per millimetre, both scales starting
 * at the top-right corner, using the screen's xdpi and ydpi to turn millimetres into pixels.
 * onTouchEvent clamps the finger into the view and stores it in touchPoint. It also places two
 * result bubbles, one on the bottom edge and one on the left, then requests a redraw. onDraw draws
 * the scales and, while touchPoint.x is not zero, crosshair lines and the distances from the
 * top-right corner in the unit picked by unitType. The paint and path are shared by all drawing
 * steps.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.bravotra.mesurecore.R;

import java.util.Locale;

/**
 * @description 直尺View，沿上边和右边绘制毫米刻度
 */
public class RulerView extends View {

	/**
	 * 记录直尺的单位类型：0 - 厘米
	 * 1 - 毫米
	 */
	public int unitType;

	/**
	 * Any unitType other than 0 is shown as millimetres.
	 */
	private String getUnitTypeStr() {
		if (unitType == 0) {
			return "cm";
		} else {
			return "mm";
		}
	}


	/**
	 * Adding 0.5 before truncating rounds positive results to the nearest pixel; e.g. 10 dp at
	 * density 2.75 gives 28.
	 */
	public final int dpToPx(Context context, float dp) {
		// 首先获取屏幕像素密度
		float density = context.getResources().getDisplayMetrics().density;
		// 将传进来的dp转换为px
		return (int) (dp * density + 0.5f);
	}

	// 短刻度的长度
	public final float tickLengthShort;
	// 中刻度的长度
	public final float tickLengthMedium;
	// 长刻度的长度
	public final float tickLengthLong;
	// 刻度的颜色
	public final int tickColor;
	// 刻度下标题的颜色
	public final int tickFontColor;
	// 刻度下标题的文字大小
	public final float tickFontSize;
	// 选中刻度的那条线的颜色
	public final int touchStrokeColor;
	// 选中刻度结果的背景颜色
	public final int tickBackgroundColor;
	// 选中刻度结果的背景半径
	public final float tickBackgroundRadius;
	// 选中刻度结果的字体颜色
	public final int tickResultFontColor;
	// 选中刻度结果的文字大小
	public final float tickResultFontSize;

	// 标题距边缘的距离
	public final float edgeMargin;
	// 0刻度线距边缘的距离
	public final float edgeOffset;

	// 每毫米的像素数 - 横向
	public final float xPixelsPerMm;
	// 每毫米的像素数 - 纵向
	public final float yPixelsPerMm;

	// 绘制画布所使用的画笔
	public final Paint paint;
	// 绘制画布所使用路径
	public final Path path;

	/**
	 * Last touch, clamped into the view; an x of exactly 0 hides the measurement overlay.
	 */
	public final PointF touchPoint;
	/**
	 * Bubble centres: the first, on the bottom edge, follows the touch x; the second, on the left
	 * edge, follows the touch y.
	 */
	public final PointF firstCirclePoint;
	public final PointF secondCirclePoint;

	/**
	 * Bubble position held fixed while the two bubbles overlap.
	 */
	public final PointF targetPoint;
	/**
	 * True while the bubbles are apart, so the first overlapping event records targetPoint and
	 * then clears this flag.
	 */
	public boolean dragging;

	/**
	 * Sizes and colours fall back to dp or sp defaults. Pixels per millimetre come from the
	 * physical dpi at 25.4 mm per inch, so xdpi 254 gives 10 px/mm.
	 */
	public RulerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView);

		//读取配置文件
		tickLengthShort = typedArray.getDimension(R.styleable.RulerView_tick_length1, dpToPx(context, 10));
		tickLengthMedium = typedArray.getDimension(R.styleable.RulerView_tick_length2, dpToPx(context, 13));
		tickLengthLong = typedArray.getDimension(R.styleable.RulerView_tick_length3, dpToPx(context, 20));
		tickColor = typedArray.getColor(R.styleable.RulerView_tick_color, 0xFF000000);
		tickFontColor = typedArray.getColor(R.styleable.RulerView_tick_font_color, 0xFF000000);
		// Default is 16 sp converted to pixels and rounded.
		tickFontSize = typedArray.getDimension(R.styleable.RulerView_tick_font_size, (int)(16 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
		touchStrokeColor = typedArray.getColor(R.styleable.RulerView_touch_stroke_color, 0xFFFF0000);
		tickBackgroundColor = typedArray.getColor(R.styleable.RulerView_tick_background_color, 0xFF0000FF);
		tickBackgroundRadius = typedArray.getDimension(R.styleable.RulerView_tick_background_radius, dpToPx(context, 42));
		tickResultFontColor = typedArray.getColor(R.styleable.RulerView_tick_result_font_color, 0xFFFFFFFF);
		tickResultFontSize = typedArray.getDimension(R.styleable.RulerView_tick_result_font_size, (int)(16 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));

		// 回收TypedArray
		typedArray.recycle();
		// 标题距离尺在边缘的距离
		edgeMargin = dpToPx(context, 5f);
		// The corner label is shifted left by the same amount as the label margin.
		edgeOffset = edgeMargin;

		// 获取手机屏幕参数
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		// 每毫米x种有xPixelsPerMm个像素点
		xPixelsPerMm = displayMetrics.xdpi / 25.4f;
		// 每毫米y种有yPixelsPerMm个像素点
		yPixelsPerMm = displayMetrics.ydpi / 25.4f;

		// 用于绘制对象和坐标系的画布工具
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT);

		// 绘制坐标系要经历的路径
		path = new Path();

		touchPoint = new PointF();

		firstCirclePoint = new PointF();
		secondCirclePoint = new PointF();

		targetPoint = new PointF();

		dragging = false;
		// 默认单位类型为:cm
		unitType = 0;
	}

	/**
	 * xOrY picks the layout: below 0 for the top scale, 0 for the corner label, above 0 for the
	 * right scale.
	 */
	public final void drawTickLabel(int xOrY, Canvas canvas, String tickNumber, float x, float y, Paint paint) {
		paint.setStrokeWidth(1);
		paint.setTextSize(tickFontSize);
		paint.setColor(tickFontColor);

		if (xOrY < 0) {
			paint.setTextAlign(Paint.Align.CENTER);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
		}

		// 根据FontMetrics计算文字基线的位置
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float newY = y;
		// Y轴
		if (xOrY < 0) {
			newY += edgeMargin;
			newY -= fontMetrics.ascent;
		} else if (xOrY == 0) {
			// 0刻度线
			x -= edgeOffset;
			newY += edgeMargin;
			newY -= fontMetrics.ascent;
		} else {
			x -= edgeOffset;
			// X轴
			newY += (fontMetrics.bottom - fontMetrics.top) / 2;
			newY -= fontMetrics.bottom;
		}
		canvas.drawText(tickNumber, x, newY, paint);

		// Leaves the paint in tickColor with stroke 2, which the tick loop in onDraw draws with
		// right after each label.
		paint.setColor(tickColor);
		paint.setStrokeWidth(2);
	}

	/**
	 * Distance from the right edge, where the top scale's zero lies, to the touch. Example: width
	 * 1080, touch x 580, 10 px/mm gives 50 mm, shown as 5.00 in cm.
	 */
	public float getMeasuredX() {
		// 每厘米多少毫米
		int state;
		if (unitType == 0) {
			// cm
			state = 10;
		} else {
			// mm
			state = 1;
		}
		return ((getMeasuredWidth() - touchPoint.x) / xPixelsPerMm) / (float)state;
	}
	/**
	 * Distance from the top edge, where the right scale's zero lies, divided by 10 for
	 * centimetres.
	 */
	public float getMeasuredY() {
		// 每厘米多少毫米
		int state;
		if (unitType == 0) {
			// cm
			state = 10;
		} else {
			// mm
			state = 1;
		}
		return (touchPoint.y / yPixelsPerMm) / (float)state;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 绘制直尺view的宽度
		final float width = this.getMeasuredWidth();
		// 绘制直尺view的高度
		final float height = this.getMeasuredHeight();

		// 画缺失的线
		path.reset();
		// 画右侧缺失的线
		path.moveTo(width - tickLengthMedium, 0f);
		// The tick loops skip the first five millimetres, so this medium-length L closes the
		// corner instead.
		path.lineTo(width, 0f);
		path.lineTo(width, tickLengthMedium);

		paint.setColor(tickColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		// 按照路径进行绘制
		canvas.drawPath(path, paint);

		// 设置画笔的类型
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		//先绘制原点
		drawTickLabel(0, canvas, "0", width, 0f, paint);

		// 从右向左遍历整个直尺的宽度
		float tempX = width;
		// 从上向下遍历整个直尺的高度
		float tempY = 0f;
		// x
		int tickX = 0;
		// y
		int tickY = 0;
		// 纵坐标线是否画完的标记flag
		int xFlag = 0;
		// 横坐标线是否画完的标记flag
		int yFlag = 0;
		// Each pass moves both scales on by one millimetre: x leftward from the right edge, y
		// downward from the top. The loop ends only once both have passed their edge, so the
		// shorter side just stops drawing. Indexes below 5 draw nothing; every tenth tick is long
		// and labelled with index/10 in centimetres, every fifth is medium, the rest short.
		while (true) {
			if (0f <= tempX) {
				// 没画完
				xFlag = 0;
				if (5 <= tickX) {
					if (tickX % 10 == 0) {
						// 画长线
						canvas.drawLine(tempX, 0, tempX, tickLengthLong, paint);
						// 创建刻度及对应描述,此处的-1指的是竖直方向
						drawTickLabel(-1, canvas, "" + (int)(tickX / 10f), tempX, tickLengthLong, paint);
					}else if (tickX % 5 == 0){
						// 画中线
						canvas.drawLine(tempX, 0, tempX, tickLengthMedium, paint);
					}else{
						//画短线
						canvas.drawLine(tempX, 0, tempX, tickLengthShort, paint);
					}
				}
				tempX -= xPixelsPerMm;
				tickX++;
			}else{
				//纵坐标线画完
				xFlag = 1;
			}

			if (height >= tempY) {
				// 没画完
				yFlag = 0;
				if (5 <= tickY) {
					if (tickY % 10 == 0) {
						// 画长线
						canvas.drawLine(width, tempY, (width - tickLengthLong), tempY, paint);
						// 创建刻度及对应描述,此处的1指的是水平方向
						drawTickLabel(1, canvas, "" + (int)(tickY / 10f), width - tickLengthLong, tempY, paint);
					}else if (tickY % 5 == 0){
						// 画中线
						canvas.drawLine(width, tempY, (width - tickLengthMedium), tempY, paint);
					}else{
						//画短线
						canvas.drawLine(width, tempY, (width - tickLengthShort), tempY, paint);
					}
				}
				tempY += yPixelsPerMm;
				tickY++;
			}else{
				// 横坐标线画完
				yFlag = 1;
			}

			if(xFlag != 0 && yFlag != 0){
				// 纵横坐标线都画完
				break;
			}
		}

		// 为0，没有触摸到
		if (0 != Float.compare(touchPoint.x, 0f)) {

			// 绘制选取长度指示线
			paint.setStrokeWidth(2);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(touchStrokeColor);
			// The crosshair spans the whole view through the touch point.
			canvas.drawLine(0f, touchPoint.y, width, touchPoint.y, paint);
			canvas.drawLine(touchPoint.x, 0f, touchPoint.x, height, paint);

			// 绘制直尺上的选取指示刻度
			paint.setColor(tickBackgroundColor);
			// The bubble centres lie on the bottom and left edges, so half of each circle falls
			// outside the view.
			canvas.drawCircle(firstCirclePoint.x, firstCirclePoint.y, tickBackgroundRadius, paint);
			canvas.drawCircle(secondCirclePoint.x, secondCirclePoint.y, tickBackgroundRadius, paint);
			paint.setColor(tickResultFontColor);
			paint.setTextSize(tickResultFontSize);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setStrokeWidth(1);

			// X方向的测量结果
			String xDistanceDisplay = String.format(Locale.CHINA, "%.2f %s", getMeasuredX(),getUnitTypeStr());
			// Locale.CHINA gives a point as the decimal separator. The x result is centred on the
			// bottom bubble, with its baseline raised by a fifth of the radius.
			canvas.drawText(xDistanceDisplay, firstCirclePoint.x, firstCirclePoint.y - (tickBackgroundRadius * 0.2f), paint);

			// Y方向的测量结果，沿竖直路径绘制
			String yDistanceDisplay = String.format(Locale.CHINA, "%.2f %s", getMeasuredY(),getUnitTypeStr());
			// The y result is laid along a downward vertical path through the left bubble, shifted
			// right by a fifth of the radius. Half the text length centres it on the bubble, and
			// it reads turned a quarter turn clockwise.
			final float yDistanceDisplayHalfLength = paint.measureText(yDistanceDisplay) / 2;
			path.reset();
			path.moveTo(secondCirclePoint.x + (tickBackgroundRadius * 0.2f), secondCirclePoint.y - yDistanceDisplayHalfLength);
			path.lineTo(secondCirclePoint.x + (tickBackgroundRadius * 0.2f), secondCirclePoint.y + yDistanceDisplayHalfLength);
			canvas.drawTextOnPath(yDistanceDisplay, path, 0, 0, paint);
		}

	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event, the first down included, moves the touch point, so the overlay follows the
		// finger.
		final int width = this.getMeasuredWidth();
		final int height = this.getMeasuredHeight();

		// 限制触摸点在View内(X轴)
		if (0 > event.getX()) {
			touchPoint.x = 0f;
		} else if (width < event.getX()) {
			touchPoint.x = width;
		} else {
			touchPoint.x = event.getX();
		}

		// 限制触摸点在View内(Y轴)
		if (0 > event.getY()) {
			touchPoint.y = 0f;
		} else if (height < event.getY()) {
			touchPoint.y = height;
		} else {
			touchPoint.y = event.getY();
		}

		// 底边可移动的点
		firstCirclePoint.y = height;

		// 左边可移动的点
		secondCirclePoint.x = 0f;

		// 绘制X轴可移动的点
		if (tickBackgroundRadius >= touchPoint.x) {
			// Each bubble centre is kept at least one radius from both ends of its edge, so the
			// whole circle stays inside along that edge.
			firstCirclePoint.x = tickBackgroundRadius;
		} else if (width <= (touchPoint.x + tickBackgroundRadius)) {
			firstCirclePoint.x = width - tickBackgroundRadius;
		} else {
			firstCirclePoint.x = touchPoint.x;
		}

		// 绘制Y轴可移动的点
        if (tickBackgroundRadius >= touchPoint.y) {
            secondCirclePoint.y = tickBackgroundRadius;
        } else if (height <= (touchPoint.y + tickBackgroundRadius)) {
            secondCirclePoint.y = height - tickBackgroundRadius;
        } else {
            secondCirclePoint.y = touchPoint.y;
        }

		// 两个圆相交时，固定在开始相交时记录的位置
		if (tickBackgroundRadius * 2 >= Math.hypot(firstCirclePoint.x - secondCirclePoint.x, firstCirclePoint.y - secondCirclePoint.y)) {
			// While the bubbles overlap they stop following the finger. On the first overlapping
			// event after being apart, targetPoint takes the touch, clamped away from the left and
			// bottom. Later overlapping events reuse that point.
			if(dragging){
				if (tickBackgroundRadius >= touchPoint.x) {
					targetPoint.x = tickBackgroundRadius;
				} else {
					targetPoint.x = touchPoint.x;
				}

				if (height <= (touchPoint.y + tickBackgroundRadius)) {
					targetPoint.y = height - tickBackgroundRadius;
				} else {
					targetPoint.y = touchPoint.y;
				}
				dragging = false;
			}
			firstCirclePoint.x = targetPoint.x;
			secondCirclePoint.y = targetPoint.y;
		} else {
            // 未相交，下次相交时需重新记录位置
			dragging = true;
		}

		// 非取消事件时重绘
		if (MotionEvent.ACTION_CANCEL != event.getAction()) {
			// A cancel still updates the touch and bubbles but skips the redraw.
			invalidate();
		}

		// Returning true keeps every event of the gesture coming to this view.
		return true;
	}

	/**
	 * Redraws at once so the shown results switch unit; 0 means centimetres, any other value
	 * millimetres.
	 */
	public void setUnitType(int type) {
		unitType = type;
		invalidate();
	}
}
