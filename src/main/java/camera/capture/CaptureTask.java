/*
 * A TaskListener that holds a future completer, a completed flag and its CaptureParams, and
 * declares start, complete and fail steps for the task.
 */
package camera.capture;

import androidx.camera.core.ImageCaptureException;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CaptureTask implements TaskListener {

    public CallbackToFutureAdapter.OooO00o_2<Void> completer;

    public boolean completed;

    public CaptureParams params;



    public final void start() {
        throw null;
    }


    public final void complete() {
        throw null;
    }


    public final void fail(ImageCaptureException exception) {
        throw null;
    }

}
