/*
 * Recognises a short two-pointer tap and reports it to the map engine through a
 * MapViewController.ZoomHandler. In onPointerDown, event 5 starts tracking and asks
 * shouldStartZoom whether to set zoomPending. In onTouchAction, event 6 updates the center
 * movement, and if zoomPending is clear and the tap was small and short, it runs one complete
 * engine gesture. Event 3 and the end of event 6 both reset the detector.
 */
package app.offlinemap;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.amap.api.mapcore.util.o000O0o_2;

import java.util.Objects;

public final class TwoFingerGesture extends GestureBase {
    public static final PointF ZERO_POINT = new PointF();
    public final GestureListener listener;

    /**
     * When true, the event 6 check is skipped and handled stays unset.
     */
    public boolean zoomPending;

    // 事件中心和上个事件中心
    public PointF currentCenter;
    public PointF previousCenter;
    public PointF totalDelta = new PointF();
    public PointF lastDelta = new PointF();

    public interface GestureListener {
    }

    public static class BaseGesture implements GestureListener {
    }

    public TwoFingerGesture(Context context, GestureListener gestureListener) {
        super(context);
        this.listener = gestureListener;
    }

    @Override
    public final void reset() {
        super.reset();
        // Zeroes both deltas so that each gesture sums movement from its own start.
        this.zoomPending = false;
        this.totalDelta.x = 0.0f;
        this.lastDelta.x = 0.0f;
        this.totalDelta.y = 0.0f;
        this.lastDelta.y = 0.0f;
    }

    @Override
    public final void onTouchAction(int event, MotionEvent motionEvent) {
        if (event != 3) {
            if (event == 6) {
                updateDelta(motionEvent);
                if (!this.zoomPending) {
                    MapViewController.ZoomHandler zoomHandler = (MapViewController.ZoomHandler) listener;
                    Objects.requireNonNull(zoomHandler);
                    try {
                        Objects.requireNonNull(zoomHandler.controller.engine.getMapCore());
                    } catch (Throwable th) {
                        o000O0o_2.OooO0o(th, "GLMapGestrureDetector", "onZoomOut");
                        th.printStackTrace();
                        reset();
                        return;
                    }
                    // The tap must stay within 10 on both axes with downTime under 200. For
                    // example, a total of (6, -8) at 150 fires, while (12, 0) or a downTime of 200
                    // does not.
                    if (Math.abs(totalDelta.x) <= 10.0f && Math.abs(totalDelta.y) <= 10.0f && downTime < 200) {
                        zoomHandler.controller.pendingZoom = true;
                        MapEngine.GestureState gestureState = zoomHandler.state;
                        gestureState.state = 2;
                        gestureState.kind = 2;
                        gestureState.points = new float[]{currentEvent.getX(), currentEvent.getY()};
                        // Begin, apply with 4 and end run back to back, so the engine receives the
                        // whole gesture within this one call.
                        int engine = zoomHandler.controller.engine.beginGesture(zoomHandler.state);
                        zoomHandler.controller.engine.applyGesture(engine, 4);
                        zoomHandler.controller.engine.endGesture(engine);
                    }
                }
                reset();
                return;
            }
            return;
        }
        reset();
    }

    @Override
    public final void onPointerDown(int event, MotionEvent motionEvent, int i, int i2) {
        if (event == 5) {
            reset();
            this.previousEvent = MotionEvent.obtain(motionEvent);
            this.downTime = 0L;
            updateDelta(motionEvent);
            if (!(this.zoomPending = shouldStartZoom(motionEvent, i, i2))) {
                this.handled = true;
            }
        }
    }

    @Override
    public final void updateDelta(MotionEvent motionEvent) {
        super.updateDelta(motionEvent);
        MotionEvent motionEvent2 = this.previousEvent;
        this.currentCenter = StringBuilderFactory.center(motionEvent);
        this.previousCenter = StringBuilderFactory.center(motionEvent2);

        // A change in pointer count gives a zero delta, but unlike PanGesture the snapshot in
        // previousEvent is kept.
        PointF pointF = this.previousEvent.getPointerCount() != motionEvent.getPointerCount() ? ZERO_POINT : new PointF(currentCenter.x - previousCenter.x, currentCenter.y - previousCenter.y);
        this.lastDelta = pointF;
        PointF pointF2 = this.totalDelta;
        pointF2.x = pointF2.x + pointF.x;
        pointF2.y += pointF.y;
    }
}
