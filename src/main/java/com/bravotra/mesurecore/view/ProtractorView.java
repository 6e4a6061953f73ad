/*
 * Draws a half-circle protractor centred at (radius, radius), so the dial fills the top half of
 * the view above a horizontal diameter, and lets the user drag a measuring arm to read an angle.
 * onMeasure derives radius from the screen size and orientation and calls initPoints. initPoints
 * puts the zero mark at the left end of the diameter and the arm straight up at 90 degrees. onDraw
 * renders the scale, labels, arm and current angle from these shared fields. onTouchEvent takes a
 * gesture only when it starts near the arm, then moves armPoint, recomputes angle and reports it
 * to the listener.
 */
package com.bravotra.mesurecore.view;

import text.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravotra.mesurecore.R;


/**
 * 量角器控件.
 *
 */
public class ProtractorView extends View {

	/**
	 * Notified with the new whole-degree angle on every drag step; it may be null, in which case
	 * nothing is notified.
	 */
	public OnAngleChangeListener angleListener;

	// 弧形度数盘的半径
	public int radius;

	// 0度刻度所在的点
	public PointF zeroPoint;
	// 最中心/弧形角与角刻度的圆心
	public PointF center;
	// 计量度数的radiu的点
	public PointF armPoint;

	// 弧形度数盘的颜色
	public int dialColor;
	// 弧形度数盘上的数字的颜色
	public int dialFontColor;
	// 弧形度数盘上的数字的大小
	public float dialFontSize;
	// 画笔，用于绘制
	public Paint dialPaint;
	public Paint textPaint;

	// 中心度数的颜色
	public int angleFontColor;
	// 中心度数的大小
	public float angleFontSize;
	// 最长刻度线的长度
	public float anglePreWidth;

	// 当前角度
	public int angle = 90;
	// 垂直/横向布局
	public int orientation = Configuration.ORIENTATION_PORTRAIT;

	/**
	 * Radius used by the last initPoints call; onMeasure compares it with the new radius to decide
	 * whether to rebuild the points.
	 */
	public int lastSize;
	/**
	 * Set once initPoints sees a new radius; while it stays false, every onMeasure pass
	 * reinitialises the points.
	 */
	public boolean sizeChanged;
	/**
	 * Set by a configuration change so the next onMeasure resets arm and angle even when the
	 * radius is unchanged.
	 */
	public boolean needsReset;

