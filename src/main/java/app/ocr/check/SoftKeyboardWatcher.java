package app.ocr.check;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import ui.helper.GlobalLayoutHandler;

/**
 * Observes layout passes of the activity's decor view from construction on. The handler gets this
 * watcher, and keyboardHeight starts at 0.
 */
public class SoftKeyboardWatcher {
    public View decorView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public int keyboardHeight = 0;
    public int previousHeight;
    public SoftKeyboardListener keyboardListener;

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        layoutListener = new GlobalLayoutHandler(this);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public interface SoftKeyboardListener {
        void onSoftKeyBoardShow(int displayHeight);

        void onSoftKeyBoardHide(int displayHeight);
    }
}
