package camera.capture;

import com.google.auto.value.AutoValue;

import java.util.concurrent.Executor;

/**
 * AutoValue value type that bundles an executor, a callback and an options object for a capture;
 * the generated subclass stores them.
 */
@AutoValue
public abstract class CaptureParams {

    public abstract Executor getExecutor();

    public abstract androidx.camera.core.OooOo00_2.OooOo_2 getCallback();

    public abstract androidx.camera.core.OooOo00_2.Oooo000_2 getOptions();

}
