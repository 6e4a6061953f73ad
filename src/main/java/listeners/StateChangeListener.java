package listeners;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refresh.api.RefreshLayoutHost;

/**
 * 下拉刷新状态改变监听器
 *
 */
public interface StateChangeListener {
    /**
     * 状态改变时调用
     *
     * @param oldState 旧状态
     * @param newState 新状态
     */
    void onStateChanged(RefreshLayoutHost refreshLayout, RefreshState oldState, RefreshState newState);
}
