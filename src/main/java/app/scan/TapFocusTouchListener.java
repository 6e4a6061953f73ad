/*
 * Turns a short single-finger tap on the camera preview into a focus and metering request, and
 * hands every touch to a pinch-zoom gesture detector when the scan object's needTouchZoom is set.
 * The tap state (down position, tap flag and down time) is kept on the scan object rather than
 * here, so it lasts across events. ACTION_DOWN records it, each ACTION_MOVE re-checks the distance
 * from the down point, and ACTION_UP fires the request if the gesture still counts as a tap.
 */
package app.scan;

import app.capture.tasks.CameraHandle;
import app.capture.tasks.FocusAction;
import app.capture.tasks.MeteringPoint;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import fragment.CameraScan;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.zxing.common.detector.MathUtils;
import com.king.zxing.LifecycleCameraScan;

import java.util.Objects;

/**
 * One touch listener for two scan screens. The constructor fixes mode, and mode decides how target
 * is cast: 0 means LifecycleCameraScan, any other value means CameraScan. Both branches apply the same
 * tap-to-focus rule.
 */
public final class TapFocusTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;
    /**
     * Receives an event only when needTouchZoom is true at that moment; the flag is checked on
     * every event.
     */
    public final ScaleGestureDetector detector;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returned when touch zoom is off. Returning false lets the view's own onTouchEvent handle
        // the event.
        boolean z = false;
        switch (mode) {
            case 0:
                LifecycleCameraScan scan = (LifecycleCameraScan) target;
                ScaleGestureDetector scaleDetector = detector;
                Objects.requireNonNull(scan);
                // Touches with two or more pointers skip tap handling and go only to the zoom
                // check below. Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
                if (event.getPointerCount() == 1) {
                    int action = event.getAction();
                    if (action != 0) {
                        if (action != 1) {
                            if (action == 2) {
                                // Re-evaluated on every move, so drifting back near the down point
                                // restores the tap. For example, with a down at (100,100), a move
                                // to (110,110) is about 14 px away and keeps the tap, while
                                // (112,116) is exactly 20 px away and cancels it, because the test
                                // is strictly less than 20.
                                scan.isClickTap = MathUtils.distance(scan.downX, scan.downY, event.getX(), event.getY()) < ((float) 20);
                            }
                        } else if (scan.isClickTap && scan.lastTapTime + 150 > System.currentTimeMillis()) {
                            // Reached only when the up comes less than 150 ms after the down. With
                            // a down at 1000 ms, an up at 1120 ms passes (1150 > 1120), while an
                            // up at 1150 ms fails.
                            float x = event.getX();
                            float y = event.getY();
                            // With no camera attached, the tap is dropped and no request is made.
                            if (scan.camera != null) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("startFocusAndMetering:");
                                sb.append(x);
                                sb.append(",");
                                sb.append(y);
                                Logger.log(sb.toString());
                                // x and y are the event's coordinates within the touched view.
                                // They are passed to the preview view's metering point factory,
                                // and the resulting point goes into a FocusAction sent to the
                                // camera control.
                                MeteringPoint meteringPoint = scan.previewView.getMeteringPointFactory().OooO00o(x, y);
                                scan.camera.getCameraControl().OooO(new FocusAction(new FocusAction.Builder(meteringPoint, 7)));
                            }
                        }
                    } else {
                        scan.isClickTap = true;
                        scan.downX = event.getX();
                        scan.downY = event.getY();
                        scan.lastTapTime = System.currentTimeMillis();
                    }
                }
                return scan.needTouchZoom ? scaleDetector.onTouchEvent(event) : z;
            default:
                CameraScan cameraScan = (CameraScan) target;
                ScaleGestureDetector scaleGestureDetector = detector;
                Intrinsics.checkNotNullParameter(cameraScan, "this$0");
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "$scaleGestureDetector");
                Intrinsics.checkNotNullParameter(event, "event");
                if (event.getPointerCount() == 1) {
                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 != 1) {
                            // Same 20 px move test as the mode 0 branch.
                            if (action2 == 2) {
                                cameraScan.isClickTap = MathUtils.distance(cameraScan.downX, cameraScan.downY, event.getX(), event.getY()) < ((float) 20);
                            }
                        } else if (cameraScan.isClickTap && cameraScan.lastTapTime + 150 > System.currentTimeMillis()) {
                            // Same 150 ms window and camera check as the mode 0 branch.
                            float x2 = event.getX();
                            float y2 = event.getY();
                            if (cameraScan.camera != null) {
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append("startFocusAndMetering:");
                                sb2.append(x2);
                                sb2.append(",");
                                sb2.append(y2);
                                Logger.log(sb2.toString());
                                MeteringPoint meteringPoint2 = cameraScan.previewView.getMeteringPointFactory().OooO00o(x2, y2);
                                CameraHandle cameraHandle = cameraScan.camera;
                                Intrinsics.checkNotNull(cameraHandle);
                                cameraHandle.getCameraControl().OooO(new FocusAction(new FocusAction.Builder(meteringPoint2, 7)));
                            }
                        }
                    } else {
                        cameraScan.isClickTap = true;
                        cameraScan.downX = event.getX();
                        cameraScan.downY = event.getY();
                        cameraScan.lastTapTime = System.currentTimeMillis();
                    }
                }
                return cameraScan.needTouchZoom ? scaleGestureDetector.onTouchEvent(event) : z;
        }
    }

    public TapFocusTouchListener(LifecycleCameraScan scan, ScaleGestureDetector scaleGestureDetector) {
        this.mode = 0;
        this.target = scan;
        this.detector = scaleGestureDetector;
    }

    /**
     * Any mode other than 0 takes the default branch, which casts target to CameraScan.
     */
    public TapFocusTouchListener(CameraScan cameraScan, ScaleGestureDetector scaleGestureDetector) {
        this.mode = 1;
        this.target = cameraScan;
        this.detector = scaleGestureDetector;
    }
}
