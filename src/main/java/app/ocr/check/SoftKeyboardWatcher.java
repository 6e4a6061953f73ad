package app.ocr.check;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Observes layout passes of the activity's decor view from construction on. The handler gets this
 * watcher, and keyboardHeight starts at 0.
 */
public class SoftKeyboardWatcher {
    public View decorView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public int keyboardHeight = 0;
    public int previousHeight;
    public OnSoftKeyBoardChangeListener keyboardListener;

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        layoutListener = this::onGlobalLayout;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Runs on each layout pass of the decor view. The first call only records a baseline and
     * fires no callback. A shrink larger than 200/960 (about 21%) of the visible height reports
     * show and a growth reports hide; the baseline moves only then, so smaller changes are still
     * measured against the last recorded height.
     */
    public void onGlobalLayout() {
        // Filled only while still zero, from the decor view's measured height.
        if (keyboardHeight == 0) {
            keyboardHeight = decorView.getMeasuredHeight();
        }
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        // Integer division, e.g. 1920 px visible gives 400 px.
        int threshold = (height * 200) / 960;
        int previous = previousHeight;
        if (previous == 0) {
            previousHeight = height;
            return;
        }
        int shrink = previous - height;
        if (shrink > threshold) {
            if (keyboardListener != null) {
                keyboardListener.onSoftKeyBoardShow(shrink);
            }
            previousHeight = height;
            return;
        }
        int growth = height - previous;
        if (growth > threshold) {
            if (keyboardListener != null) {
                keyboardListener.onSoftKeyBoardHide(growth);
            }
            previousHeight = height;
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void onSoftKeyBoardShow(int displayHeight);

        void onSoftKeyBoardHide(int displayHeight);
    }
}
