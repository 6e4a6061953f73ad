/*
 * Moves the map center in a straight line after a fling. initialize turns velocity and duration
 * into an offset from the current center, rotates it, and loads it into the PointInterpolator.
 * Each apply call then eases the position by elapsed time and passes it to the map state. The
 * animator field must be assigned before the first apply whenever the velocity is non-zero. The
 * inherited started flag marks the animation as done.
 */
package anim;

import android.graphics.Point;
import android.os.SystemClock;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import pool.ObjectPool;

public class FlingAnimation extends Animation2 {

	public PointInterpolator animator = null;
	public float velocityX = 0.0F;
	public float velocityY = 0.0F;
	public boolean finishedFlag = false;
	public boolean initialized = false;

	public void apply(Object target) {
		GLMapState s = (GLMapState)target;
		if (!this.initialized) {
			this.initialize(target);
		}

		if (!this.started) {
			// Progress is elapsed time over duration: 150 ms into a 300 ms fling gives 0.5. Past
			// the end it is clamped to 1 and started is set, so the final point is drawn once and
			// later calls stop.
			float progress = (float)(SystemClock.uptimeMillis() - this.startTime) / (float)this.duration;
			if (progress > 1.0F) {
				progress = 1.0F;
				this.started = true;
			}

			if (progress >= 0.0F && progress <= 1.0F) {
				// finishedFlag holds isFinished(), which is true only when start and end differ by
				// more than 1e-4 on some axis.
				if (this.finishedFlag) {
					this.animator.applyInterpolator(progress);
					s.OooOO0O(this.animator.startX + (this.animator.endX - this.animator.startX) * (double)this.animator.value, this.animator.startY + (this.animator.endY - this.animator.startY) * (double)this.animator.value);
				}
			}
		}

	}

	public void initialize(Object target) {
		GLMapState s = (GLMapState)target;
		if (s == null) {
			return;
		}

		this.initialized = false;
		// started stays true, meaning nothing to animate, unless an offset is non-zero.
		this.started = true;
		// This is half of velocity times duration in seconds: 1200 px/s over 300 ms gives 180.
		float offX = this.velocityX * this.duration / 2000.0F;
		float offY = this.velocityY * this.duration / 2000.0F;
		if (Math.abs(offX) != 0.0F || Math.abs(offY) != 0.0F) {
			this.started = false;
			Point center = IPoint.OooO0O0();
			GLMapState.nativeGetMapCenter(s.OooO00o, center);
			this.animator.setStart((double)center.x, (double)center.y);
			long nativeState = s.OooO00o;
			// With no native state the unit is 0, so end equals start, finishedFlag stays false
			// and nothing moves.
			float glUnit = nativeState != 0L ? GLMapState.nativeGetGLUnitWithWin(nativeState, 1) : 0.0F;

			// 将屏幕偏移按地图旋转角度转换为地图坐标偏移
			double angle = s.OooO0O0() * Math.PI / 180.0;
			// The offset is rotated by the OooO0O0() angle, converted from degrees, and scaled by
			// the GL unit. At angle 0, with offX 180 and unit 2, endX is 360 below center.x.
			double endX = center.x - (Math.cos(angle) * offX - Math.sin(angle) * offY) * glUnit;
			double endY = center.y - (Math.cos(angle) * offY + Math.sin(angle) * offX) * glUnit;
			this.animator.setEnd(endX, endY);
			this.finishedFlag = this.animator.isFinished();
			((ObjectPool) IPoint.OooO0oO).release(center);
		}

		this.initialized = true;
		// startTime is taken after setup, so progress counts from the first apply.
		this.startTime = SystemClock.uptimeMillis();
	}

	public FlingAnimation(int duration) {
		this.animator = null;
		this.velocityX = 0.0F;
		this.velocityY = 0.0F;
		this.finishedFlag = false;
		this.initialized = false;
		this.duration = duration;
	}
}
