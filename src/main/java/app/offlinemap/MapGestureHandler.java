/*
 * Routes a map view's touch events through the platform GestureDetector and four custom detectors.
 * It turns taps, long presses, hover begin and end, one-finger double-tap drags and flings into
 * GestureState records and messages for the map object. dispatchTouchEvent is the single entry
 * point: it updates flags shared in the outer fields, reads the view's screen position and feeds
 * each event to the detectors in a fixed order. The inner listeners write back into those fields
 * (dragging, hoverActive), which gate later dispatches, and onFling reads the counters to decide
 * whether to start an inertia animation.
 */
package app.offlinemap;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import anim.FlingAnimation;
import anim.PanAnimation;
import anim.PointInterpolator;

import com.amap.api.mapcore.util.OooOOO0_2;
import com.amap.api.mapcore.util.o000O0o_2;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.GLMapState;

import message.DetailedMessage;
import message.SimpleMessage;
import touch.GestureState;

import java.util.Objects;

/**
 * 地图手势处理器：
 * - 采用 Android 原生 GestureDetector 与自定义检测器（ViewVisibility、PanGesture、HoverDetector、TwoFingerGesture）组合；
 * - 将手势状态写入 GestureState 并交给地图对象处理；
 * - 向检测器传入地图视图在屏幕上的位置偏移。
 */
public final class MapGestureHandler {

	/* -----------------------------------------------------------
	 * 字段定义
	 * ----------------------------------------------------------- */
	public boolean           hoverActive   = false;   // 悬浮手势开关
	/**
	 * Highest pointer count seen, raised in dispatchTouchEvent; single tap and long press act only
	 * when it is exactly 1, and a value of 2 or more ends a double-tap drag.
	 */
	public int               maxPointerCount = 0;     // 最大同时触点数
	public int               gestureCount    = 0;
	/**
	 * Together with pinchCount and pendingScaleCount, a non-zero value here blocks onFling from
	 * starting an inertia animation.
	 */
	public int               rotateCount     = 0;     // 旋转手势计数
	public int               pinchCount      = 0;     // 俯仰手势计数
	public Context           context;
	public com.autonavi.base.amap.api.mapcore.OooO00o_2 mapView;
	public GestureDetector   detector;
	public ViewVisibility    moveDetector;
	public PanGesture        rotateDetector;
	public HoverDetector     hoverDetector;
	public TwoFingerGesture  scaleDetector;

	/**
	 * Passed to the GestureDetector so its delayed callbacks, such as tap confirmation and long
	 * press, run on the main looper.
	 */
	public Handler  mainHandler      = new Handler(Looper.getMainLooper());
	public boolean  flingAllowed     = true;     // 按下时置 false，为 false 时才执行惯性滑动
	public boolean  secondaryPointerUp = false;  // 多点触控中有手指抬起
	public int      pendingScaleCount = 0;       // 即将缩放计数

	public int      viewWidth, viewHeight;
	public boolean dragging = false;

	/* -----------------------------------------------------------
	 * 构造
	 * ----------------------------------------------------------- */
	public MapGestureHandler(com.autonavi.base.amap.api.mapcore.OooO00o_2 mapView) {
		// The constructor requires mapView to also be an OooOOO0_2; any other type fails here with
		// a ClassCastException.
		this.context  = ((OooOOO0_2) mapView).Oooo00O;
		this.mapView  = mapView;

		// One listener instance serves both the gesture and the double-tap callbacks, so their
		// shared fields (pointerCount, lastY, tapTime) describe one sequence.
		GestureListener gl = new GestureListener((byte) 0);
		detector = new GestureDetector(context, gl, mainHandler);
		detector.setOnDoubleTapListener(gl);

		// Each custom detector gets its own listener, and so its own GestureState, so the
		// detectors do not overwrite each other's records.
		moveDetector   = new ViewVisibility(context, new ScaleGesture((byte) 0));
		rotateDetector = new PanGesture(context, new RotateListener((byte) 0));
		hoverDetector  = new HoverDetector(context, new HoverListener((byte) 0));
		scaleDetector  = new TwoFingerGesture(context, new RotateGesture((byte) 0));
	}

