/*
 * Provides two shared instances that act both as a capture-result checker for CapturePipeline and
 * as an RxJava observable source. Checking delegates to CapturePipeline.checkCaptureResult with
 * false as its second argument.
 */
package app.camera.task;

import android.hardware.camera2.TotalCaptureResult;

import com.hd.trans.ui.activity.MyHomeActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CaptureResultHandler implements CapturePipeline.ResultListener.Checker, ObservableOnSubscribe
{
	public static final CaptureResultHandler CAPTURE_CONSUMER = new CaptureResultHandler(1);
	public static final CaptureResultHandler CAPTURE_FILTER = new CaptureResultHandler(0);

	public CaptureResultHandler(int mode)
	{
	}

	@Override
	public boolean check(TotalCaptureResult captureResult)
	{
		int flags = CapturePipeline.Options.flags;
		return CapturePipeline.checkCaptureResult(captureResult, false);
	}

	@Override
	public void subscribe(ObservableEmitter observableEmitter) throws Exception
	{
		MyHomeActivity.handleEmitter(observableEmitter);
	}
}
