/*
 * Single-method factory that turns a status code and a message into a view; ErrorViewFactory
 * implements it.
 */
package ui.state;

import android.view.View;

/**
 * 状态页view 构建器
 */

public interface ViewFactory {
    View createView(int status, String msg);
}
