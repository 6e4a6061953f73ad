/*
 * Turns touch actions into pan calls on the map engine through a MapViewController.MoveHandler. In
 * onPointerDown, event 0 stores a snapshot of the event, event 2 starts the gesture (state 1,
 * engine event 100) and event 5 refreshes the snapshot. In onTouchAction, event 2 sends moves
 * (state 2, event 101), and events 1 or 3 end the gesture (state 3, event 102). updateDelta
 * measures how far the pointer center moved between previousEvent and the new event, and the move
 * path sends that distance as its offset. Every engine call here uses gesture kind 3.
 */
package app.offlinemap;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.amap.api.mapcore.util.o000O0o_2;

import java.util.Objects;

public final class PanGesture extends StringBuilderFactory {
    /**
     * Both handlers cast this to MapViewController.MoveHandler, so any other PanListener type
     * throws ClassCastException.
     */
    public final PanListener listener;
    /**
     * Used as lastDelta when pointer counts differ; lastDelta is only ever read, so this shared
     * point stays at zero.
     */
    public static final PointF ZERO_POINT = new PointF();

    // 事件中心和上个事件中心
    public PointF currentCenter;
    public PointF previousCenter;
    /**
     * Running sum of every lastDelta computed by updateDelta.
     */
    public PointF totalDelta = new PointF();
    public PointF lastDelta = new PointF();

    public interface PanListener {
    }

    public PanGesture(Context context, PanListener panListener) {
        super(context);
        this.listener = panListener;
    }

    @Override
    public final void onTouchAction(int event, MotionEvent motionEvent) {
        if (event == 1 || event == 3) {
            MapViewController.MoveHandler moveHandler = (MapViewController.MoveHandler) listener;
            Objects.requireNonNull(moveHandler);
            try {
                // If fetching the map core fails, the error is logged and the detector is reset
                // without sending the end event.
                Objects.requireNonNull(moveHandler.controller.engine.getMapCore());
            } catch (Throwable th) {
                o000O0o_2.OooO0o(th, "GLMapGestrureDetector", "onMoveEnd");
                th.printStackTrace();
                reset();
                return;
            }
            MapEngine.GestureState gestureState = moveHandler.state;
            gestureState.state = 3;
            gestureState.kind = 3;
            gestureState.points = new float[]{currentEvent.getX(), currentEvent.getY()};
            int engine = moveHandler.controller.engine.beginGesture(moveHandler.state);
            // applyGesture with 5 runs only if at least one move event was sent during this
            // gesture.
            if (moveHandler.controller.gestureCount > 0) {
                moveHandler.controller.engine.applyGesture(engine, 5);
            }
            moveHandler.controller.engine.sendEvent(engine, GestureEvents.EventFactory.create(102, 0.0f, 0.0f, currentEvent.getX(), currentEvent.getY()));
            reset();
            return;
        } else if (event != 2) {
            return;
        }
        updateDelta(motionEvent);
        // Moves are handled only while the span stays above 0.67 of its starting value. For
        // example, 210 over 300 is 0.7 and proceeds, while 180 over 300 is 0.6 and is skipped; 0
        // over 0 gives NaN, which also fails the test.
        if (this.currentSpan / this.initialSpan > 0.67f) {
            if (motionEvent.getPointerCount() > 1) {
                return;
            }
            MapViewController.MoveHandler moveHandler2 = (MapViewController.MoveHandler) listener;
            MapViewController mapViewController = moveHandler2.controller;
            // z decides whether previousEvent is replaced. It is false only for a move under the
            // threshold, so small moves are measured against the older snapshot until they add up.
            // With a threshold of 4, three steps of 2 px give deltas of 2, 4 and 6, and only the
            // third is sent.
            boolean z = true;
            if (!mapViewController.gestureBusy) {
                boolean ready;
                try {
                    Objects.requireNonNull(mapViewController.engine.getMapCore());
                    ready = !moveHandler2.controller.mapLocked;
                } catch (Throwable th2) {
                    o000O0o_2.OooO0o(th2, "GLMapGestrureDetector", "onMove");
                    th2.printStackTrace();
                    ready = false;
                }
                if (ready) {
                    MapEngine.GestureState gestureState2 = moveHandler2.state;
                    gestureState2.state = 2;
                    gestureState2.kind = 3;
                    gestureState2.points = new float[]{currentEvent.getX(), currentEvent.getY()};
                    int engine2 = moveHandler2.controller.engine.beginGesture(moveHandler2.state);
                    PointF pointF = lastDelta;
                    // 第一次移动使用更大的阈值
                    float f = 1.0f;
                    // The first move of a gesture needs more than 4 px on one axis; later moves
                    // need more than 1 px.
                    if (moveHandler2.controller.gestureCount == 0) {
                        f = 4.0f;
                    }
                    if (Math.abs(pointF.x) > f || Math.abs(pointF.y) > f) {
                        if (moveHandler2.controller.gestureCount == 0) {
                            // Any running map animation is stopped once, at the first move sent.
                            moveHandler2.controller.engine.getAnimator().cancel();
                        }
                        moveHandler2.controller.engine.sendEvent(engine2, GestureEvents.EventFactory.create(101, pointF.x, pointF.y, currentEvent.getX(), currentEvent.getY()));
                        // Counting sent moves lowers the threshold and makes the end path call
                        // applyGesture.
                        moveHandler2.controller.gestureCount++;
                    } else {
                        z = false;
                    }
                }
            }
            if (z) {
                this.previousEvent.recycle();
                this.previousEvent = MotionEvent.obtain(motionEvent);
            }
        }
    }

