/*
 * Reacts to the result of opening a processing capture session: success does nothing, while
 * failure logs the error and closes the session.
 */
package app.camera.task;

import app.camera.callback.SessionCallback;
import app.capture.tasks.Logger;

import androidx.camera.camera2.internal.ProcessingCaptureSession;

public class ProcessingSessionCallback implements SessionCallback {

  public final ProcessingCaptureSession session;

  public ProcessingSessionCallback(ProcessingCaptureSession session) {
    this.session = session;
  }

  @Override
  public void onSuccess(Object result) {
  }

  @Override
  public void onFailure(Throwable e) {
    Logger.error("ProcessingCaptureSession", "open session failed ", e);
    // The session is closed after any open failure.
    this.session.close();
  }
}
