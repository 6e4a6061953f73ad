/*
 * Stand-in for AndroidX CameraX's Camera2CapturePipeline (androidx.camera, which the registry does not serve), under the
 * name the app's CaptureResultHandler uses: the result listener's checker, the pipeline's option flags, and the 3A
 * convergence check a capture waits on. Only the members the app calls.
 */
package app.camera.task;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class CapturePipeline {

    public static final class Options {
        /** The pipeline's capture option flags (none set). */
        public static int flags;
    }

    public static final class ResultListener {
        /** Tells whether a capture result is the one the listener waits for. */
        public interface Checker {
            boolean check(TotalCaptureResult captureResult);
        }
    }

    /**
     * True when auto focus, auto exposure and (unless [isTorchAsFlash]) auto white balance have converged in
     * [result]; a null result has not.
     */
    public static boolean checkCaptureResult(TotalCaptureResult result, boolean isTorchAsFlash) {
        if (result == null) {
            return false;
        }
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        boolean afConverged = af == null || af == CaptureResult.CONTROL_AF_STATE_INACTIVE
                || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED
                || af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
        boolean aeConverged = ae == null || (isTorchAsFlash ? ae == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || ae == CaptureResult.CONTROL_AE_STATE_LOCKED : ae == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED || ae == CaptureResult.CONTROL_AE_STATE_LOCKED);
        Integer awb = result.get(CaptureResult.CONTROL_AWB_STATE);
        boolean awbConverged = awb == null || awb == CaptureResult.CONTROL_AWB_STATE_CONVERGED
                || awb == CaptureResult.CONTROL_AWB_STATE_LOCKED;
        return afConverged && aeConverged && awbConverged;
    }
}
