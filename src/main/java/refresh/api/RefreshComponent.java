package refresh.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * Extends OnStateChangedListener, so every header and footer must also implement its members.
 */
public interface RefreshComponent extends OnStateChangedListener {

    /**
     * 获取视图
     *
     * @return 视图
     */
    View getView();

    /**
     * 获取变换
     *
     * @return 变换
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 主题颜色
     *
     * @param colors 主题颜色数组
     */
    void setPrimaryColors(int... colors);

    /**
     * Gets the kernel with the component's height and extend height, the maximum drag distance
     * used by the other callbacks.
     */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /**
     * 开始动画
     *
     * @param layout      刷新布局
     * @param headerHeight 高度
     * @param extendHeight 拖动的最大高度
     */
    void onStartAnimator(RefreshLayoutHost layout, int headerHeight, int extendHeight);

    /**
     * 移动
     *
     * @param percent      滑动百分比
     * @param offset       拖动的偏移量
     * @param headerHeight 高度
     * @param extendHeight 拖动的最大高度
     */
    void onMoving(boolean inBounds, float percent, int offset, int headerHeight, int extendHeight);


    /**
     * 释放
     *
     * @param layout       刷新布局
     * @param headerHeight 高度
     * @param extendHeight 拖动的最大高度
     */
    void onReleased(RefreshLayoutHost layout, int headerHeight, int extendHeight);

    /**
     * 动画结束
     *
     * @param layout      刷新布局
     * @param success     数据是否成功刷新或加载
     */
    int onFinish(RefreshLayoutHost layout, boolean success);

    /**
     * 水平拖动
     *
     * @param percentX 拖动百分比
     * @param offsetX  拖动位移偏移量
     * @param offsetMax 拖动位移最大偏移量
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 是否支持水平拖动
     *
     * @return 水平拖动
     */
    boolean isSupportHorizontalDrag();

}
