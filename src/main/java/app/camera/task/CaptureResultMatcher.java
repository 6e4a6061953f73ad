/*
 * Recognizes a capture result whose autofocus mode equals the stored mode and whose timestamp
 * passes ColorMath.isTimestampValid against the stored timestamp. On a match it completes the view
 * model's pending autofocus completer, so the future waiting on it resolves.
 */
package app.camera.task;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;

public final class CaptureResultMatcher implements ColorMath.ResultMatcher {
    public final PdfSizeViewModel viewModel;
    public final int afMode;
    public final long timestamp;

    public CaptureResultMatcher(PdfSizeViewModel viewModel, int afMode, long timestamp) {
        this.viewModel = viewModel;
        this.afMode = afMode;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean matches(TotalCaptureResult totalCaptureResult) {
        PdfSizeViewModel model = this.viewModel;
        int i = this.afMode;
        long j = this.timestamp;
        Objects.requireNonNull(model);
        // The timestamp test runs only when the mode matches, and both must pass. A result with
        // the right mode but a rejected timestamp still returns false and leaves the completer
        // untouched.
        if (totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE).intValue() != i || !ColorMath.isTimestampValid(totalCaptureResult, j)) {
            return false;
        }
        // After set(null) the field is cleared, so later matching results still return true but
        // complete nothing a second time.
        CallbackToFutureAdapter.Completer<Void> completer = model.afCompleter;
        if (completer != null) {
            completer.set(null);
            model.afCompleter = null;
        }
        return true;
    }
}
