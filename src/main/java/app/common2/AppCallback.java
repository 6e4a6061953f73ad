package app.common2;

import com.zaltevio.recognize.RecognizeApp;

/**
 * Interface for components that want to receive App context.
 */
public interface AppCallback {
    /**
     * Hands the implementer the RecognizeApp instance to work with.
     */
    void onAppAttached(RecognizeApp app);
}
