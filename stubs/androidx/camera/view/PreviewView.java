/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * The preview view: an empty FrameLayout (no frames ever arrive).
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

public class PreviewView extends FrameLayout {

    public enum StreamState {
        IDLE,
        STREAMING
    }

    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
        @Override
        public void onSurfaceRequested(SurfaceRequest request) {
            // No camera stream is drawn here.
        }
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Metering points in this view's coordinates. */
    public androidx.camera.core.MeteringPointFactory getMeteringPointFactory() {
        return new androidx.camera.core.MeteringPointFactory(getWidth(), getHeight());
    }
}
