/*
 * Contract for a capture session controller: it applies a Config, builds a SessionConfig from a
 * function and three CaptureParam values, attaches callbacks, adds or removes tokens, and starts
 * or stops.
 */
package app.dispatch;

import app.capture.tasks.SuspendFunction2;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.SessionConfig;

public interface SessionController {

    interface Token {}

    void applyConfig(Config config);

    SessionConfig createSessionConfig(SuspendFunction2 function2, CaptureParam first, CaptureParam second, CaptureParam third);

    void attachCallback(Callback callback);

    int addToken(Token token);

    int removeToken(Token token);

    void start();

    void stop();
}
