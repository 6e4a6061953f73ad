/*
 * Fails a future's completer with CameraX's operation-canceled exception, carrying the given
 * message.
 */
package app.camera.task;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CancellationUtil
{
	public static void failWithCancellation(String message, CallbackToFutureAdapter.Completer completer)
	{

		completer.setException(new CameraControl.OperationCanceledException(message));
	}
}
