/*
 * Pans the map by an offset derived from velocity, measured from an anchor point in screen terms.
 * initialize sets the PointInterpolator to run from the anchor to the anchor minus half of
 * velocity times duration. Each apply eases the position and turns the step since the previous
 * frame into a point through the map state. It then hands that point back to the state. lastX and
 * lastY carry the previous position between calls, so frames must be applied in order.
 */
package anim;

import android.graphics.Point;
import android.os.SystemClock;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import pool.ObjectPool;

public class PanAnimation extends Animation2 {

	public PointInterpolator animator;
	public float velocityX;
	public float velocityY;
	public IPoint center;
	public int anchorX;
	public int anchorY;
	public int lastX;
	public int lastY;
	public boolean animating;
	public boolean initialized;

	public void apply(Object target) {
		GLMapState state = (GLMapState)target;
		if (!this.initialized) {
			this.initialize(target);
		}

		if (!this.started) {
			float progress = (float)(SystemClock.uptimeMillis() - this.startTime) / (float)this.duration;
			if (progress > 1.0F) {
				progress = 1.0F;
				this.started = true;
			}

			if (progress >= 0.0F && progress <= 1.0F) {
				if (this.animating) {
					this.animator.applyInterpolator(progress);
					int currentX = (int)(this.animator.startX + (this.animator.endX - this.animator.startX) * (double)this.animator.value);
					// Both coordinates are truncated to int before the step is taken.
					int currentY = (int)(this.animator.startY + (this.animator.endY - this.animator.startY) * (double)this.animator.value);
					Point point = IPoint.OooO0O0();
					// This passes the anchor plus the step since the last frame. With anchor 100,
					// last 100 and current 130 it passes 130; if the next current is 150 it passes
					// 150 + 100 − 130 = 120.
					state.OooO0oo(currentX + this.anchorX - this.lastX, currentY + this.anchorY - this.lastY, point);
					state.OooOO0O(point.x, point.y);
					this.lastX = currentX;
					this.lastY = currentY;
					((ObjectPool) IPoint.OooO0oO).release(point);
				}
			}
		}

	}

	public void initialize(Object target) {
		GLMapState state = (GLMapState)target;
		if (state == null) {
			return;
		}

		this.initialized = false;
		this.started = true;
		// This is half the distance at the start velocity, truncated: 1000 px/s over 300 ms gives
		// 150.
		int offX = (int)(this.velocityX * (float)this.duration / 2.0F / 1000.0F);
		int offY = (int)(this.velocityY * (float)this.duration / 2.0F / 1000.0F);
		if (Math.abs(offX) != 0 && Math.abs(offY) != 0) {
			if (this.center == null) {
				this.center = IPoint.OooO0O0();
			}

			state.nativeGetMapCenter(state.OooO00o, this.center);
			this.started = false;
			this.animator.setStart((double)this.anchorX, (double)this.anchorY);
			this.animator.setEnd((double)(this.anchorX - offX), (double)(this.anchorY - offY));
			// animating is true only when start and end differ by more than 1e-4 on an axis.
			this.animating = this.animator.isFinished();
		}

		this.initialized = true;
		this.startTime = SystemClock.uptimeMillis();
	}

	public PanAnimation(int duration, int anchorX, int anchorY) {
		this.animator = null;
		this.velocityX = 0.0F;
		this.velocityY = 0.0F;
		this.animating = false;
		this.initialized = false;
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		// Starting lastX and lastY at the anchor makes the first step measure from the animation
		// start.
		this.lastX = anchorX;
		this.lastY = anchorY;
		this.animator = null;
		this.velocityX = 0.0F;
		this.velocityY = 0.0F;
		this.animating = false;
		this.initialized = false;
		this.duration = duration;
	}
}
