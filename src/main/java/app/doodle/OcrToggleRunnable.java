package app.doodle;

import com.zaltevio.recognize.ui.view.OcrToggleButton;

/**
 * The button's posted start: once attached, it observes its tab (OcrToggleButton.observeTab).
 */
public final class OcrToggleRunnable implements Runnable {
    public final int mode;
    public final OcrToggleButton button;

    public OcrToggleRunnable(OcrToggleButton ocrToggleButton, int mode) {
        this.mode = mode;
        this.button = ocrToggleButton;
    }

    @Override
    public final void run() {
        // Only a default branch exists, so every mode starts observing the button's tab.
        switch (this.mode) {
            default -> {
                OcrToggleButton.observeTab(this.button);
            }
        }
    }
}
