/*
 * Declares two picture-taking operations, each driven by a Request, and holds an executor field.
 * Request is an AutoValue type whose single property is the CaptureState of the capture.
 */
package camera.capture;

import androidx.camera.core.ImageCaptureException;

import com.google.auto.value.AutoValue;

import java.util.concurrent.Executor;

public class CaptureController{

    public Executor executor;

    public androidx.camera.core.OooOo00_2.o000oOoO_2 takePictureForResult(Request request) throws ImageCaptureException {
        throw null;
    }


    public androidx.camera.core.Oooo000_2 takePicture(Request request) throws ImageCaptureException {
        throw null;
    }

    /**
     * AutoValue generates the concrete subclass, with equals, hashCode and toString based on
     * getCaptureState.
     */
    @AutoValue
    public abstract static class Request{


        /**
         * Returns the {@link CaptureState}
         */
        public abstract CaptureState getCaptureState();

    }
}