	public ProtractorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Styled attributes fall back to black colours and to 30, 60 and 40 pixel sizes; the
	 * TypedArray is recycled only after every read.
	 */
	public ProtractorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ProtractorView);
		dialColor = a
				.getColor(R.styleable.ProtractorView_dial_color, Color.BLACK);
		dialFontColor = a.getColor(
				R.styleable.ProtractorView_dial_font_color, Color.BLACK);
		dialFontSize = a.getDimension(
				R.styleable.ProtractorView_dial_font_size, 30);
		angleFontColor = a.getColor(
				R.styleable.ProtractorView_angle_font_color, Color.BLACK);
		angleFontSize = a.getDimension(
				R.styleable.ProtractorView_angle_font_size, 60);
		anglePreWidth = a.getDimension(
				R.styleable.ProtractorView_angle_pre_width, 40);

		dialPaint = new Paint();
		textPaint = new Paint();
		a.recycle();
	}

	// 根据角度和半径计算盘上点的坐标
	public final int[] pointOnDial(int rate, int radiu) {
		// Converts an angle and distance to screen coordinates around (radius, radius). Screen y
		// grows downward, so angles between 180 and 360 land above the diameter. Example: rate
		// 270, radiu 100, radius 500 gives (500, 400).
		int x = (int) (radiu * Math.cos(rate * Math.PI / 180) + radius);
		int y = (int) (radiu * Math.sin(rate * Math.PI / 180) + radius);
		return new int[] { x, y };
	}

	public final void initPoints() {
		// The zero mark sits one pixel inside the left end of the diameter, and the arm starts one
		// pixel below the top, pointing straight up, which is why angle is reset to 90 with it.
		zeroPoint = new PointF(1, radius);
		center = new PointF(radius, radius);
		armPoint = new PointF(radius, 1);
		angle = 90;
		// With an unchanged radius, sizeChanged is left as it was.
		if (lastSize != radius) {
			lastSize = radius;
			sizeChanged = true;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only flags the reset; the points are rebuilt in the next onMeasure, after the new radius
		// is known.
		orientation = newConfig.orientation;
		needsReset = true;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 画刻度尺
		dialPaint.setStyle(Style.STROKE);
		dialPaint.setAntiAlias(true);
		dialPaint.setDither(true);
		dialPaint.setColor(dialColor);
		dialPaint.setStrokeWidth(4);
		// 直径
		canvas.drawLine(0, radius, 2 * radius, radius, dialPaint);
		// Each drawing step resets the shared paint and then sets its own style, colour and width,
		// so no step inherits attributes from the one before.
		dialPaint.reset();

		// 画半径所确定的半圆
		dialPaint.setStyle(Style.STROKE);
		dialPaint.setAntiAlias(true);
		dialPaint.setDither(true);
		dialPaint.setColor(dialColor);
		dialPaint.setStrokeWidth(2);
		// 半径确定的半圆
		canvas.drawArc(new RectF(1, 1, 2 * radius - 1, 2 * radius - 1), 180,
				180, true, dialPaint);
		dialPaint.reset();

		// 画刻度，每10画一个长线，每5画一个中线，每个画一个短线
		dialPaint.setStyle(Style.STROKE);
		dialPaint.setAntiAlias(true);
		dialPaint.setDither(true);
		dialPaint.setColor(dialColor);
		dialPaint.setStrokeWidth(2);
		// i runs from 1 to 180 degrees, mapped to screen angles 181 to 360 from left to right.
		// Every tenth tick is anglePreWidth long, every fifth two thirds of it, and the rest half.
		// Example with anglePreWidth 40: i=30 gives 40, i=35 gives 26, i=31 gives 20.
		for (int i = 1; i <= 180; i++) {
			// 刻度线的角度
			int rate = (int) (i * 1f) + 180;
			// 刻度线的长度
			int width = (int) (i % 10 == 0 ? anglePreWidth
					: i % 5 == 0 ? anglePreWidth / 3 * 2 : anglePreWidth / 2);
			// 刻度线外端的点
			int startPoint[] = pointOnDial(rate, radius - 1);
			// 刻度线内端的点
			int endPoint[] = pointOnDial(rate, radius - 1 - width);
			// Each tick runs from one pixel inside the rim inward by its length.
			canvas.drawLine(startPoint[0], startPoint[1], endPoint[0],
					endPoint[1], dialPaint);
		}
		dialPaint.reset();

		// 画刻度尺上的数字
		textPaint.setStyle(Style.FILL_AND_STROKE);
		textPaint.setColor(dialFontColor);
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
		textPaint.setTextSize(dialFontSize);

		// Labels are placed every ten degrees; the one for 180 is measured but skipped. Each label
		// centre sits inside the long ticks by 10 px plus half the text width. Shifting x by half
		// the width centres the text horizontally, and subtracting half of ascent plus descent
		// centres it vertically.
		for (int i = 1; i <= 18; i++) {
			String dd = String.valueOf(i * 10);
			Rect rect = new Rect();
			textPaint.getTextBounds(dd, 0, dd.length(), rect);
			// 数字的宽度
			float w = textPaint.measureText(dd);
			// 所对应点
			int[] point = pointOnDial((int) (i * 1f * 10) + 180, (int) ((radius
					- 10 - anglePreWidth) - w / 2));
			float x = point[0] - w / 2, y = point[1];
			y -= (textPaint.descent() + textPaint.ascent()) / 2;
			if (i != 18) {
				canvas.drawText(Intrinsics.stringPlus(dd, ""), x, y,
						textPaint);
			}
		}
		textPaint.reset();

		// 线
		dialPaint.setStyle(Style.STROKE);
		dialPaint.setStrokeWidth(2);
		dialPaint.setAntiAlias(true);
		dialPaint.setDither(true);
		// 测量线
		canvas.drawLine(center.x, center.y, armPoint.x, armPoint.y, dialPaint);
		// 与当前角度相差37度、长80的短线
		int[] endPoint = pointOnDial((int) ((angle - 37) * 1f) + 180, 80);
		canvas.drawLine(center.x, center.y, endPoint[0], endPoint[1], dialPaint);
		dialPaint.reset();

		// 画图形中心的数字
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Style.FILL_AND_STROKE);
		textPaint.setTextSize(angleFontSize);
		textPaint.setColor(angleFontColor);

		// 文字
		String str = String.valueOf(angle);
		float width = textPaint.measureText(StringBuilders.newStringBuilder("").append(angle).toString());
		// 度数符号
		Rect rect = new Rect();
		// The degree mark's bounds supply its height; the mark is drawn 2 px after the number and
		// raised by twice that height.
		textPaint.getTextBounds("。", 0, 1, rect);
		String dotStr = "。";
		float dotWidth = textPaint.measureText(dotStr);

		// Centres the number together with the mark on x = radius.
		float x = radius - (width + dotWidth) / 2;
		// 数字的纵坐标
		float y = pointOnDial(190, (int) (radius - 10 - anglePreWidth))[1];
		y -= (textPaint.descent() + textPaint.ascent()) / 2;

		canvas.drawText(str, x, y, textPaint);
		// 画度数符号
		canvas.drawText(dotStr, x + width + 2, y - rect.height() * 2, textPaint);
		textPaint.reset();

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// In landscape the height is forced to half the screen width and the width to the whole
		// dial, twice the radius. In portrait only the height
		// is forced, and on a screen wider than tall radius takes the full screen height.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 横向
			int r = getResources().getDisplayMetrics().widthPixels / 2;
			radius = r;
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(r,
					MeasureSpec.EXACTLY);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(2 * r,
					MeasureSpec.EXACTLY);
		} else {
			// 竖向
			// 如果宽度>高度
			if (getResources().getDisplayMetrics().widthPixels > getResources()
					.getDisplayMetrics().heightPixels) {
				radius = getResources().getDisplayMetrics().heightPixels;
			} else {
				radius = getResources().getDisplayMetrics().widthPixels / 2;
			}
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(radius,
					MeasureSpec.EXACTLY);
		}
		// needsReset always forces a reset. Otherwise the points are rebuilt when the radius
		// differs from the last one, or while no size change has been recorded. A steady radius
		// therefore keeps the user's angle across later measures.
		if (needsReset) {
			initPoints();
		} else if (lastSize != radius || !sizeChanged) {
			initPoints();
		}
		// Cleared after each use so a configuration change triggers only one reset.
		needsReset = false;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// 计算触摸点到center与armPoint线段的距离，过远则不处理
			float x = event.getX(), y = event.getY();

			PointF touchPoint = new PointF(x, y);
			// Finds the distance from the touch to the arm segment using the triangle
			// touch–center–armPoint. If the angle at either end is right or obtuse, the nearest
			// point is that end. Otherwise it is the triangle's height, 2*area/base, with the area
			// from Heron's formula. Example: center (500,500), arm (500,1), touch (540,300) gives
			// 40.
			double lcenterArmPoint = distance(center, armPoint);
			double ltouchPointCenter = distance(center, touchPoint);
			double leftTouchPointArmPoint = distance(armPoint, touchPoint);

			double a12 = ltouchPointCenter;
			if (!(leftTouchPointArmPoint <= 0.000001 || ltouchPointCenter <= 0.000001)) {
				if (!(lcenterArmPoint <= 0.000001)) {
					if ((leftTouchPointArmPoint * leftTouchPointArmPoint) >= (lcenterArmPoint
							* lcenterArmPoint + ltouchPointCenter
							* ltouchPointCenter)) {
						// center角为直角或钝角
						a12 = ltouchPointCenter;
					} else if ((ltouchPointCenter * ltouchPointCenter) >= (lcenterArmPoint
							* lcenterArmPoint + leftTouchPointArmPoint
							* leftTouchPointArmPoint)) {
						// armPoint角为直角或钝角
						a12 = leftTouchPointArmPoint;
					} else {
						double p = (lcenterArmPoint + ltouchPointCenter + leftTouchPointArmPoint) / 2;
						double s = Math.sqrt(p
								* (p - lcenterArmPoint)
								* (p - ltouchPointCenter)
								* (p - leftTouchPointArmPoint));
						a12 = (s * 2) / lcenterArmPoint;
					}
				}
			} else {
				// A touch on either end of the arm counts as distance 0.
				a12 = 0;
			}

			// Returning false on ACTION_DOWN means the view gets no further events of this
			// gesture, so only drags that start within 80 px of the arm move it.
			if (Math.abs(a12) > 80) {
				return false;
			}

			break;
		}
		case MotionEvent.ACTION_MOVE: {
			float x = event.getX();
			float y = event.getY();

			PointF curPoint = new PointF(x, y);
			// 计算触摸点方向上、距圆心radius的点
			double dist = Math.sqrt(Math.pow(curPoint.y - center.y, 2)
					+ Math.pow(curPoint.x - center.x, 2));
			// center.y equals radius, so sin and cos give the touch direction from the centre,
			// with sin positive above it. Scaling by radius puts the arm end on the rim.
			double sin = (radius - curPoint.y) / dist;
			double cos = (curPoint.x - center.x) / dist;
			PointF verticalPoint = new PointF((float) (cos * radius + center.x),
					(float) (radius - sin * radius));

			// Touches below the diameter are flattened onto it, keeping the arm in the upper half.
			if (verticalPoint.y > center.y) {
				verticalPoint.y = center.y;
			}

			// move的同时 更新armPoint的位置
			armPoint = verticalPoint;

			// 计算角度
			float x0 = center.x, y0 = center.y, x1 = zeroPoint.x, y1 = zeroPoint.y, x2 = armPoint.x, y2 = armPoint.y;
			float lx1 = x1 - x0, ly1 = y1 - y0, lx2 = x2 - x0, ly2 = y2 - y0;
			float a1_2 = Math.abs(lx1 * lx1) + Math.abs(ly1 * ly1);
			float a2_2 = Math.abs(lx2 * lx2) + Math.abs(ly2 * ly2);

			// 乘积
			float a12 = lx1 * lx2 + ly1 * ly2;

			// Angle between center→zeroPoint, which points left, and center→arm, from the dot
			// product: left gives 0, up 90, right 180.
			double a = Math.acos(a12 / Math.sqrt(a1_2 * a2_2)) * 180 / Math.PI;
			angle = Math.round((float) a);

			// A zero result while the finger is right of centre is reported as 180.
			if (angle == 0 && curPoint.x > radius) {
				angle += 180;
			}
			postInvalidate();
			if (null != angleListener) {
				angleListener.updateCountText(angle);
			}

			break;
		}
		}
		// Moves, and downs near the arm, return true so the rest of the gesture keeps arriving.
		return true;
	}

	// 两点之间的距离
	public final double distance(PointF p1, PointF p2) {
		return Math.hypot(p1.x - p2.x, p1.y - p2.y);
	}

	public void setOnAngleChangeListener(OnAngleChangeListener listener) {
		angleListener = listener;
	}

	public interface OnAngleChangeListener {
		void updateCountText(int value);
	}

}
