/*
 * Factory that builds a RefreshHeader for a given refresh layout host.
 */
package refresh.api;

import android.content.Context;

/**
 * Header 创建器
 */
public interface HeaderCreator {
    RefreshHeader createHeader(Context context, RefreshLayoutHost layout);
}
