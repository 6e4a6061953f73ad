/*
 * Factory that builds a RefreshFooter for a given refresh layout host.
 */
package refresh.api;

import android.content.Context;

/**
 * Footer 创建器
 */
public interface FooterCreator {
    RefreshFooter createFooter(Context context, RefreshLayoutHost layout);
}
