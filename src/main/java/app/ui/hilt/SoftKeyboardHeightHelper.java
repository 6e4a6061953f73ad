/*
 * Resizes an activity's root content view so it stays above the soft keyboard. A global-layout
 * listener compares the window's visible height with the root view's height; when the hidden part
 * exceeds a quarter of the root, the content height becomes the visible height plus the status
 * bar, otherwise it returns to the height recorded on the first pass.
 */
package app.ui.hilt;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardHeightHelper {

    /**
     * Starts at 0, so the first layout pass always counts as a change and sets a height.
     */
    public int lastVisibleHeight;
    public int statusBarHeight;

    public SoftKeyboardHeightHelper(Activity activity) {
        // If the platform lacks this dimen the id is 0, and getDimensionPixelSize then throws.
        int statusBarHeightResourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightResourceId);
        FrameLayout content = activity.findViewById(android.R.id.content);
        // 获取内容根视图
        contentView = content.getChildAt(0);
        // 监听内容视图的布局
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Example: root 2000 px, visible 1200 gives 800 hidden, over 500, so height becomes
            // 1200 plus the status bar; visible 1940 gives 60 hidden, so fullHeight comes back.
            @Override
            public void onGlobalLayout() {
                // 获取第一次的完整高度
                if (firstLayout) {
                    fullHeight = contentView.getHeight();
                    firstLayout = false;
                }
                // 获取当前可见区域大小
                Rect visibleSize = new Rect();
                contentView.getWindowVisibleDisplayFrame(visibleSize);
                // 获取可见区域的高度
                int visibleHeight = visibleSize.bottom - visibleSize.top;
                // 前后高度变化，才进行处理
                if (visibleHeight != lastVisibleHeight) {
                    // 获取根视图中不可见部分的高度
                    int rootInvisibleHeight = contentView.getRootView().getHeight() - visibleHeight;
                    // 大于屏幕 1/4，则认为是键盘弹起了
                    if (rootInvisibleHeight > contentView.getRootView().getHeight() / 4) {
                        // 加上状态栏的高度
                        contentLayoutParams.height = contentView.getRootView().getHeight() - rootInvisibleHeight + statusBarHeight;
                    } else {
                        // 键盘收起了
                        contentLayoutParams.height = fullHeight;
                    }
                    // 重新设置内容的高度
                    contentView.requestLayout();
                    // 更新上一次可见屏幕高度
                    lastVisibleHeight = visibleHeight;
                }
            }
        });

        // 获取内容view布局
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public View contentView;

    public int fullHeight;
    public boolean firstLayout = true;


    /**
     * The listener reads this, which works because it is assigned at the end of the constructor,
     * before layout passes call the listener.
     */
    public FrameLayout.LayoutParams contentLayoutParams;
}
