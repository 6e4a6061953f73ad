/*
 * Groups a capture session's options, its current CaptureState, a set of parameter objects and a
 * set of integer flags. Both nested AutoValue types expose a Channel of CaptureState values.
 */
package camera.capture;

import com.google.auto.value.AutoValue;

import java.util.Set;

import pipeline.Channel;

public class CaptureSession {

    public SessionOptions options;

    @AutoValue
    public abstract static class SessionOptions{
        public abstract Channel<CaptureState> getStateOptions();
    }


    public Set<androidx.camera.core.Oooo000_2> params;

    public CaptureState state;

    public Set<Integer> flags;

    public int getFlagCount() {
        throw null;
    }

    public final void addParams(androidx.camera.core.Oooo000_2 config) {
        throw null;
    }


    @AutoValue
    public static abstract class SessionConfig2 {


        public abstract Channel<CaptureState> getConfigStates();

    }



}
