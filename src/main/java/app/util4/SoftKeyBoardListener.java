/*
 * Detects the soft keyboard by comparing the window's visible height on each global layout pass
 * with the last recorded height. The first pass only records a baseline. After that, a drop of
 * more than 200 px reports onShow with the drop, a rise of more than 200 px reports onHide with
 * the rise, and only then is the baseline moved.
 */
package app.util4;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

// 软键盘显示/隐藏监听类
public class SoftKeyBoardListener {
    public View decorView;
    /**
     * Holds the last recorded visible height, not the keyboard size; 0 means no baseline yet.
     */
    public int keyboardHeight;


    public SoftKeyBoardListener(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                // 视图中可见的高度，随键盘的变化而变化，初始情况是键盘还未出现
                int displayHeight = rect.height();

                if (keyboardHeight == 0) {
                    keyboardHeight = displayHeight;
                    return;
                }

                if (keyboardHeight == displayHeight) {
                    return;
                }

                //原始高度 大于 当前高度表示键盘显示了
                int offset = keyboardHeight - displayHeight;
                // For example, 2000 shrinking to 1200 gives 800, so onShow(800) runs and the
                // baseline becomes 1200; a change of 200 or less keeps the old baseline.
                if (offset > 200) {
                    // 通知接口键盘显示的高度
                    if (listener != null) {
                        listener.onShow(offset);
                    }
                    keyboardHeight = displayHeight;
                } else if (offset < -200) {
                    // 即初始高度小于当前高度，说明键盘隐藏了
                    if (listener != null) {
                        listener.onHide(-offset);
                    }
                    keyboardHeight = displayHeight;
                }
            }
        });
    }

    //键盘hide和show回调接口
    public interface OnSoftKeyBoardChangeListener {
        void onShow(int y);

        void onHide(int y);
    }

    public OnSoftKeyBoardChangeListener listener;

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
