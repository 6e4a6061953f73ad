/*
 * Declares the operations on a camera capture session: setting and reading its session config and
 * capture configs, stopping repeating capture, and opening a session on a camera device, with
 * asynchronous results for opening and release.
 */
package app.camera.task;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.o000oOoO_2;
import androidx.camera.core.impl.OooOOO_2;
import androidx.camera.core.impl.SessionConfig;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface CameraSessionController {

    void setSessionConfig(SessionConfig sessionConfig);

    SessionConfig getSessionConfig();

    List<OooOOO_2> getCaptureConfigs();

    void setCaptureConfigs(List<OooOOO_2> captureConfigs);

    void stopRepeating();

    ListenableFuture<Void> openSession(SessionConfig sessionConfig, CameraDevice cameraDevice, o000oOoO_2 sessionConfigPresenter);

    void close();

    ListenableFuture<Void> releaseSession(boolean force);

}
