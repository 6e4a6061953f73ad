/*
 * Callback for setting up a refresh layout host with a context.
 */
package refresh.api;

import android.content.Context;

/**
 * 布局初始化
 */
public interface LayoutInitializer {
    void initialize(Context context, RefreshLayoutHost layout);
}