    @Override
    public final void onPointerDown(int event, MotionEvent motionEvent, int i, int i2) {
        if (event != 0) {
            if (event != 2) {
                if (event == 5) {
                    // Refreshing the snapshot first makes the following updateDelta see no
                    // movement.
                    MotionEvent motionEvent2 = this.previousEvent;
                    if (motionEvent2 != null) {
                        motionEvent2.recycle();
                    }
                    this.previousEvent = MotionEvent.obtain(motionEvent);
                    updateDelta(motionEvent);
                    return;
                }
                return;
            }
            MapViewController.MoveHandler moveHandler = (MapViewController.MoveHandler) listener;
            Objects.requireNonNull(moveHandler);
            // Breaking out of this block skips the begin event, but handled is still set below.
            moveBegin:
            {
                try {
                    Objects.requireNonNull(moveHandler.controller.engine.getMapCore());
                } catch (Throwable th) {
                    o000O0o_2.OooO0o(th, "GLMapGestrureDetector", "onMoveBegin");
                    th.printStackTrace();
                    break moveBegin;
                }
                MapEngine.GestureState gestureState = moveHandler.state;
                gestureState.state = 1;
                gestureState.kind = 3;
                gestureState.points = new float[]{currentEvent.getX(), currentEvent.getY()};
                int engine = moveHandler.controller.engine.beginGesture(moveHandler.state);
                moveHandler.controller.engine.sendEvent(engine, GestureEvents.EventFactory.create(100, 0.0f, 0.0f, currentEvent.getX(), currentEvent.getY()));
            }
            this.handled = true;
            return;
        }
        // A fresh gesture: updateDelta compares the event with its own copy, which yields a zero
        // delta.
        reset();
        this.previousEvent = MotionEvent.obtain(motionEvent);
        this.downTime = 0L;
        updateDelta(motionEvent);
    }

    @Override
    public final void updateDelta(MotionEvent motionEvent) {
        super.updateDelta(motionEvent);

        MotionEvent motionEvent2 = this.previousEvent;
        this.currentCenter = StringBuilderFactory.center(motionEvent);
        this.previousCenter = StringBuilderFactory.center(motionEvent2);

        // When the finger count changes the center jumps, so the delta is set to zero and the
        // snapshot is rebased. Going from two fingers to one then reports no jump, and the next
        // delta is measured from the one-finger event.
        boolean z = this.previousEvent.getPointerCount() != motionEvent.getPointerCount();

        this.lastDelta = z ? ZERO_POINT : new PointF(currentCenter.x - previousCenter.x, currentCenter.y - previousCenter.y);
        if (z) {
            this.previousEvent.recycle();
            this.previousEvent = MotionEvent.obtain(motionEvent);
        }
        this.totalDelta.x += this.lastDelta.x;
        this.totalDelta.y += this.lastDelta.y;
    }
}