	/* -----------------------------------------------------------
	 * 公开分发入口
	 * ----------------------------------------------------------- */
	public final boolean dispatchTouchEvent(MotionEvent event) {
		if (maxPointerCount < event.getPointerCount()) {
			maxPointerCount = event.getPointerCount();
		}

		// Masking with 255 strips the pointer index bits, giving the same value as
		// getActionMasked.
		int action = event.getAction() & 255;
		if (action == MotionEvent.ACTION_DOWN) {
			secondaryPointerUp = false;
			flingAllowed       = false;
		}
		if (MotionEvent.ACTION_POINTER_UP == action && event.getPointerCount() > 0) {
			secondaryPointerUp = true;
		}
		// A second finger ends a one-finger double-tap drag, so the move and rotate detectors
		// below receive the event again.
		if (dragging && maxPointerCount >= 2) {
			dragging = false;
		}

		try {
			// Stays {0, 0} when the view is missing; the detectors then get coordinates with no
			// screen offset.
			int[] locs = { 0, 0 };
			if (mapView != null && mapView.OoooOO0() != null) {
				mapView.OoooOO0().getLocationOnScreen(locs);
			}
			detector.onTouchEvent(event);
			// The hover detector sees every event; the others are skipped while hover is active
			// and a scale is pending.
			hoverDetector.onTouch(event, locs[0], locs[1]);
			if (!hoverActive || pendingScaleCount <= 0) {
				scaleDetector.onTouch(event, locs[0], locs[1]);
				// While a double-tap drag is running, moveDetector and rotateDetector are skipped
				// so the drag is not also read as a pan or rotation.
				if (!dragging) {
					moveDetector.onMotion(event);
					rotateDetector.onTouch(event, locs[0], locs[1]);
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
			return false;
		}
		return true;
	}

	/* -----------------------------------------------------------
	 * TwoFingerGesture 回调
	 * ----------------------------------------------------------- */
	public final class RotateGesture
			extends TwoFingerGesture.BaseGesture {

		public GestureState state = new GestureState();

		public RotateGesture(byte b) {
		}
	}

	/* -----------------------------------------------------------
	 * 悬停手势
	 * ----------------------------------------------------------- */
	public final class HoverListener
			implements HoverDetector.Listener {

		public GestureState state = new GestureState();

		public HoverListener(byte b) {
		}

		/**
		 * Begin records action 1 and end records action 3, both with gesture 6 at the detector's
		 * point; each then sends message 100 or 102 carrying Ooooooo for the same id.
		 */
		@Override public boolean onHoverBegin(HoverDetector d) {
			state.action  = 1;
			state.gesture = 6;
			state.points  = new float[] { d.point.getX(), d.point.getY() };

			// 校验地图依赖对象，不可用时记录异常
			try {
				Objects.requireNonNull(mapView.OooOoo0());
			} catch (Throwable t) {
				o000O0o_2.OooO0o(t, "GLMapGestrureDetector", "onHoveBegin");
				t.printStackTrace();
				// Returns true after logging, which still reports the hover as begun, though
				// nothing is sent to the map.
				return true;
			}

			int touchId = mapView.OoooOo0(state);
			// When OooOo0O accepts the id, the begin is refused by returning false and no message
			// is sent.
			if (mapView.OooOo0O(touchId)) {
				return false;
			}
			mapView.OooO0Oo(touchId,
					SimpleMessage.create(
							100,
							mapView.Ooooooo(touchId)));
			return true;
		}

		@Override public void onHoverEnd(HoverDetector d) {
			state.action  = 3;
			state.gesture = 6;
			state.points  = new float[] { d.point.getX(), d.point.getY() };

			// 校验地图依赖对象，不可用时记录异常
			try {
				Objects.requireNonNull(mapView.OooOoo0());
			} catch (Throwable t) {
				o000O0o_2.OooO0o(t, "GLMapGestrureDetector", "onHoveEnd");
				t.printStackTrace();
				return;
			}

			int touchId = mapView.OoooOo0(state);
			if (mapView.OooOo0O(touchId)) {
				return;
			}
			// OooO0OO(touchId, 7) is called only when Ooooooo is not negative and a scale is
			// pending.
			if (mapView.Ooooooo(touchId) >= 0.f && pendingScaleCount > 0) {
				mapView.OooO0OO(touchId, 7);
			}
			// hoverActive is cleared only on this path; the two early returns above leave it
			// unchanged.
			hoverActive = false;
			mapView.OooO0Oo(touchId,
					SimpleMessage.create(
							102,
							mapView.Ooooooo(touchId)));
		}
	}

	/* -----------------------------------------------------------
	 * PanGesture 回调
	 * ----------------------------------------------------------- */
	public final class RotateListener
			implements PanGesture.PanListener {

		public GestureState state = new GestureState();

		public RotateListener(byte b) {
		}
	}

	/* -----------------------------------------------------------
	 * ViewVisibility 回调
	 * ----------------------------------------------------------- */
	public final class ScaleGesture
			extends ViewVisibility.GestureBase {

		public boolean  scaleStarted   = false;
		public boolean  rotationStarted = false;
		public boolean  panStarted     = false;
		public Point    startPoint     = new Point();

		public float[]  pointXs = new float[10];
		public float    spanStart = 0.f;
		public float[]  pointYs = new float[10];
		public float    spanEnd  = 0.f;

		public GestureState state = new GestureState();

		public ScaleGesture(byte b) {
		}
	}

	/* -----------------------------------------------------------
	 * 原生 GestureDetector 回调
	 * ----------------------------------------------------------- */
	public final class GestureListener
			implements GestureDetector.OnDoubleTapListener,
			GestureDetector.OnGestureListener {

		public int    pointerCount = 0;
		public float  lastY        = 0.f;
		public GestureState state  = new GestureState();
		public long   tapTime      = 0L;

		public GestureListener(byte b) {
		}

		/**
		 * A confirmed single tap is reported only when no second finger took part, and returns
		 * true only if OooOo00 accepts it.
		 */
		@Override public boolean onSingleTapConfirmed(MotionEvent e) {
			if (maxPointerCount == 1) {
				state.action  = 3;
				state.gesture = 8;
				state.points  = new float[] { e.getX(), e.getY() };
				int id = mapView.OoooOo0(state);
				if (mapView.OooOo00(id, e)) {
					return true;
				}
			}
			return false;
		}

		@Override public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override public boolean onDoubleTap(MotionEvent e) {
			// Long press is turned off so holding the second tap cannot also fire onLongPress; it
			// is turned back on when the double-tap sequence ends.
			detector.setIsLongpressEnabled(false);
			pointerCount = e.getPointerCount();
			return false;
		}

		@Override public boolean onDoubleTapEvent(MotionEvent e) {
			// Keeps the highest pointer count of this double-tap sequence; any multi-finger
			// sequence is left unhandled and returns false.
			if (pointerCount < e.getPointerCount()) {
				pointerCount = e.getPointerCount();
			}
			boolean handled = true;
			int action = e.getAction() & 255;
			if (pointerCount == 1) {
				// 校验地图依赖对象，不可用时记录异常
				try {
					Objects.requireNonNull(mapView.OooOoo0());
				} catch (Throwable t) {
					o000O0o_2.OooO0o(t, "GLMapGestrureDetector", "onDoubleTapEvent");
					t.printStackTrace();
				}
				// Down, move and up send messages 100, 101 and 102 under gesture 9, with actions
				// 1, 2 and 3 in the state.
				if (action == 0) { // 手指按下
					state.action  = 1;
					state.gesture = 9;
					state.points  = new float[] { e.getX(), e.getY() };
					int id = mapView.OoooOo0(state);
					lastY = e.getY();
					mapView.OooO0Oo(id,
							DetailedMessage.create(
									100, 1.f, 0, 0));
					tapTime = SystemClock.uptimeMillis();
				} else if (action == 2) { // 手指移动
					dragging = true;
					float d = lastY - e.getY();
					// Moves under 20 px are ignored and lastY stays put, so small moves add up
					// until they pass the threshold. Example: lastY 500 and y 470 give d = 30, and
					// if OoooOoO returns 600 the scale value is 4 × 30 / 600 = 0.2.
					if (Math.abs(d) >= 20.f) {
						state.action  = 2;
						state.gesture = 9;
						state.points  = new float[] { e.getX(), e.getY() };
						int id = mapView.OoooOo0(state);
						float s = 4f * d / mapView.OoooOoO();
						mapView.OooO0Oo(id,
								DetailedMessage.create(
										101, s, 0, 0));
						lastY = e.getY();
					}
				} else { // up
					state.action  = 3;
					state.gesture = 9;
					state.points  = new float[] { e.getX(), e.getY() };
					int id = mapView.OoooOo0(state);
					detector.setIsLongpressEnabled(true);
					mapView.OooO0Oo(id,
							DetailedMessage.create(
									102, 1.f, 0, 0));
					// On a real ACTION_UP, a drag held for 200 ms or more just ends the drag and
					// returns true; a shorter one, or no drag, is passed to o00Oo0 as a double
					// tap. Other actions, such as cancel, only clear dragging.
					if (action == 1) {
						mapView.OooO0OO(id, 3);
						long dur = SystemClock.uptimeMillis() - tapTime;
						if (dragging && dur >= 200) {
							dragging = false;
						} else {
							return mapView.o00Oo0(id, e);
						}
					} else {
						dragging = false;
					}
				}
			} else {
				handled = false;
			}
			return handled;
		}

		/**
		 * Clears any drag flag left over from a previous sequence on each new first touch.
		 */
		@Override public boolean onDown(MotionEvent e) {
			dragging = false;
			return true;
		}

		@Override public void onShowPress(MotionEvent e) {
			// Failures here are printed and swallowed, because this callback cannot return a
			// result.
			try {
				state.action  = 3;
				state.gesture = 7;
				state.points  = new float[] { e.getX(), e.getY() };
				mapView.OoooOo0(state);
				mapView.OooOOOo().OooO0o0();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}

		@Override
		public boolean onFling(MotionEvent e1,
							   MotionEvent e2,
							   float vx,
							   float vy) {
			// 校验地图依赖对象，不可用时记录异常
			try {
				Objects.requireNonNull(mapView.OooOoo0());
			} catch (Throwable t) {
				o000O0o_2.OooO0o(t, "GLMapGestrureDetector", "onFling");
				t.printStackTrace();
				return true;
			}
			// Inertia runs only with no pending scale, rotation or pinch, and only while
			// flingAllowed is still false after the last down. In every case the method returns
			// true.
			if (pendingScaleCount <= 0 && rotateCount <= 0 &&
					pinchCount == 0 && !flingAllowed) {
				state.action  = 3;
				state.gesture = 3;
				state.points  = new float[] { e2.getX(), e2.getY() };
				mapView.OoooOo0(state);

				mapView.OooO0oO();
				GLMapEngine jni = mapView.OooOOOo();
				Point pt = new Point((int) e2.getX(), (int) e2.getY());
				try {
					jni.OooO0o0();
					GLMapState ms = jni.OooOO0();
					final int FLY_VEL = 12000;

					if (ms.OooO00o != 0) {
						ms.OooO0oO();
					}
					if (ms.OooO0O0 != 0L) {
						ms.OooO00o = GLMapState.nativeNewInstance(ms.OooO0Oo, ms.OooO0O0);
					}
					ms.OooO0o();

					// 将惯性速度限制在 FLY_VEL 以内，保持方向比例
					float absVx = Math.abs(vx);
					float absVy = Math.abs(vy);
					float absMax = absVx > absVy ? absVx : absVy;
					if (absMax > FLY_VEL) {
						if (absVx > absVy) {
							vy = FLY_VEL / absVx * vy;
							vx = vx > 0.f ? FLY_VEL : -FLY_VEL;
						} else {
							vx = FLY_VEL / absVy * vx;
							vy = vy > 0.f ? FLY_VEL : -FLY_VEL;
						}
					}

					// Either branch starts a 500 ms animation with interpolator type 2 and factor
					// 1.2; the flag read here picks FlingAnimation or an anchored PanAnimation.
					if (jni.OooO0o0.OooO0o().OooOoOO) {
						FlingAnimation anim = new FlingAnimation(500);
						anim.interpolator = null;
						anim.velocityX = vx;
						anim.velocityY = vy;
						PointInterpolator itp = new PointInterpolator();
						anim.interpolator = itp;
						itp.type = 2;
						itp.factor = 1.2f;
						anim.finished = false;
						anim.cancelled = false;
						anim.initialize(ms);
						jni.OooOOO0.OooO00o(anim, null);
					} else {
						// The anchor defaults to the center, found by halving with a right shift
						// (1080 >> 1 = 540); when OooOoO0() is true, two fields of OooO0o() are
						// used instead.
						int ax = jni.OooO0o0.Oooooo() >> 1;
						int ay = jni.OooO0o0.OoooOoO() >> 1;
						if (jni.OooO0o0.OooOoO0()) {
							ax = jni.OooO0o0.OooO0o().OooOo00;
							ay = jni.OooO0o0.OooO0o().OooOoo;
						}
						PanAnimation anim = new PanAnimation(500, ax, ay);
						anim.interpolator = null;
						anim.velocityX = vx;
						anim.velocityY = vy;
						PointInterpolator itp = new PointInterpolator();
						anim.interpolator = itp;
						itp.type = 2;
						itp.factor = 1.2f;
						anim.finished = false;
						anim.cancelled = false;
						anim.initialize(ms);
						jni.OooOOO0.OooO00o(anim, null);
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
			return true;
		}

		@Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
			return false;
		}

		@Override public void onLongPress(MotionEvent e) {
			// Like the single tap, a long press is reported only when no second finger touched
			// down.
			if (maxPointerCount == 1) {
				state.action  = 3;
				state.gesture = 7;
				state.points  = new float[] { e.getX(), e.getY() };
				int id = mapView.OoooOo0(state);
				mapView.OooOOo0(id, e);
			}
		}
	}
}
