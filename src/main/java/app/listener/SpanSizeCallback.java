/*
 * Asks for the span count a grid item takes, by view type and position.
 */
package app.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeCallback {

    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
