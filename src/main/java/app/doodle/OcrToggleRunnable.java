package app.doodle;

import com.zaltevio.recognize.ui.view.OcrToggleButton;

/**
 *类说明:执行 Runnable ，自动隐藏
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
        // Only a default branch exists, so every mode calls OcrToggleButton.autoHide on the
        // button.
        switch (this.mode) {
            default -> {
                OcrToggleButton.autoHide(this.button);
            }
        }
    }
}
